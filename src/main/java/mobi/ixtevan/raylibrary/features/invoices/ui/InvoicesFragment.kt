/*
 * Drives the invoice list from InvoicesViewModel. onCreate passes the company id to the view
 * model. onViewCreated wires the adapter, spinner and chip group and observes pages and the
 * overview. onResume reloads from page one every time the screen returns. Chip changes become view
 * model filters, and each page either replaces or extends the adapter's list.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicesBinding
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle key for the company id; when it is absent, the view model gets -1.
 */
private const val ARG_COMPANY_ID = "arg_company_id"

/**
 * Invoices of the user (or of a company, with arg_company_id): an overview of open and paid
 * invoices, filter chips (all, open, paid, overdue) and the paged list; a row opens the invoice.
 */
@AndroidEntryPoint
class InvoicesFragment : Hilt_InvoicesFragment<InvoicesViewModel>() {

    /**
     * Scoped to this fragment and built through the default factory that Hilt_InvoicesFragment
     * supplies.
     */
    override val viewModel: InvoicesViewModel by viewModels()

    private lateinit var binding: FragmentInvoicesBinding
    private lateinit var adapter: InvoicesAdapter

    companion object {
        @JvmStatic
        fun newInstance(companyId: Int) = InvoicesFragment().apply {
            arguments = Bundle().apply { putInt(ARG_COMPANY_ID, companyId) }
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.invoices), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so the first fetch in onResume already uses it.
        // getInt's default covers a missing key and the elvis covers missing arguments, and both
        // give -1.
        viewModel.companyId = arguments?.getInt(ARG_COMPANY_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        // Gives the layout the view model and the view's lifecycle, so layout expressions can
        // follow its LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row click opens the invoice details with the current company id. The second callback
        // asks the view model for its next page.
        adapter = InvoicesAdapter(
            InvoiceListener(
                { invoice ->
                    val companyId = viewModel.companyId
                    FragmentContainerActivity.openFragment(context, InvoiceDetailsFragment.newInstance(invoice.id, companyId))
                },
                { viewModel.fetchInvoices() }
            ),
            true
        )
        binding.invoicesRecycler.adapter = adapter

        // The period spinner offers a single all-time entry.
        binding.overviewSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.a6_all_time))
        )

        binding.invoicesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val filter = when (checkedIds.firstOrNull()) {
                R.id.open_chip -> InvoicesViewModel.FILTER_OPEN
                R.id.paid_chip -> InvoicesViewModel.FILTER_PAID
                R.id.overdue_chip -> InvoicesViewModel.FILTER_OVERDUE
                else -> InvoicesViewModel.FILTER_ALL
            }
            // Skips unchanged filters, because setFilter always refreshes and would discard the
            // loaded pages for nothing.
            if (filter != viewModel.filter) viewModel.setFilter(filter)
        }

        viewModel.invoices.observe(viewLifecycleOwner) { page ->
            page ?: return@observe
            // A first page, as after a refresh or a filter change, replaces the list; later pages
            // are appended with their hasMore flag.
            if (page.isFirstPage) adapter.setList(page.items, page.hasMore)
            else adapter.addToList(page.items, page.hasMore)
        }
        viewModel.overview.observe(viewLifecycleOwner) { overview ->
            overview ?: return@observe
            binding.openInvoicesCountText.text = overview.openCount.toString()
            // price_v1_v2 gets the currency first and the Double's default text, for example 12.5
            // rather than 12.50.
            binding.openInvoicesAmountText.text = getString(R.string.price_v1_v2, overview.currency, overview.openAmount.toString())
            binding.paidInvoicesCountText.text = overview.paidCount.toString()
            binding.paidInvoicesAmountText.text = getString(R.string.price_v1_v2, overview.currency, overview.paidAmount.toString())
            binding.overdueLayout.visibility = if (overview.overdueAmount > 0) View.VISIBLE else View.GONE
            binding.overdueAmountText.text = getString(R.string.price_v1_v2, overview.currency, overview.overdueAmount.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume cancels any running fetch and reloads from page one, so coming back from
        // details shows current data. On the first show this is the initial load.
        viewModel.refresh()
    }
}
