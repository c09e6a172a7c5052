/*
 * Links the search screen to the shared pagination base classes: the presenter is a
 * PaginationPresenterImpl typed to this View, and the View adds search-result handling on top of
 * PaginationViewImpl.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface RecentsSearchContract {
    abstract class Presenter : PaginationPresenterImpl<View>()

    abstract class View : PaginationViewImpl() {
        abstract fun onSearchSuccess(query: String)

        /**
         * Shows the results found for query (accounts or tags), or the empty message when there
         * are none.
         */
        open fun onGetSearchResult(items: List<Any>?, query: String) {
            onSearchSuccess(query)
            // onSearchSuccess runs first even when nothing is found; a null list and an empty list
            // both show no_items_found.
            if (items.isNullOrEmpty()) {
                setError(R.string.no_items_found)
            } else {
                setItems(items, false, true)
            }
        }

        /**
         * The message is not shown; a failure displays the same no-results text as an empty
         * search.
         */
        open fun onErrorGettingSearchResult(message: String) {
            setError(R.string.no_items_found)
        }
    }
}
