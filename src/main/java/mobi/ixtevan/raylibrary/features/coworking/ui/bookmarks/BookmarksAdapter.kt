/*
 * Shows paged coworking items in a RecyclerView, plus a loader row for any other entry in the data
 * set held by PaginationAdapter. Binding the loader row asks the callback for the next page.
 * Clicks on items are reported back through the callback, and removals are made by coworking id.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingView

class BookmarksAdapter(
    val callback: Callback,
    val coworkingViewCallback: CoworkingView.Callback,
) : PaginationAdapter() {

    // 2 = coworking item, 1 = loader row
    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a Coworking, not only a loader marker, gets type 1 and is drawn as
        // a loader.
        when (dataSet[position]) {
            is Coworking -> return 2
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            return ListLoaderViewHolder(view)
        }

        // Every other view type, including 2, gets a CoworkingView built in code rather than
        // inflated from a layout.
        return CoworkingItemViewHolder(CoworkingView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // The loader row is bound when it scrolls into view, so this triggers the next page
            // load. It can fire again each time the row is rebound.
            callback.onScrolledToBottom()
            return
        }
        if (holder is CoworkingItemViewHolder) {
            val coworking = dataSet[position] as Coworking
            holder.view.setupView(coworking, coworkingViewCallback)

            // The listener is set again on every bind, so a recycled view reports the coworking it
            // now shows, not the one it held before.
            holder.itemView.setOnClickListener {
                callback.onCoworkingClicked(coworking)
            }
            return
        }
    }

    /**
     * Removes only the first item with a matching id and returns at once, so iteration never
     * continues over the list it just shortened. An unknown id leaves the list unchanged.
     */
    fun deleteCoworkingFromList(coworkingId: Int) {
        dataSet.forEachIndexed { index, item ->
            if (item is Coworking && item.id == coworkingId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    interface Callback {
        fun onCoworkingClicked(coworking: Coworking)

        fun onScrolledToBottom()
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)
}
