/*
 * Shows search results and saved recent searches in one paged list. It first turns three item
 * kinds (hashtag results, user profiles and stored SearchItem entries) into SearchItem so that a
 * single bind path can handle them. Binding a loader row asks the callback for the next page, so
 * paging is driven by that row coming into view. Tapping a row opens either the hashtag feed or
 * the account, as AppConfig.profileViewMode decides, and then saves the item into the
 * preference-backed list of recent searches.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItRecentsSearchBinding
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.SearchItem
import mobi.ixtevan.raylibrary.features.recents.model.TagFeedSearch
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class RecentsSearchAdapter(private val callback: Callback) : PaginationAdapter() {

    /**
     * Used only to tell whether a tapped account is the signed-in user when profileViewMode is
     * FEED_POSTS.
     */
    private val currentUser = S.prefs.getUserProfile();
    private val typeLoader = 1
    private val searchItem = 2

    /**
     * All three result kinds share one row layout; anything else gets the loader row.
     */
    override fun getItemViewType(position: Int): Int {

        if (dataSet[position] is TagFeedSearch) {
            return searchItem
        }
        if (dataSet[position] is UserProfile) {
            return searchItem
        }
        if (dataSet[position] is SearchItem) {
            return searchItem
        }
        return typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeLoader -> {
                return ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
            }

            else -> {
                return SearchItemViewHolder(
                    ItRecentsSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ListLoaderViewHolder -> {
                // Binding the loader means the list end is in view, so this requests the next
                // page; it fires again each time that row is rebound.
                callback.onScrolledToBottom()
            }

            is SearchItemViewHolder -> {
                val context = viewHolder.binding.root.context

                // Turns raw results into the same SearchItem shape that saved recents use; for
                // example, a TagFeedSearch with tag "news" and count 12 becomes SearchItem("news",
                // "", "12", HASHTAG).
                val item = if (dataSet[position] is TagFeedSearch) {
                    val hashtag = dataSet[position] as TagFeedSearch
                    SearchItem(hashtag.tag, "", hashtag.count.toString(), SearchQueryType.HASHTAG)
                } else if (dataSet[position] is UserProfile) {
                    val user = dataSet[position] as UserProfile
                    SearchItem(
                        user.displayName,
                        user.image,
                        user.userId_2.toString(),
                        SearchQueryType.ACCOUNT
                    )
                } else {
                    // Only SearchItem can be left here, because getItemViewType sends every other
                    // type to the loader row.
                    dataSet[position] as SearchItem
                }

                viewHolder.binding.apply {
                    when (item.type) {
                        SearchQueryType.ACCOUNT -> {
                            searchImage.setImageUrl(
                                item.image,
                                R.drawable.small_profile_placeholder
                            )
                            searchItemTitleText.text = item.displayText
                            // Visibility is set explicitly in both branches because holders are
                            // recycled between account and hashtag rows.
                            searchImage.setVisible()
                            hashtagText.setGone()
                            hashtagImage.setGone()

                            root.setOnClickListener {
                                // Null info and image are passed on as empty strings.
                                openProfile(
                                    context,
                                    item.info ?: "",
                                    item.displayText,
                                    item.image ?: ""
                                )
                                // Nothing checks for an existing copy, so tapping an entry that
                                // came from the saved recents stores it again.
                                saveToRecentItemsList(item)
                            }
                        }

                        SearchQueryType.HASHTAG -> {
                            searchItemTitleText.text = item.displayText
                            // For hashtags, info holds the post count, which is formatted into the
                            // posts_count string.
                            hashtagText.text = context.getString(R.string.posts_count, item.info)
                            hashtagText.setVisible()
                            hashtagImage.setVisible()
                            // Invisible rather than gone, so the image keeps its space in the
                            // layout.
                            searchImage.setInvisible()
                            root.setOnClickListener {
                                // Opens the feed with the hashtag text as its search query.
                                FragmentContainerActivity.openFragment(
                                    context,
                                    RecentsFragment.openFeedModeWithSearchQuery(item.displayText)
                                )
                                saveToRecentItemsList(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps recent searches oldest first and caps them at five: with five stored, index 0 is
     * dropped before the append, so a sixth tap leaves taps two to six. A list already longer than
     * five loses only one item per save.
     */
    private fun saveToRecentItemsList(searchItem: SearchItem) {
        var feedSearchItems = S.prefs.getFeedSearchItems()
        if (feedSearchItems.isNullOrEmpty() || feedSearchItems.size < 5) {
            feedSearchItems.add(searchItem)
        } else {
            feedSearchItems.removeAt(0)
            feedSearchItems.add(searchItem)
        }
        // Writes the whole list back so the change persists.
        S.prefs.setFeedSearchItems(feedSearchItems)
    }

    /**
     * With NOT_ALLOWED nothing opens, but the click handler still saves the item.
     */
    private fun openProfile(context: Context, userId: String, username: String, imageUrl: String) {
        when (AppConfig.profileViewMode) {
            ProfileViewMode.PROFILE_FIELDS -> {
                // The tapped account, with the name and picture its row shows.
                RayProfileActivity.openUserProfile(context, User(CommunityUser(userId, null, null, username, null, imageUrl)))
            }

            ProfileViewMode.FEED_POSTS -> {
                // Compares as strings because the id arrives as text in SearchItem.info.
                if (userId == currentUser.id.toString()) {
                    FragmentContainerActivity.openFragment(
                        context,
                        RecentsFragment.openMyPostsMode()
                    )
                } else {
                    FragmentContainerActivity.openFragment(
                        context,
                        UserPostsFragment.newInstance(userId, username, imageUrl)
                    )
                }
            }

            ProfileViewMode.NOT_ALLOWED -> {}
        }
    }

    /**
     * Implemented by the screen that hosts the list; this adapter calls onScrolledToBottom when it
     * binds a loader row.
     */
    interface Callback {
        fun onScrolledToBottom()
        fun removeConnection(userId: Int, userJid: String)
    }

    class SearchItemViewHolder(val binding: ItRecentsSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
