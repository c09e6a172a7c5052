/*
 * Fragment side of the pagination contract that forwards loading, error and item updates to the
 * RecyclerWithLoaderView a subclass returns.
 */
package mobi.ixtevan.raylibrary.common.pagination

import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView

abstract class PaginationViewImpl : BaseFragment(), PaginationContract.View {
    
    abstract fun getRecycler(): RecyclerWithLoaderView

    override fun setContentLoading() {
        getRecycler().setContentLoading()
    }

    override fun setLoadingComplete(notifyAdapter: Boolean) {
        getRecycler().setLoadingComplete(notifyAdapter)
    }

    override fun setError(errorMessage: Int) {
        getRecycler().setError(errorMessage)
    }

    override fun setItems(items: List<Any>, hasMore: Boolean, clearOldList: Boolean) {
        val recycler = getRecycler()
        val adapter = recycler.adapter
        // Items are placed only for a PaginationAdapter. hasMore also decides whether the loading
        // row is appended, and only a cleared list ends the recycler's loading state.
        if (adapter is PaginationAdapter) {
            if (clearOldList) {
                adapter.setList(items, hasMore)
                recycler.setLoadingComplete(false)
            } else {
                adapter.addToList(items, hasMore)
            }
        }
    }
}
