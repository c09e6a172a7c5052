/*
 * Shows the payments of the invoice held by the activity-scoped InvoiceDetailsViewModel as a list,
 * plus a link that stacks the proofs screen over the activity's container. Data flows one way: the
 * invoice LiveData feeds the adapter and the empty-state text, while the layout's data binding
 * reads the same view model for its other fields.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicePaymentsPagerBinding
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment

/**
 * Transactions tab of an invoice: the amount still due, its status, the payments made and a link
 * to the proofs of payment. It reads the invoice of the details screen's view model.
 */
class InvoicePaymentsPagerFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same instance that the details screen and
     * ProofsOfPaymentFragment use.
     */
    private val viewModel: InvoiceDetailsViewModel by activityViewModels()
    private lateinit var binding: FragmentInvoicePaymentsPagerBinding
    private val adapter = PaymentsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvoicePaymentsPagerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update with the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentsRecycler.adapter = adapter
        binding.proofText.setOnClickListener {
            // The activity's manager and add (not replace) put the proofs screen over
            // R.id.container while this pager stays beneath it. addToBackStack lets Back remove
            // it, playing the back_ animations.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.back_slide_in_left,
                    R.anim.back_slide_out_right
                )
                add(R.id.container, ProofsOfPaymentFragment())
                addToBackStack(null)
                commit()
            }
        }
        // A null invoice or a null payments list is treated as empty, which shows noDataText.
        // invalidateAll makes the layout re-read the view model after each change.
        viewModel.invoice.observe(viewLifecycleOwner) { invoice ->
            val payments = invoice?.payments.orEmpty()
            adapter.submit(payments)
            binding.noDataText.visibility = if (payments.isEmpty()) View.VISIBLE else View.GONE
            binding.invalidateAll()
        }
    }

    private class PaymentsAdapter : RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>() {
        private val payments = mutableListOf<InvoicePayment>()

        /**
         * Replaces the whole list and redraws every row without diffing, so a position always maps
         * into the latest list.
         */
        fun submit(list: List<InvoicePayment>) {
            payments.clear()
            payments.addAll(list)
            notifyDataSetChanged()
        }

        class PaymentViewHolder(val binding: ItemInvoiceDetailsPaymentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(
            ItemInvoiceDetailsPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = payments.size

        override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
            holder.binding.invoicePayment = payments[position]
            holder.binding.executePendingBindings()
        }
    }
}
