/*
 * On success it ends the revenue loading state before giving the response to the view. On failure
 * it runs SingleApiWrapper's default error handling first, then switches the revenue area to its
 * error message.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse

/**
 * Shows the revenue of the selected range, or the empty revenue state when it cannot be loaded.
 */
class GetMetaRevenueObserver(
    private val presenter: LandlordPresenterImpl,
    private val view: LandlordContract.View
) : SingleApiWrapper<GetLandlordMetaRevenueResponse>(view) {

    override fun onApiSuccess(response: GetLandlordMetaRevenueResponse) {
        view.setRevenueLoadingComplete()
        view.setRevenueData(response)
    }

    override fun onApiError() {
        super.onApiError()
        view.setRevenueErrorMsg()
    }
}
