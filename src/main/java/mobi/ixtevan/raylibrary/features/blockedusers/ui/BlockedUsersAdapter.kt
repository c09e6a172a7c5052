/*
 * Shows blocked users and a loader row in a paginated RecyclerView. When the loader row is bound,
 * it asks its Callback for the next page. Tapping a user row hands that record back through the
 * Callback, and removeUser later drops the row once the unblock has gone through.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemBlockedUserBinding
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper

class BlockedUsersAdapter(private val callback: Callback) : PaginationAdapter() {

    /**
     * View type ids; any item that is not a BlockedUserWrapper maps to typeLoader.
     */
    private val typeLoader = 1
    private val typeBlockedUser = 2

    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is BlockedUserWrapper -> typeBlockedUser
            else -> typeLoader
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            ListLoaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loader, parent, false)
            )
        } else {
            BlockedUserViewHolder(
                ItemBlockedUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A loader row is bound only when it comes into view at the end of the list, so binding it
        // is the signal to fetch the next page.
        if (viewHolder is ListLoaderViewHolder) {
            callback.onScrolledToBottom()
        } else if (viewHolder is BlockedUserViewHolder) {
            val item = dataSet[position] as BlockedUserWrapper
            viewHolder.binding.apply {
                userName.text = item.displayName
                // The listener captures this position's item, so a recycled holder gets a new
                // listener on each bind.
                root.setOnClickListener {
                    callback.unblockUser(item)
                }
            }
        }
    }

    /**
     * Matches on blockedUserId, not the record id, and removes only the first match. It returns at
     * once, so the loop never goes on over the changed list. When nothing matches, the list is
     * left unchanged.
     */
    fun removeUser(userId: Int) {
        for ((i, item) in dataSet.withIndex()) {
            if (item is BlockedUserWrapper && item.blockedUserId == userId) {
                dataSet.removeAt(i)
                notifyItemRemoved(i)
                return
            }
        }
    }

    interface Callback {
        fun onScrolledToBottom()
        fun unblockUser(blockedUser: BlockedUserWrapper)
    }

    class BlockedUserViewHolder(val binding: ItemBlockedUserBinding) : RecyclerView.ViewHolder(binding.root)

}
