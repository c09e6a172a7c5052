/*
 * Renders a mixed list from the inherited dataSet, where ListLoaderItem entries become loader
 * rows, String entries become section titles and all other entries are treated as Recent items.
 * getItemViewType picks a type code from each entry's runtime class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Binding the loader row is what calls
 * callback.onScrolledToBottom, so the next page is requested once the loader scrolls into view.
 * Taps on a Recent row are passed to callback.onRecentClicked.
 */
package mobi.ixtevan.raylibrary.features.recents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemRecentBinding
import mobi.ixtevan.raylibrary.databinding.ItemRecentsSectionTitleBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent

class SortedRecentsAdapter(private val callback: Callback) : PaginationAdapter() {
    private val typeLoader = 1
    private val typeTitle = 2
    private val typeRecent = 3

    /**
     * The order of checks matters: anything that is neither a ListLoaderItem nor a String falls
     * through to typeRecent, and onBindViewHolder then casts it to Recent.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is ListLoaderItem) {
            typeLoader
        } else if (dataSet[position] is String) {
            typeTitle
        } else {
            typeRecent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else if (viewType == typeTitle) {
            val binding = ItemRecentsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecentsSectionTitleViewHolder(binding)
        } else {
            val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecentItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder) {
            // This fires on every bind of the loader row, and a row can be bound more than once
            // for the same page.
            callback.onScrolledToBottom()
        } else if (viewHolder is RecentsSectionTitleViewHolder) {
            // Section titles are stored in dataSet as plain Strings and shown as they are.
            viewHolder.binding.sectionTitle.text = (dataSet[position]) as String
        } else if (viewHolder is RecentItemViewHolder) {
            val item = dataSet[position] as Recent
            // Passing true makes the date block show a short weekday instead of a short month
            // name.
            viewHolder.binding.recentItemView.setContent(item, true)
            // The listener is set again on each bind so that a recycled view captures the item at
            // its current position.
            viewHolder.binding.recentItemView.setOnClickListener {
                callback.onRecentClicked(item)
            }
        }
    }

    interface Callback {
        fun onRecentClicked(recent: Recent)
        fun onScrolledToBottom()
    }

    class RecentItemViewHolder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)
    class RecentsSectionTitleViewHolder(val binding: ItemRecentsSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
