/*
 * Shows invoices from the PaginationAdapter's dataSet in a RecyclerView. getItemViewType maps each
 * InvoiceNew entry to type 1 and any other entry to type 2. onCreateViewHolder inflates an invoice
 * row or a loader row to match. onBindViewHolder then either binds the invoice with click handling
 * or calls the listener's scroll-to-bottom callback.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceBinding
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

class InvoicesAdapter (
    val listener : InvoiceListener,
    private val hideLastSeparator: Boolean = false) : PaginationAdapter() {

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    /**
     * The scope defaults to a background dispatcher, but setList is called on the main dispatcher.
     */
    fun addHeaderAndSubmitList(list: List<InvoiceNew>) {
        adapterScope.launch {
            withContext(Dispatchers.Main) {
                setList(list)
            }
        }
    }

    // View types: 1 = invoice row, 2 = loader row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> ViewHolder(ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> ListLoaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind of a loader row calls onScrollToBottom, so the listener is told again each
        // time that row is bound.
        when (holder) {
            is ViewHolder     -> {
                holder.bind(listener, dataSet[position] as InvoiceNew)
                // Only the final position hides its divider; for example, with 10 items, position
                // 9.
                if (hideLastSeparator and (position == itemCount-1))
                    holder.binding.divider.setGone()
            }
            is ListLoaderViewHolder -> listener.onScrollToBottom()
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (dataSet[position]) {
            is InvoiceNew   -> 1
            else       -> 2
        }

    inner class ViewHolder(val binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener : InvoiceListener, item: InvoiceNew) {
            binding.invoice = item
            // The lambda captures this item and is set again on each bind, so a recycled row
            // reports its current invoice.
            binding.invoiceLayout.setOnClickListener { clickListener.onClick(item) }
        }
    }
}
