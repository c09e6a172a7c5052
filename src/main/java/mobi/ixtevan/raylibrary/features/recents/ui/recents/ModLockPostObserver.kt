/*
 * The local post is marked locked only after the server reports success, and
 * setFeedLoadingComplete runs on every path.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Result of a moderator locking a post: once the server confirms, the post is changed locally and every
 * list showing it is told.
 */
class ModLockPostObserver(
    private val feed: Feed,
    private val presenter: RecentsPresenterImpl,
    private val view: RecentsContract.View
) : SingleApiWrapper<SuccessResponse>(view) {

    override fun onApiSuccess(response: SuccessResponse) {
        if (response.success) {
            // The shared Feed object is changed before notifyFeedUpdated, so listeners receive it
            // already locked.
            feed.setLocked(true)
            PostsEvents.notifyFeedUpdated(feed)
        } else {
            view.showMessage(R.string.feed__failed_to_lock_post)
        }
        view.setFeedLoadingComplete()
    }

    override fun onApiError() {
        super.onApiError()
        // A transport error and a refused lock show the same lock-failure message.
        view.showMessage(R.string.feed__failed_to_lock_post)
        view.setFeedLoadingComplete()
    }
}
