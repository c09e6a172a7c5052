/*
 * Backs a RecyclerView with a mixed item list where a ListLoaderItem row may sit last as a loading
 * marker. setList replaces everything, addToList appends a page and moves the marker, and
 * addItemToListStart prepends.
 */
package mobi.ixtevan.raylibrary.common.pagination

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem

abstract class PaginationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataSet = mutableListOf<Any>()

    override fun getItemCount(): Int = dataSet.size

    @JvmOverloads
    fun setList(dataSet: List<Any>, addLoader: Boolean = false) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        if (addLoader) this.dataSet.add(ListLoaderItem())
        notifyDataSetChanged()
    }

    fun addToList(newDataSet: List<Any>, addLoader: Boolean) {
        val lastIdx = dataSet.size - 1
        // If "loading" item exist then remove it first
        if (dataSet[lastIdx] is ListLoaderItem) {
            dataSet.removeAt(lastIdx)
            notifyItemRemoved(lastIdx)
        }
        dataSet.addAll(newDataSet)
        // Add "loading" item
        if (addLoader) dataSet.add(ListLoaderItem())
        // Reports the insert from the old last index, counting the new items plus one for the
        // marker when addLoader is set.
        notifyItemRangeInserted(lastIdx, newDataSet.size + if (addLoader) 1 else 0)
    }

    fun addItemToListStart(item: Any) {
        dataSet.add(0, item)
        notifyItemInserted(0)
    }
}
