/*
 * Presents a paged post feed with an optional strip of latest recents, and drives the view from
 * RxJava streams and coroutines. refreshFeed resets the paging state and dispatches through
 * getFeedByType to one of five feed loaders. Each loader cancels the previous feed request and
 * subscribes an observer that is given the presenter and view; handleResponse then replaces or
 * extends the list. Search text comes from the feedSearchEvents stream subscribed in
 * onViewAttached. A scroll to the bottom loads the next page only after a response has re-enabled
 * the scroll flag. onViewStopped clears all three disposables and cancels running coroutines.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import javax.inject.Inject
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.date_time.DateTimeHelper

/**
 * Three separate CompositeDisposable instances let each feed reload cancel only the feed request,
 * while recents loading, deletes, moderation, follows and the search subscription keep running.
 */
class RecentsPresenterImpl @Inject constructor(
    private val repo: RecentsRepository,
    private val recentsDisposable: CompositeDisposable,
    private val feedDisposable: CompositeDisposable,
    private val blockUserRepo: BlockUsersRepository,
    private val moderationRepo: ModerationRepository,
    private val followershipRepo: FollowershipRepository,
    private val disposable: CompositeDisposable
) : RecentsContract.Presenter {

    /**
     * Must be set through onViewAttached before any other method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: RecentsContract.View
    /**
     * SupervisorJob keeps one failing block or unblock coroutine from cancelling the others, and
     * the Main dispatcher lets the launched blocks call the view directly.
     */
    private var presenterScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * One-based page index: reset to 1 on refresh, incremented on scroll, then overwritten with
     * the page the response reports.
     */
    private var pageNumber = 1
    private var feedType: Type = Type.ALL
    private var searchQuery = ""
    /**
     * Set from searchQuery when a response is applied, so a search event repeating the query
     * already shown does not reload the feed.
     */
    private var lastSearchedQuery = ""

    /**
     * Null means no author filter; it is set only in user-posts mode.
     */
    private var postedBy: Int? = null
    private var hasMore = false
    /**
     * Cutoff in seconds taken at refresh and sent with every later page, so the pages of one
     * listing share the same upper time bound.
     */
    private var endingTime:Long = 0
    /**
     * True after a refresh so the next response replaces the list; false on scroll so the response
     * is appended.
     */
    private var clearOldList = false
    /**
     * Kept false while a feed request is in flight so repeated bottom-scroll events cannot queue
     * extra pages; handleResponse sets it back to true.
     */
    private var scrollListenerEnabled = false

    enum class Type {
        ALL, NEWS, EVENTS, COMMUNITY, FOLLOWING
    }

    override fun onViewAttached(view: RecentsContract.View) {
        this.view = view
        // The subscription lives in the shared disposable, which onViewStopped clears, so search
        // events stop arriving until onViewAttached runs again.
        disposable.add(PostsEvents.feedSearchEvents.subscribe { searchedQuery ->
            this.searchQuery = searchedQuery
            if(this.searchQuery != lastSearchedQuery) refreshFeed()
        })
    }

    /**
     * Both queries are reset, so every start loads the feed without a search filter.
     */
    override fun onViewStarted() {
        searchQuery = ""
        lastSearchedQuery = ""
        if(view.isModeUserPosts()){
            this.postedBy = view.getUserId()
            getUserInfo(postedBy!!)
        }
        // Branches, in order: if a bottom-tab feed feature exists, the recents strip is hidden; if
        // the view is neither in feed mode nor in user-posts mode, cached recents are shown and an
        // API update is requested; in every other case the strip is hidden. The feed is refreshed
        // in all three cases.
        if (MainActivity.bottomTabsHandler.hasFeature("feed") || MainActivity.bottomTabsHandler.hasFeature(
                "feed_with_highlights")) {
            //don't load recents strip, show feed with selected tab
            view.hideRecentsSection()
            refreshFeed()
        }
        else if (!view.isFeedMode() && !view.isModeUserPosts()) {
            getLatestRecents()
            repo.updateLatestRecentsFromApi()
            refreshFeed()
        }
        else {
            view.hideRecentsSection()
            refreshFeed()
        }
    }

    /**
     * Only the scope's children are cancelled, not the scope itself, so block or unblock calls
     * made after a restart still run.
     */
    override fun onViewStopped() {
        feedDisposable.clear()
        recentsDisposable.clear()
        disposable.clear()
        presenterScope.coroutineContext.cancelChildren()
    }

    /**
     * Setting the query does not reload; the next feed request uses the new value.
     */
    override var currentSearchQuery: String
        get() = this.searchQuery
        set(query) {
            this.searchQuery = query
        }

    override val selectedFeedType: Type
        get() = feedType


    /**
     * The loader, page 1, the replace flag and a fresh time cutoff are all set before the
     * dispatch, because the loaders read these fields when they build the request.
     */
    override fun refreshFeed() {
        view.showFeedLoader()
        pageNumber = 1
        clearOldList = true
        endingTime = DateTimeHelper.getCurrentTimestampSec()
        getFeedByType()
    }


    /**
     * A null list is ignored, while an error shows an empty strip.
     */
    private fun getLatestRecents() {
        recentsDisposable.add(
            repo.getLatestRecents()
                .subscribe(
                    { list ->
                        list?.let {
                            view.showRecents(list)
                        }
                    },
                    {
                        view.showRecents(emptyList())
                    }
                )
        )
    }

    private fun getFeedByType() {
        // Disabled before the request starts so scroll events during loading are ignored by
        // onScrolledToBottom.
        scrollListenerEnabled = false
        when (feedType) {
            Type.ALL -> {
                getAllFeed()
            }

            Type.FOLLOWING -> {
                getFollowedFeeds()
            }

            Type.NEWS -> {
                getNewsFeed()
            }

            Type.EVENTS -> {
                getEventsFeed()
            }

            Type.COMMUNITY -> {
                getCommunityFeed()
            }
        }
    }


    /**
     * Sets feedType so that later refreshes and scrolls reload this feed. Clearing first drops any
     * in-flight page so an older response cannot land after a newer one.
     */
    override fun getAllFeed() {
        feedType = Type.ALL
        feedDisposable.clear()
        feedDisposable.add(
            repo.getAllFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange(), searchQuery)
                .subscribeWith(AllFeedObserver(this, view))
        )
    }

    override fun getFollowedFeeds() {
        feedType = Type.FOLLOWING
        feedDisposable.clear()
        feedDisposable.add(
            repo.getFollowedFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange(), searchQuery)
                .subscribeWith(FollowedFeedObserver(this, view))
        )
    }

    /**
     * Unlike the ALL and FOLLOWING loaders, the news, events and community loaders send no search
     * query.
     */
    override fun getNewsFeed() {
        feedType = Type.NEWS
        feedDisposable.clear()
        feedDisposable.add(
            repo.getNewsFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
                .subscribeWith(NewsFeedObserver(this, view))
        )
    }

    override fun getEventsFeed() {
        feedType = Type.EVENTS
        feedDisposable.clear()
        feedDisposable.add(
            repo.getEventsFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
                .subscribeWith(EventsFeedObserver(this, view))
        )
    }

    override fun getCommunityFeed() {
        feedType = Type.COMMUNITY
        feedDisposable.clear()
        feedDisposable.add(
            repo.getCommunityFeed(pageNumber, endingTime, postedBy, view.getSortingMode(), view.getSelectedDateRange())
                .subscribeWith(CommunityFeedObserver(this, view))
        )
    }

    /**
     * Both flags must hold. For example, after page 2 arrives with hasMore true, a scroll requests
     * page 3 with append mode, and getFeedByType disables further scrolls until that page is
     * applied.
     */
    override fun onScrolledToBottom() {
        if(scrollListenerEnabled && hasMore){
            pageNumber++
            clearOldList = false
            getFeedByType()
        }
    }

    override fun onTabSelected(position: Int) {
        // Position 0 maps to ALL and any other position maps to FOLLOWING; reselecting the current
        // type does nothing.
        val selectedFeedType = if(position == 0) Type.ALL else Type.FOLLOWING
        if (selectedFeedType != feedType) {
            feedType = selectedFeedType
            refreshFeed()
        }
    }

    /**
     * On success the deleted id is broadcast and the empty state is chosen from whether the view's
     * list is now empty; any error shows a content error.
     */
    override fun onDeleteFeed(feed: Feed) {
        disposable.add(
            repo.deleteFeed(feed.id)
                .subscribe(
                    { res ->
                        PostsEvents.notifyFeedDeleted(feed.id)
                        if(view.isFeedListEmpty()) {
                            view.enableEmptyFeedState()
                        }else{
                            view.disableEmptyFeedState()
                        }
                    },
                    { e ->
                        view.showContentError()
                    }
                )
        )
    }


    override fun updateLastOpenedRecent() {
        // A value below 0 means no recent has been opened, so no update is requested.
        if (RecentsUtils.lastOpenedRecentId > -1) {
            repo.updateRecentFromApi(RecentsUtils.lastOpenedRecentId)
        }
    }

    override fun blockUser(blockUserId: Int) {
        view.showFeedLoader()
        presenterScope.launch {
            val response = blockUserRepo.blockUser(blockUserId)
            if(response.succeeded){
                // The cast relies on succeeded meaning a Result.Success. A null or empty
                // blockedUserId is treated as a failed block.
                val blockedUser = (response as Result.Success).data.blockedUserId

                if(!blockedUser.isNullOrEmpty()){
                    view.showMessage(R.string.user_blocked_successfully)
                    PostsEvents.notifyUserBlocked(blockUserId)
                }else
                    view.showMessage(R.string.failed_to_block_user)

            }else
                view.showMessage(R.string.failed_to_block_user)

            // Reached after every success or failure branch, so the loader is hidden whatever the
            // outcome.
            view.setFeedLoadingComplete()
        }
    }

    override fun unblockUser(blockedUserId: Int) {
        view.showFeedLoader()
        presenterScope.launch {
            val response = blockUserRepo.unblockUser(blockedUserId)
            if(response.succeeded){
                val unBlocked = (response as Result.Success).data.deleted

                if(unBlocked){
                    // A successful unblock is broadcast through the same user-blocked event and
                    // shows no message.
                    PostsEvents.notifyUserBlocked(blockedUserId)
                }else
                    view.showMessage(R.string.failed_to_unblock_user)

            }else
                view.showMessage(R.string.failed_to_unblock_user)

            view.setFeedLoadingComplete()
        }
    }


    /**
     * Each moderation action shows the loader and passes the feed, presenter and view to its
     * observer, which handles the result.
     */
    override fun onModDeletePost(feed: Feed) {
        view.showFeedLoader()
        disposable.add(
            moderationRepo.deletePost(feed.id)
                .subscribeWith(ModDeletePostObserver(this, feed, view))
        )
    }

    override fun onModLockPost(feed: Feed) {
        view.showFeedLoader()
        disposable.add(
            moderationRepo.lockPost(feed.id)
                .subscribeWith(ModLockPostObserver(feed, this, view))
        )
    }

    override fun blurFeed(feed: Feed) {
        view.showFeedLoader()
        disposable.add(
            moderationRepo.blurPost(feed.id)
                .subscribeWith(BlurFeedObserver(feed, this, view))
        )
    }

    override fun sendTrendingNotification(feed: Feed) {
        view.showFeedLoader()
        disposable.add(
            moderationRepo.sendTrendingNotification(feed.id)
                .subscribeWith(TrendingNotificationObserver(feed, this, view))
        )
    }


    /**
     * Applies one page. With items, a refresh builds a new list with livestreams first when
     * present, while a scroll appends. Without items, FOLLOWING shows the explore state and other
     * types show the empty state. The loader is then hidden, scrolling is re-enabled and the query
     * is echoed to the view.
     */
    internal fun handleResponse(response: GetThreadedPostsResponse) {
        lastSearchedQuery = searchQuery
        hasMore = response.hasMore
        pageNumber = response.currentPage
        if (response.items.isNotEmpty()) {
            view.disableEmptyFeedState()
            if (clearOldList) {
                val newList = ArrayList<Feed>()
                // Initialization is checked before livestreams is read, so an unset value is never
                // accessed.
                if (response.isLivestreamsInitialized() && !response.livestreams.isNullOrEmpty()) {
                    newList.addAll(response.livestreams)
                }
                newList.addAll(response.items)
                view.setFeedList(newList, hasMore)
            } else {
                view.addToFeedList(response.items, hasMore)
            }
        } else {
            if (feedType == Type.FOLLOWING) {
                view.setExploreFeedState()
            } else {
                view.enableEmptyFeedState()
            }
        }
        view.setFeedLoadingComplete()
        scrollListenerEnabled = true
        view.setSearchedQuery(searchQuery)
    }

    override fun onFollowUser(feed: Feed) {
        // 1 asks to follow when the author is not currently FOLLOWED, which includes missing
        // follow info; 0 asks to unfollow.
        val followState = if (feed.postedBy.feedFollow?.followStateType != FollowState.FOLLOWED) 1 else 0
        // The shared disposable is not cleared, so pending delete, moderation or profile requests
        // and the search subscription made in onViewAttached stay active.
        disposable.add(
            followershipRepo.followUser(feed.userId.toInt(), followState)
                .subscribeWith(FollowUserObserver(followState, feed, this, view))
        )
    }

    override fun onFollowUser(userProfile: UserProfile) {
        // Same toggle as for a feed item, based on the profile's follow state.
        val followState = if (userProfile.feedFollowingUser?.getFollowState_2() != FollowState.FOLLOWED) 1 else 0
        disposable.add(
            followershipRepo.followUser(userProfile.userId_2, followState)
                .subscribeWith(FollowUserProfileObserver(followState, this, userProfile, view))
        )
    }

    override fun onSubscribeToUser(userProfile: UserProfile) {
        // toggles the current subscription while keeping the follow state
        val subscribe = if (userProfile.feedFollowingUser?.isSubscribed == 1) 0 else 1
        // feedFollowingUser must be non-null here, because the !! on followState throws otherwise.
        disposable.add(
            followershipRepo.followUser(userProfile.userId_2,
                userProfile.feedFollowingUser?.followState!!,
                subscribe)
                .subscribeWith(SubscribeToUserObserver(subscribe, this, userProfile, view))
        )
    }


    /**
     * The profile request goes into the shared disposable, so it is cancelled by onViewStopped but
     * not by feed reloads.
     */
    fun getUserInfo(id: Int){
        disposable.add(
                repo.getUserProfile(id).subscribeWith(UserInfoObserver(this, view))
        )
    }


}
