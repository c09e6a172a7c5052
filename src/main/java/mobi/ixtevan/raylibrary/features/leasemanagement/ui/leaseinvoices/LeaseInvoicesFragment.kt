/*
 * Hosts a searchable, paged invoice list in one of two modes chosen by the fragment arguments. One
 * mode is tied to a single lease id, and the landlord mode is filtered by an invoice status value.
 * The Hilt-injected presenter is attached in onAttach, started in onViewCreated and stopped in
 * onDestroyView. The presenter reads the id and status back through the view getters. It pushes
 * the first page through setInvoices and later pages through addInvoices into the adapter, and the
 * adapter's bottom-of-list callback drives further loading. Search input is forwarded to the
 * presenter together with the current mode.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentLeaseInvoicesBinding
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.model.FinancialCommitmentStatus
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LeaseInvoicesFragment : Hilt_LeaseInvoicesFragment(), LeaseInvoicesContract.View,
    SearchBar.Callback {

    companion object {
        private const val ARG_LEASE_ID = "ARG_LEASE_ID"
        private const val ARG_IS_LANDLORD_MODE = "ARG_IS_LANDLORD_MODE"
        private const val ARG_INVOICE_STATUS = "ARG_INVOICE_STATUS"

        @JvmStatic
        fun newInstance(lease: Lease): LeaseInvoicesFragment {
            val fragment = LeaseInvoicesFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_LEASE_ID, lease.id)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun openLandlordMode(landlordInvoiceStatus: Int): LeaseInvoicesFragment {
            val fragment = LeaseInvoicesFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_LANDLORD_MODE, true)
            bundle.putInt(ARG_INVOICE_STATUS, landlordInvoiceStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun toolbarConfig() =
        ToolbarConfig(getString(R.string.invoices), RayToolbar.Type.MAIN, true)

    private var _binding: FragmentLeaseInvoicesBinding? = null
    @Inject
    lateinit var presenter: LeaseInvoicesContract.Presenter
    private var leaseId = -1
    private var isLandlordMode = false
    private var landlordInvoiceStatus = FinancialCommitmentStatus.Overdue.value

    private lateinit var adapter: mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys absent from the bundle read back as 0 or false, which replaces the field defaults
        // whenever arguments exist.
        arguments?.let {
            leaseId = requireArguments().getInt(ARG_LEASE_ID)
            isLandlordMode = requireArguments().getBoolean(ARG_IS_LANDLORD_MODE)
            landlordInvoiceStatus = requireArguments().getInt(ARG_INVOICE_STATUS)
        }
    }

    /**
     * The mode is passed along so the presenter searches the matching invoice source.
     */
    override fun onSearchForText(searchString: String) {
        presenter.onSearch(searchString,isLandlordMode)
    }

    override fun onSearchCleared() {
        presenter.onSearchCleared(isLandlordMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaseInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewStarted()

        // A click opens the invoice details screen in the container activity. Reaching the end of
        // the list asks the presenter for the next page in the current mode.
        adapter = mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter(InvoiceListener(
            clickListener = { invoice ->
                FragmentContainerActivity.openFragment(
                    requireActivity(),
                    InvoiceDetailsFragment.newInstance(invoice.id)
                )
            },
            scrollToBottomListener = {
                presenter.onScrolledToBottom(isLandlordMode)
            }
        ))
        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)

        // The initial load picks the landlord or lease query. Both later answer through
        // setInvoices.
        if(isLandlordMode){
            presenter.getLandlordInvoices()
        }else{
            presenter.getInvoices()
        }

        presenter.onViewStarted()
        binding.toolbar.setupSearchAsPrimaryButton(this, true, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter receives the view here, before onViewCreated starts any loading.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewStopped()
    }

    /**
     * This throws if it is used before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    override fun getLeaseId() = leaseId

    override fun getLandlordInvoiceStatus() = landlordInvoiceStatus

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }

    override fun setInvoices(invoices: List<Any>, hasMore: Boolean) {
        // An empty first page is shown as the recycler's message state with the "no payments" text
        // instead of an empty list.
        if(invoices.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_payments))
        }else {
            // This ends the loading state before the first page replaces the adapter's contents.
            // hasMore tells the adapter whether to keep a loader row.
            binding.recycler.setLoadingComplete(false)
            adapter.setList(invoices, hasMore)
        }
    }

    override fun addInvoices(invoices: List<Any>, hasMore: Boolean) {
        // This appends a later page to the existing rows.
        adapter.addToList(invoices, hasMore)
    }
}
