/*
 * Lists a company's billing addresses page by page and opens the add/edit screen. newInstance puts
 * the company id in the arguments, and onCreate copies it to the view model. onViewCreated builds
 * the adapter first, then observes the view model's billingAddress data and asks for the first
 * page. Each emitted pair either fills an empty adapter or is appended to it. The adapter's
 * listener opens an address for editing on click and loads more pages when its loader row is
 * bound.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBinding
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddEditBillingAddressFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class BillingAddressFragment : Hilt_BillingAddressFragment<BillingAddressViewModel>()
{
    override val viewModel: BillingAddressViewModel by viewModels()

    private lateinit var binding: FragmentBillingAddressBinding

    private lateinit var adapter: BillingAddressAdapter

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            this.resources.getString(R.string.billing_addresses),
            RayToolbar.Type.MAIN,
            true
        )

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // When the key is missing the id becomes -1; with no arguments at all, companyId keeps its
        // current value. It is set before super.onCreate runs.
        arguments?.let {

            viewModel.companyId = it.getInt("arg_company_id", -1)
        }

        super.onCreate(savedInstanceState)
    }

    private fun setupObservers()
    {
        val companyObserver = viewModel.billingAddress

        // The inner braces build a lambda, and the trailing () calls it at once with the emitted
        // pair.
        companyObserver.observe(viewLifecycleOwner) { pair ->
        {
            // The first emission fills the empty list and also passes pair.second; later ones
            // append pair.first as the next page.
            if(adapter.dataSet.isEmpty())
            {
                adapter.setList(pair.first, pair.second)
            }
            else
            {
                adapter.addToList(pair.first, false)
            }
        }()
        }

        binding.addFAB.setOnClickListener {
            // The add button passes null as the address, whereas an item click passes the tapped
            // one.
            val address = AddEditBillingAddressFragment.newInstance(viewModel.companyId, null)

            replaceFragment(R.id.container, address)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = FragmentBillingAddressBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers are set up, because the observer reads the
        // lateinit adapter.
        setupAdapter()
        setupObservers()

        viewModel.getBillingAddresses(true)
    }

    private fun setupAdapter()
    {
        adapter = BillingAddressAdapter(
            BillingAddressListener(
                {   billingAddress ->
                    val address = AddEditBillingAddressFragment.newInstance(viewModel.companyId, billingAddress)

                    replaceFragment(R.id.container, address)
                },
                {
                    viewModel.getBillingAddresses()
                }
            )
        )

        binding.billingAddressRecycler.layoutManager = LinearLayoutManager(this.context)

        binding.billingAddressRecycler.adapter = adapter

        adapter.setList(emptyList())
    }

    companion object
    {
        @JvmStatic
        fun newInstance(companyId: Int) =
            BillingAddressFragment().apply {

                val bundle = Bundle().apply {

                    putInt("arg_company_id", companyId)
                }

                arguments = bundle
            }
    }
}
