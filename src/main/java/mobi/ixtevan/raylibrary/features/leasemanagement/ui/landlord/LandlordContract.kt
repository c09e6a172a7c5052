/*
 * MVP contract for the landlord dashboard. The metadata and revenue observers drive the View, and
 * the Presenter reacts to the revenue range picker.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.MetaDataUnits

interface LandlordContract {

    interface View : BaseApiView {
        /**
         * GetMetaRevenueObserver calls setRevenueLoadingComplete before setRevenueData on success,
         * and calls setRevenueErrorMsg alone on failure.
         */
        fun setRevenueLoading()
        fun setRevenueLoadingComplete()
        fun setRevenueErrorMsg()
        fun setUnits(units: MetaDataUnits)
        fun setIssuesCount(issuesCount: Int)
        fun setRevenueData(revenues: GetLandlordMetaRevenueResponse)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * position is the index of the chosen entry of revenue_overview_options.
         */
        fun onRevenueRangeSelected(selectedRange: Int)
    }
}
