/*
 * API callback for removing a follower: a success broadcasts the removal through
 * FollowershipEvents rather than calling the view, and a false success shows a retry message.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper

/**
 * Result of removing a follower: on success the row is removed through the followership events.
 */
class RemoveFolloweeObserver(
    private val userId: Int,
    private val presenter: FollowershipPresenterImpl,
    private val view: FollowershipContract.View
) : SingleApiWrapper<SuccessResponse>(view) {

    override fun onApiSuccess(response: SuccessResponse) {
        // A response that arrives but reports failure is still shown to the user as an error.
        if (response.success) {
            FollowershipEvents.notifyFollowerRemoved(userId)
        } else {
            view.showMessage(R.string.error_again)
        }
    }
}
