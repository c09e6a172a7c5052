/*
 * API callback for the followees request: a page goes to the presenter, and an error runs the base
 * handling and then ends the loader.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.GetFollowershipResponse

/**
 * Receives a page of followees and hands it to the presenter; an error ends the loading state.
 */
class FolloweesObserver(
    private val presenter: FollowershipPresenterImpl,
    private val view: FollowershipContract.View
) : SingleApiWrapper<GetFollowershipResponse>(view) {

    override fun onApiSuccess(response: GetFollowershipResponse) {
        // Success does not end the loader here; that is left to handleResponse.
        presenter.handleResponse(response)
    }

    override fun onApiError() {
        super.onApiError()
        view.setLoaderComplete()
    }
}
