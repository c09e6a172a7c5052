/*
 * Declares the contract between the recents feed screen and its presenter. The presenter exposes
 * the selected feed type and the current search query, and takes user actions such as following,
 * blocking, deleting, moderating, paging and switching tabs. The view answers queries about its
 * mode, user id, sorting and date range. It also receives results: feed pages, loader and empty
 * states, the recents strip, user info and errors.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.Recent

interface RecentsContract {
    interface Presenter : BasePresenter<View> {
        /**
         * Typed by the nested Type of RecentsPresenterImpl, so this interface depends on that
         * implementation class.
         */
        val selectedFeedType: RecentsPresenterImpl.Type
        var currentSearchQuery: String
        fun onFollowUser(feed: Feed)
        fun onFollowUser(userProfile: UserProfile)
        fun onSubscribeToUser(userProfile: UserProfile)
        fun getAllFeed()
        fun getEventsFeed()
        fun getFollowedFeeds()
        fun getCommunityFeed()
        fun getNewsFeed()
        fun refreshFeed()
        fun blurFeed(feed: Feed)
        fun unblockUser(blockedUserId: Int)
        fun onDeleteFeed(feed: Feed)
        fun updateLastOpenedRecent()
        fun onScrolledToBottom()
        fun onTabSelected(position: Int)
        fun sendTrendingNotification(feed: Feed)
        fun onModDeletePost(feed: Feed)
        fun onModLockPost(feed: Feed)
        fun blockUser(blockUserId: Int)
    }

    interface View : BaseApiView {
        fun showMessage(type: Int)


        fun isModeUserPosts(): Boolean
        fun isFeedMode(): Boolean
        /**
         * Nullable returns let the view report that no user id or no date range applies.
         */
        fun getUserId(): Int?
        fun getSortingMode(): Int
        fun getSelectedDateRange(): Int?
        fun isFeedListEmpty(): Boolean

        fun addToFeedList(dataSet: List<Feed>, hasMore: Boolean)
        fun setFeedList(dataSet: List<Feed>, hasMore: Boolean)
        fun setFeedLoadingComplete()
        fun showFeedLoader()
        fun showRecents(recents: List<Recent>)
        fun hideRecentsSection()
        fun setUserInfo(userInfo: UserProfile)
        fun setSearchedQuery(searchQuery: String)
        fun enableEmptyFeedState()
        fun disableEmptyFeedState()

        fun showContentError()
        fun setExploreFeedState()
    }
}
