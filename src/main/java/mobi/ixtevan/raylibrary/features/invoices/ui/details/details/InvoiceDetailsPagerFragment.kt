/*
 * Shows the line items of the invoice held by the activity-scoped InvoiceDetailsViewModel in a
 * data-bound layout with a RecyclerView fed by InvoiceItemsAdapter. onCreateView inflates the
 * binding and attaches the shared view model. onViewCreated then starts observing the invoice, so
 * the binding must exist before setupObservers runs. Each non-null invoice either fills the list
 * or, when it has no line items, hides the description and items-total labels.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsPagerBinding
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

@AndroidEntryPoint
class InvoiceDetailsPagerFragment : OldBaseFragment<InvoiceDetailsViewModel>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity see and update the same invoice.
     */
    override val viewModel: InvoiceDetailsViewModel by activityViewModels()

    override fun toolbarConfig(): Nothing? = null

    private lateinit var _binding: FragmentInvoiceDetailsPagerBinding

    private lateinit var adapter: InvoiceItemsAdapter

    companion object {
        @JvmStatic
        fun newInstance(invoiceId: Int) = InvoiceDetailsPagerFragment().apply {
            // The id is stored under "arg_invoice_id"; nothing in this fragment reads it back.
            arguments = Bundle().apply { putInt("arg_invoice_id", invoiceId) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvoiceDetailsPagerBinding.inflate(inflater, container, false)
        // Tying bound LiveData to the view lifecycle stops updates once the view is destroyed,
        // even while the fragment itself lives on.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.invoice.observe(viewLifecycleOwner) {
            // A null invoice is skipped entirely, leaving the view as it was.
            it?.let { invoice ->
                if (!invoice.lineItems.isNullOrEmpty()) {
                    setupInvoiceItemsRecycler(invoice.lineItems, invoice.currency)
                } else {
                    _binding.apply {
                        descriptionLabelText.setGone()
                        itemsTotalLabelText.setGone()
                    }
                }
                // Re-evaluates every binding expression so the layout reflects the new invoice and
                // the label visibility just set.
                _binding.invalidateAll()
            }
        }
    }

    private fun setupInvoiceItemsRecycler(items: List<LineItem>, currency: String) {
        _binding.itemsRecycler.apply {
            // Lets rows draw into the recycler's padding area instead of being clipped at it.
            clipToPadding = false
            setNestedScrollingEnabledForRecycler(false)
        }
        // A fresh adapter replaces the old one on every non-empty emission, carrying that
        // invoice's currency.
        adapter = InvoiceItemsAdapter(currency)
        _binding.itemsRecycler.adapter = adapter
        adapter.submitList(items)
    }
}
