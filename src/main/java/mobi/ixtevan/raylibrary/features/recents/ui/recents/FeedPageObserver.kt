/*
 * Each feed observer passes its Type here, and the comparison below is the only place that Type is
 * used.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse

/**
 * Common handling of a feed page: the page goes to the presenter when the feed type it was
 * requested for is still the selected one; an error only ends the loading state.
 */
abstract class FeedPageObserver(
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View,
    private val feedType: RecentsPresenterImpl.Type
) : SingleApiWrapper<GetThreadedPostsResponse>(view) {

    override fun onApiSuccess(response: GetThreadedPostsResponse) {
        // Drops stale pages: a request made for ALL that returns after the user switched to NEWS
        // compares ALL with NEWS, fails, and is ignored.
        if (presenter.selectedFeedType == feedType) {
            presenter.handleResponse(response)
        }
    }

    override fun onApiError() {
        super.onApiError()
        view.setFeedLoadingComplete()
    }
}
