/*
 * Success handler for the landlord metadata call. It forwards the unit summary and the issue count
 * to the view; onApiError is not overridden, so errors get SingleApiWrapper's handling.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaDataResponse

/**
 * Puts the landlord's unit and issue counts on the dashboard.
 */
class GetMetaDataObserver(
    private val presenter: LandlordPresenterImpl,
    private val view: LandlordContract.View
) : SingleApiWrapper<GetLandlordMetaDataResponse>(view) {

    override fun onApiSuccess(response: GetLandlordMetaDataResponse) {
        view.setUnits(response.units)
        view.setIssuesCount(response.issuesCount)
    }
}
