/*
 * Pairs the followership presenter with its view: the presenter fetches paged, searchable lists in
 * follower or followee mode, and the view either replaces its list or appends to it, with a
 * hasMore flag passed alongside each page.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.followership.model.Followership

/**
 * Contract of the followers / following list: paged, searchable, with unfollow and remove
 * follower actions.
 */
interface FollowershipContract {
    interface Presenter : BasePresenter<View> {
        fun setSearchQuery(searchQuery: String)
        fun onScrolledToBottom()
        fun setFolloweeMode()
        fun getFollowers()
        fun getFollowees()
        fun refreshFollowership()
        fun unfollowUser(userId: Int)
        fun removeFollowee(userId: Int)
    }

    interface View : BaseApiView {
        fun showMessage(type: Int)
        /**
         * Replaces the whole list, whereas addToFollowershipList appends to it.
         */
        fun setFollowershipList(followerships: List<Followership>, hasMore: Boolean)
        fun addToFollowershipList(followerships: List<Followership>, hasMore: Boolean)
        fun showLoader()
        fun setLoaderComplete()
        fun emptyFollowershipState()
        fun onRemoveFollowee(userId: Int)
        fun onUnfollow(userId: Int)
    }
}
