/*
 * On success the post's author gets a FeedFollow built from the server's reply, the post is
 * emitted on PostsEvents.onFeedsUpdated, and a followed or unfollowed event is sent for the
 * followee id the server returned.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.model.FeedFollow
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Result of following or unfollowing the author of a post: the new follow state is put on the
 * post and copied to every post of the same author, and the followership listeners are told.
 */
class FollowUserObserver(
    private val followState: Int,
    private val feed: Feed,
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<PostFollowResponse>(view) {

    override fun onApiSuccess(response: PostFollowResponse) {
        // The follow state stored on the post comes from the response, not from the requested
        // followState.
        feed.postedBy.feedFollow = FeedFollow(
            response.id,
            response.followerId,
            response.followeeId,
            response.followState,
            response.is_subscribed
        )
        PostsEvents.onFeedsUpdated.onNext(feed)
        // The branch uses the requested state: FOLLOWED sends notifyFollowedUser, and any other
        // value sends notifyUnfollowedUser.
        if (followState == FollowState.FOLLOWED.value) {
            FollowershipEvents.notifyFollowedUser(response.followeeId)
        } else {
            FollowershipEvents.notifyUnfollowedUser(response.followeeId)
        }
    }

    override fun onApiError() {
        // On error the post keeps its old follow state; only a message is shown.
        super.onApiError()
        view.showMessage(R.string.error_again)
    }
}
