/*
 * Every outcome ends with setFeedLoadingComplete; only a reply with success true removes anything,
 * otherwise the user gets a retry message.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Result of a moderator deleting a post: the post is removed from every list, and the empty state
 * is shown when nothing is left.
 */
class ModDeletePostObserver(
    private val presenter: RecentsPresenterImpl,
    private val feed: Feed,
    private val view: RecentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {

    override fun onApiSuccess(response: SuccessResponse) {
        if (response.success) {
            // Lists drop the post by its id through the PostsEvents stream, not through this view
            // directly.
            PostsEvents.notifyFeedDeleted(feed.id)
            // Checked after the removal is announced, so the empty state follows the list as it
            // stands at that moment.
            if (view.isFeedListEmpty()) {
                view.enableEmptyFeedState()
            }
        } else {
            view.showMessage(R.string.error_again)
        }
        view.setFeedLoadingComplete()
    }

    override fun onApiError() {
        super.onApiError()
        view.showMessage(R.string.error_again)
        view.setFeedLoadingComplete()
    }
}
