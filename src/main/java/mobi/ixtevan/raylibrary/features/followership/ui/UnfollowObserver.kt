/*
 * API callback for unfollowing: the returned follow state decides between broadcasting the
 * unfollow and showing an error message.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse

/**
 * Result of unfollowing a user from the list: listeners (this list and the feed) are told, so
 * the row is removed.
 */
class UnfollowObserver(
    private val userId: Int,
    private val presenter: FollowershipPresenterImpl,
    private val view: FollowershipContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {

    override fun onApiSuccess(response: PostFollowResponse) {
        // Compares with the numeric value of UNFOLLOWED; any other state, such as still following,
        // is treated as a failure.
        if (response.followState == FollowState.UNFOLLOWED.value) {
            FollowershipEvents.notifyUnfollowedUser(userId)
        } else {
            view.showMessage(R.string.error_again)
        }
    }
}
