/*
 * Shows a paged list of feed posts in a RecyclerView, giving each entry one of three row types:
 * any non-Feed entry gets a loader row, podcast posts get a PodcastView, and other posts get a
 * FeedPostView. Every bound row receives the shared apiView, the callback and the user profile
 * read when the adapter is built. Ordinary posts also receive the two post-mode flags. The public
 * mutators edit dataSet in place and notify only the affected position, so rows animate without a
 * full rebind.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.customviews.podcast.PodcastView
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ItemRecentFeedBinding
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.utils.S

class RecentsFeedAdapter(
    private val apiView: BaseApiView,
    private val callback: FeedPostView.CallBack
) :
    PaginationAdapter() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private val typeLoader = 1
    private val typeFeed = 2
    private val typePodcast = 3
    /**
     * Both flags are passed to each ordinary post row when it binds, and the setters don't notify,
     * so rows already bound keep the values they were given.
     */
    private var isMyPostsMode: Boolean = false
    private var isOtherPostsMode: Boolean = false
    /**
     * Fetched once when the adapter is built and shared by every bound row.
     */
    private val currentUser = S.prefs.getUserProfile();

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return if (item is Feed) {
            if (item.isPodcastPost) typePodcast else typeFeed
        } else {
            typeLoader
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeLoader -> {
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
            }

            typeFeed -> {
                FeedItemViewHolder(ItemRecentFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                // Only typePodcast reaches this branch, since getItemViewType returns just three
                // ids.
                PodcastViewHolder(PodcastView(parent.context))
            }

        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows match neither case and need no binding.
        when {
            viewHolder is FeedItemViewHolder -> {
                val feed = dataSet[position] as Feed
                viewHolder.binding.feedPostView.setContent(apiView, feed, callback, currentUser, isMyPostsMode, isOtherPostsMode)
            }
            viewHolder is PodcastViewHolder -> {
                val feed = dataSet[position] as Feed
                viewHolder.podcastView.setFeed(apiView, feed, callback, currentUser)
            }
        }
    }

    fun isListEmpty(): Boolean {
        return dataSet.isEmpty()
    }

    fun addFeedToList(feed: Feed) {
        // The newest post goes to the top, and notifyItemInserted(0) shifts the existing rows down
        // by one.
        dataSet.add(0, feed)
        notifyItemInserted(0)
    }

    fun updateFeed(updatedFeed: Feed) {
        // Replaces only the first entry with a matching id, because the return inside the inline
        // forEachIndexed leaves updateFeed itself.
        dataSet.forEachIndexed { index, item ->
            if (item is Feed && item.id == updatedFeed.id) {
                dataSet[index] = updatedFeed
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Copies the follow state onto every post by the same author, so following from one post
     * updates all of that user's posts in the list; it mutates each existing item's postedBy
     * rather than replacing the Feed.
     */
    fun updateAllFeeds(updatedFeed: Feed) {
        dataSet.forEachIndexed { index, item ->
            if (item is Feed && item.userId == updatedFeed.userId) {
                item.postedBy.feedFollow = updatedFeed.postedBy.feedFollow
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Removes only the first match; returning right after removeAt also stops the loop from going
     * on over indices that have just shifted.
     */
    fun deleteFeedFromList(deletedFeedId: Int) {
        dataSet.forEachIndexed { index, item ->
            if (item is Feed && item.id == deletedFeedId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    fun setIsMyPostsMode(isMyPostsMode: Boolean) {
        this.isMyPostsMode = isMyPostsMode
    }

    fun setIsOtherPostsMode(isOtherPostsMode: Boolean) {
        this.isOtherPostsMode = isOtherPostsMode
    }

    class FeedItemViewHolder(val binding: ItemRecentFeedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PodcastViewHolder(val podcastView: PodcastView) :
        RecyclerView.ViewHolder(podcastView)
}
