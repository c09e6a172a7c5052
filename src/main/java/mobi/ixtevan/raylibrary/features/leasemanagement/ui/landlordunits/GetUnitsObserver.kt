/*
 * Callback for one page of landlord units. On failure it runs SingleApiWrapper's handling first,
 * then shows no_items_found as the list error.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordUnitsResponse

/**
 * Hands a page of landlord units to the pagination presenter, which fills or extends the list.
 */
class GetUnitsObserver(
    private val presenter: LandlordUnitsPresenterImpl,
    private val view: LandlordUnitsContract.View
) : SingleApiWrapper<GetLandlordUnitsResponse>(view) {

    override fun onApiSuccess(response: GetLandlordUnitsResponse) {
        // The response is passed whole and again as its item list, so handleResponse gets the page
        // data alongside the items.
        presenter.handleResponse(view, response, response.items)
    }

    override fun onApiError() {
        super.onApiError()
        view.setError(mobi.ixtevan.raylibrary.R.string.no_items_found)
    }
}
