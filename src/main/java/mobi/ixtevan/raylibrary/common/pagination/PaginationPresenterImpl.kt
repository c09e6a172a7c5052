/*
 * Keeps the page number, a more-available flag, a clear-on-next-result flag, a start timestamp and
 * the search text for a paged list, and turns each PaginationResponse into a View call. Subclasses
 * supply callSearchApi to fetch.
 */
package mobi.ixtevan.raylibrary.common.pagination

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.date_time.DateTimeHelper

abstract class PaginationPresenterImpl<T> : PaginationContract.Presenter<T> {
    protected var pageNumber = 1
    protected var hasMore = false
    protected var clearOldList = false
    protected var endingTime: Long = 0
    protected var searchQuery = ""
    protected var lastSearchedQuery = ""

    override fun onViewStarted() {
        setupPagination()
    }

    override fun onScrolledToBottom() {
        incrementPagination()
    }

    open fun callSearchApi() {}

    /**
     * Goes back to page 1 and marks the next result to replace the list; endingTime is taken as
     * the current second.
     */
    protected fun setupPagination() {
        pageNumber = 1
        hasMore = false
        clearOldList = true
        endingTime = DateTimeHelper.getCurrentTimestampSec()
        searchQuery = ""
    }

    protected fun incrementPagination() {
        clearOldList = false
        pageNumber++
    }

    override fun handleResponse(view: PaginationContract.View, response: PaginationResponse, items: List<Any>) {
        handleResponse(view, response, items, R.string.no_items_found)
    }

    fun handleResponse(
        view: PaginationContract.View,
        response: PaginationResponse,
        items: List<Any>,
        errorMsg: Int
    ) {
        hasMore = response.hasMore
        // The response's page replaces the local counter, and lastSearchedQuery records which
        // search text this result answers.
        pageNumber = response.currentPage
        lastSearchedQuery = searchQuery
        if (items.isNotEmpty()) {
            view.setItems(items, hasMore, clearOldList)
        } else {
            view.setError(errorMsg)
        }
    }

    override fun onSearchForText(query: String) {
        searchQuery = query
        // Queries again only when the text differs from the last answered search, so repeating the
        // same query makes no call.
        if (query != lastSearchedQuery) {
            clearOldList = true
            callSearchApi()
        }
    }

    override fun onSearchCleared() {
        searchQuery = ""
        if (lastSearchedQuery.isNotEmpty()) {
            clearOldList = true
            callSearchApi()
        }
    }
}
