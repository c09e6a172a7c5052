/*
 * Shows the paged dataSet from PaginationAdapter, where LeasePayment entries become payment rows
 * and every other entry becomes a loader row. Binding the loader row, which happens when it
 * scrolls into view, is the signal to load the next page through the optional callback.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeasePayment

class PaymentDetailsAdapter(private val callback : Callback? = null): PaginationAdapter() {

    interface Callback
    {
        fun onScrolledToBottom()
    }

    /**
     * View type ids, returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val typeLoader = 1
    private val typePayment = 2



    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a LeasePayment, whatever its type, is drawn as the loader row.
        if (dataSet[position] is LeasePayment) return typePayment
        return typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeLoader)
        {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            return ListLoaderViewHolder(view)
        }
        val binding = ItemInvoiceDetailsPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeasePaymentItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder)
            // With no callback this does nothing, so the loader row stays and no further page is
            // requested.
            callback?.onScrolledToBottom()
        else if (viewHolder is LeasePaymentItemViewHolder)
            (dataSet[position] as LeasePayment).let { leasePayment ->
                viewHolder.binding.invoicePayment = leasePayment.run { InvoicePayment(invoiceId, paymentMethod, invoiceId, checkId, status, amount.toDoubleOrNull() ?: 0.0, currency, receivedOn) }
            }
    }

    class LeasePaymentItemViewHolder(val binding : ItemInvoiceDetailsPaymentBinding) : RecyclerView.ViewHolder(binding.root)
}
