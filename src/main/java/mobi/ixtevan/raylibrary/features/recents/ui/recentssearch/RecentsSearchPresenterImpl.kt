/*
 * Runs paged account or hashtag searches through the repository and sends either the results or an
 * error message to the attached view. getSearchResults remembers its query and type so that
 * onScrolledToBottom can ask for the next page with the same settings. pageNumber and
 * setupPagination come from the base Presenter. Each call clears the CompositeDisposable first, so
 * only the newest request can report back.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.recents.model.AccountWithFollowRequestStatus
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.features.recents.model.SearchResponse
import mobi.ixtevan.raylibrary.features.recents.model.Tag

class RecentsSearchPresenterImpl @Inject constructor(
    private val repo: RecentsRepository,
    private val disposable: CompositeDisposable
) : RecentsSearchContract.Presenter() {

    /**
     * Set in onViewAttached; a search callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: RecentsSearchContract.View
    private var currentQuery: String = ""
    private var currentType: SearchQueryType = SearchQueryType.ACCOUNT

    override fun onViewAttached(view: RecentsSearchContract.View) {
        this.view = view
    }

    override fun onScrolledToBottom() {
        super.onScrolledToBottom()
        // An empty currentQuery means no search has run yet, so scrolling then requests nothing.
        if(currentQuery.isNotEmpty()) {
            // resetPagination stays false here, so paging goes on from the current pageNumber.
            getSearchResults(currentQuery, currentType)
        }
    }

    fun getSearchResults(
        query: String,
        type: SearchQueryType,
        resetPagination: Boolean = false
    ) {
        if (resetPagination) {
            // setupPagination runs before pageNumber is read below, so a reset request asks for
            // the first page.
            setupPagination()
        }
        currentQuery = query
        currentType = type

        // Disposes any pending request; typing "ab" and then "abc" drops the "ab" response, so it
        // cannot overwrite the newer results.
        disposable.clear()
        if (type == SearchQueryType.HASHTAG) {
            disposable.add(repo.searchByTag(pageNumber, query).subscribeWith(object : DisposableSingleObserver<SearchResponse<Tag>>() {
                override fun onSuccess(response: SearchResponse<Tag>) {
                    // The query goes along with the results so the view knows which text they
                    // belong to.
                    view.onGetSearchResult(response.tags, query)
                }
                override fun onError(e: Throwable) {
                    // A null message becomes an empty string, because the view callback takes a
                    // non-null String.
                    view.onErrorGettingSearchResult(e.message ?: "")
                }
            }))
        } else {
            disposable.add(repo.searchByUser(pageNumber, query).subscribeWith(object : DisposableSingleObserver<SearchResponse<AccountWithFollowRequestStatus>>() {
                override fun onSuccess(response: SearchResponse<AccountWithFollowRequestStatus>) {
                    view.onGetSearchResult(response.accounts, query)
                }
                override fun onError(e: Throwable) {
                    view.onErrorGettingSearchResult(e.message ?: "")
                }
            }))
        }
    }

    /**
     * clear(), unlike dispose(), leaves the CompositeDisposable accepting new subscriptions, so
     * this presenter can still run later searches.
     */
    override fun onViewStopped() {
        disposable.clear()
    }
}
