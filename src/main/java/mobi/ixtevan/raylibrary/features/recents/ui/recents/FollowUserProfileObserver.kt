/*
 * The reply's fields, domainId included, become a FollowData on the profile before setUserInfo
 * redraws it; listeners then get a followed or unfollowed event for the profile's userId_2 rather
 * than for an id taken from the reply.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.followership.model.FollowData
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * Result of following or unfollowing the user whose profile is shown: the profile gets the new
 * follow relation and is shown again. On error the profile is shown as it was, which re-enables
 * the follow controls.
 */
class FollowUserProfileObserver(
    private val followState: Int,
    private val presenter: RecentsPresenterImpl,
    private val userProfile: UserProfile,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {

    override fun onApiSuccess(response: PostFollowResponse) {
        // Replaces the previous relation entirely; every field comes from the server reply, so the
        // shown state matches what the server stored.
        userProfile.feedFollowingUser = FollowData(
            response.id,
            response.domainId,
            response.followerId,
            response.followeeId,
            response.followState,
            response.is_subscribed
        )
        view.setUserInfo(userProfile)
        // A requested FOLLOWED gives notifyFollowedUser; every other requested value counts as an
        // unfollow.
        if (followState == FollowState.FOLLOWED.value) {
            FollowershipEvents.notifyFollowedUser(userProfile.userId_2)
        } else {
            FollowershipEvents.notifyUnfollowedUser(userProfile.userId_2)
        }
    }

    override fun onApiError() {
        super.onApiError()
        view.showMessage(R.string.error_again)
        // userProfile is unchanged on this path, so the controls go back to the old relation.
        view.setUserInfo(userProfile)
    }
}
