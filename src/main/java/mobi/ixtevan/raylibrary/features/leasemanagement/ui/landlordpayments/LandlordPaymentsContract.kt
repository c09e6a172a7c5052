/*
 * MVP contract of the landlord payments list. Besides display calls, the View answers getStatus
 * and isChecksMode, so the presenter reads the screen's current status and mode from the view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface LandlordPaymentsContract {

    interface View : BaseApiView {
        fun getStatus(): Int
        fun isChecksMode(): Boolean
        fun setContentLoading()
        fun setError(errorMessage: Int)
        fun setPayments(payments: List<Any>, hasMore: Boolean)
        fun addPayments(payments: List<Any>, hasMore: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onScrolledToBottom()
    }
}
