/*
 * Handles the server's answer to a request that changes whether the user gets a followed user's
 * posts. A successful reply rebuilds the profile's follow record from the response. A failed reply
 * first runs the base wrapper's error handling, then shows a retry message.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.followership.model.FollowData
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * Result of subscribing to (or unsubscribing from) the posts of a followed user. The profile is
 * shown again either way, so the subscribe icons match what the server holds.
 */
class SubscribeToUserObserver(
    private val subscribe: Int,
    private val presenter: RecentsPresenterImpl,
    private val userProfile: UserProfile,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {

    override fun onApiSuccess(response: PostFollowResponse) {
        // Replaces the whole follow record with the server's copy, so followState and the
        // subscribed flag come from the response, not from the request.
        userProfile.feedFollowingUser = FollowData(
            response.id,
            response.domainId,
            response.followerId,
            response.followeeId,
            response.followState,
            response.is_subscribed
        )
        view.setUserInfo(userProfile)
    }

    override fun onApiError() {
        super.onApiError()
        view.showMessage(R.string.error_again)
        // Redraws with the profile exactly as it was before the request, since userProfile is not
        // changed on this path.
        view.setUserInfo(userProfile)
    }
}
