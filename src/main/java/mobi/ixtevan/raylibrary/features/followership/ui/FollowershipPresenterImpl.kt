/*
 * Drives a paged, searchable followership list for a view. Starting the view or changing the
 * search query resets paging to page 1 and fetches through the repository, with the mode choosing
 * which repository call runs. handleResponse stores the paging state from each response, either
 * replaces or extends the view's list, and then re-enables scroll paging. All subscriptions,
 * including unfollow and remove actions, share one CompositeDisposable that is cleared when the
 * view stops and before each page load.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.followership.api.GetFollowershipResponse
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository

class FollowershipPresenterImpl @Inject constructor(
    private val repo: FollowershipRepository,
    private val followershipDisposable: CompositeDisposable

) : FollowershipContract.Presenter {

    /**
     * Must be set by onViewAttached before onViewStarted or any load, because every load path
     * calls into the view and an unset lateinit throws.
     */
    lateinit var view: FollowershipContract.View

    private var pageNumber = 1
    private var clearOldList = false
    private var hasMore = false
    /**
     * Cleared whenever a page request starts and set again only at the end of handleResponse, so
     * scroll events do nothing while a request has not yet been handled.
     */
    private var scrollListenerEnabled = false
    private var followershipType = FollowershipType.FOLLOWERS
    private var searchQuery = ""
    private var lastSearchedQuery = ""

    override fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        refreshFollowership()
    }

    /**
     * For example, after page 2 arrives with hasMore true, reaching the bottom requests page 3 and
     * appends it rather than replacing the list.
     */
    override fun onScrolledToBottom() {
        if (scrollListenerEnabled) {
            if (hasMore) {
                pageNumber++
                clearOldList = false
                getFollowershipByType()
            }
        }
    }

    /**
     * Both load paths read pageNumber and searchQuery as they are now, so callers set them before
     * calling this method.
     */
    private fun getFollowershipByType() {
        scrollListenerEnabled = false
        when (followershipType) {
            FollowershipType.FOLLOWERS -> getFollowees()
            FollowershipType.FOLLOWEES -> getFollowers()
        }
    }

    override fun onViewAttached(view: FollowershipContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        searchQuery = ""
        lastSearchedQuery = ""
        refreshFollowership()
    }

    override fun onViewStopped() {
        // clear disposes the current subscriptions but keeps the composite usable, so the next
        // onViewStarted can add new ones.
        followershipDisposable.clear()
    }

    override fun setFolloweeMode() {
        followershipType = FollowershipType.FOLLOWEES
    }

    override fun getFollowers() {
        // Clearing first drops any page request still in flight, so its late result cannot append
        // to a refreshed list. Because the composite is shared, this also disposes any pending
        // unfollow or remove subscription.
        followershipDisposable.clear()
        val disposable = repo.getFollowers(pageNumber, searchQuery).subscribeWith(FollowersObserver(this, view))
        followershipDisposable.add(disposable)
    }

    override fun getFollowees() {
        followershipDisposable.clear()
        val disposable = repo.getFollowees(pageNumber, searchQuery).subscribeWith(FolloweesObserver(this, view))
        followershipDisposable.add(disposable)
    }

    override fun refreshFollowership() {
        view.showLoader()
        pageNumber = 1
        clearOldList = true
        getFollowershipByType()
    }

    override fun unfollowUser(userId: Int) {
        // Added without clearing, so the action runs alongside any page load that is in progress.
        val disposable = repo.followUser(userId, FollowState.UNFOLLOWED.value)
            .subscribeWith(UnfollowObserver(userId, this, view))
        followershipDisposable.add(disposable)
    }

    override fun removeFollowee(userId: Int) {
        val disposable = repo.removeFollower(userId).subscribeWith(RemoveFolloweeObserver(userId, this, view))
        followershipDisposable.add(disposable)
    }

    internal fun handleResponse(response: GetFollowershipResponse) {
        lastSearchedQuery = searchQuery
        hasMore = response.hasMore
        // The next scroll increments from the page the server reports, not from the page that was
        // requested.
        pageNumber = response.currentPage
        when {
            // The empty state appears only when there is no search query. An empty search result
            // goes to the later branches, so a search with no matches shows an empty list instead.
            response.items.isEmpty() && searchQuery.isEmpty() -> {
                view.emptyFollowershipState()
            }
            clearOldList -> {
                // The items are copied into a new ArrayList, so the view gets a list separate from
                // the response's own list.
                val list = ArrayList<Followership>().apply {
                    addAll(response.items)
                }
                view.setFollowershipList(list, hasMore)

            }
            else -> view.addToFollowershipList(response.items, hasMore)
        }
        view.setLoaderComplete()
        scrollListenerEnabled = true
    }

    enum class FollowershipType {
        FOLLOWERS, FOLLOWEES
    }
}
