package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

/**
 * Search screen contract, built on the shared pagination presenter and view.
 */
interface RecentsSearchContract {
    abstract class Presenter : PaginationPresenterImpl<View>()

    abstract class View : PaginationViewImpl() {
        /**
         * Called with the query once a search succeeds.
         */
        abstract fun onSearchSuccess(query: String)
    }
}
