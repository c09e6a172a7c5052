/*
 * MVP contract of the landlord dues list: the Presenter loads dues per tab and page, and the View
 * renders them.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface LandlordDuesContract {

    interface View : BaseApiView {
        fun setContentLoading()
        fun setError(errorMessage: Int)

        /**
         * dues are activity items with month headers between them, as RecentsUtils sorts them.
         */
        fun setDues(dues: List<Any>, hasMore: Boolean)
        /**
         * hasMore tells the view whether reaching the bottom, reported through onScrolledToBottom,
         * can still load another page.
         */
        fun addDues(dues: List<Any>, hasMore: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 1 outstanding, 2 collected.
         */
        fun onTabSelected(tabIndex: Int)
        fun onScrolledToBottom()
    }
}
