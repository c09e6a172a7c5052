/*
 * Turns the entries of the inherited dataSet into rows of a RecyclerView. Each FeedLike becomes a
 * contact-style row showing a name and image, and any other entry becomes a loader row.
 * getItemViewType picks the row type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder dispatches on the holder's class. Binding a loader row calls
 * onScrolledToBottom, so the next page is requested only when the loader reaches the screen.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemContactsListBinding
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike

class FeedLikesAdapter(private val callback: Callback) : PaginationAdapter() {
    /**
     * The two type values only need to differ; the adapter never treats them as numbers.
     */
    private val TYPE_LOADER = 1
    private val TYPE_FEED_LIKE = 2

    interface Callback {
        fun onScrolledToBottom()
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a FeedLike maps to TYPE_LOADER, so the loader type is the fallback
        // for every other kind of entry.
        return when (dataSet[position]) {
            is FeedLike -> TYPE_FEED_LIKE
            else -> TYPE_LOADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only TYPE_LOADER gets the loader layout; every other type value becomes a user row.
        if (viewType == TYPE_LOADER) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loader, parent, false)
            return ListLoaderViewHolder(v)
        }

        val binding = ItemContactsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // This is the only place a further page is asked for, and it fires again on every
            // rebind of the loader row.
            callback.onScrolledToBottom()
        } else if (holder is UserItemViewHolder) {
            // The cast holds because getItemViewType gives a user holder only to FeedLike entries.
            val feedLike: FeedLike = dataSet[position] as FeedLike
            holder.binding.participantName.text = feedLike.userFullName
            holder.binding.participantImage.setImageUrl(feedLike.userImage, R.drawable.small_profile_placeholder)

            // Hide all user status views
            holder.binding.textViewAdmin.isVisible = false
            // These are set on every bind, so a reused holder also shows only the name and the
            // image.
            holder.binding.header.isVisible = false
            holder.binding.textViewCheckedIn.isVisible = false
            holder.binding.imageViewBlueDot.isVisible = false
        }
    }

    /**
     * The holder keeps the whole binding so onBindViewHolder can reach each view directly.
     */
    class UserItemViewHolder(val binding: ItemContactsListBinding) : RecyclerView.ViewHolder(binding.root)
}
