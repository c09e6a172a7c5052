/*
 * Turns LineItem objects into rows of a data-bound item layout, giving each row the invoice
 * currency fixed at construction. Items are stored through PaginationAdapter's setList and read
 * back from dataSet by position when a row is bound.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsItemBinding
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem

class InvoiceItemsAdapter(val currency: String) : PaginationAdapter() {

    /**
     * This scope exists only so submitList can hop onto the main thread.
     */
    private val adapterScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    fun submitList(list: List<LineItem>) {
        // The list is handed over on the main thread
        adapterScope.launch {
            // submitList returns before the list is applied; setList later runs on the main
            // thread.
            withContext(Dispatchers.Main) { setList(list) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemInvoiceDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every dataSet entry must be a LineItem, otherwise the cast throws ClassCastException.
        val item = dataSet[position] as LineItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(val binding: ItemInvoiceDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LineItem) {
            binding.apply {
                lineItem = item
                // The qualified this is needed because inside apply a bare currency names the
                // binding's variable.
                currency = this@InvoiceItemsAdapter.currency
            }
        }
    }
}
