/*
 * Pairs a paged screen with its presenter: the presenter tracks page and search state and answers
 * through View.setItems or setError, while the view reports scroll-to-bottom.
 */
package mobi.ixtevan.raylibrary.common.pagination

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface PaginationContract {

    interface View : BaseApiView {
        fun setItems(items: List<Any>, hasMore: Boolean, clearOldList: Boolean)
        fun setLoadingComplete(notifyAdapter: Boolean = false)
        fun onScrolledToBottom()
        fun setError(errorMessage: Int)
        fun setContentLoading()
    }

    interface Presenter<T> : BasePresenter<T> {
        fun onScrolledToBottom()
        fun handleResponse(view: PaginationContract.View, response: PaginationResponse, items: List<Any>)
        fun onSearchForText(query: String)
        fun onSearchCleared()
    }
}
