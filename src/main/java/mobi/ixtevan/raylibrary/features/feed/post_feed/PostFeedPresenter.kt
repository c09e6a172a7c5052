/*
 * Builds multipart requests that create or edit a feed post and runs them through FeedRepository
 * in main-thread coroutines, reporting loading, success and failure to the view. onViewAttached
 * must be called before any click handler, because view is lateinit. Both paths end in
 * processEditAddFeedResponse, and its edit flag picks the postFeedFail(true) variant.
 * onViewStopped cancels requests still running but leaves the scope usable.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed

import android.text.TextUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedResponse
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository

class PostFeedPresenter(private val repo: FeedRepository) : PostFeedContract.Presenter {

    private lateinit var view: PostFeedContract.View
    /**
     * Dispatchers.Main lets the view calls made after each suspending repository call run on the
     * main thread, and SupervisorJob keeps one failed job from cancelling the others.
     */
    private val presenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onViewAttached(view: PostFeedContract.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun onViewStarted() {
        //nothing to do
    }

    override fun onViewStopped() {
        // cancelChildren stops the running post or edit jobs but leaves the scope's job active, so
        // a click after the view restarts can still launch.
        presenterScope.coroutineContext.cancelChildren()
    }

    override fun onPostClicked(
        content: String,
        filePaths: ArrayList<String>,
        isBlurred: Boolean
    ) {
        val post = MultipartPostRequestObject(filePaths)
        post.setStringField("body", content)
        // Every multipart field is a string, so the flag is sent as "1" or "0".
        post.setStringField("is_blurred", if (isBlurred) "1" else "0")
        post.setStringField("domain_id", DomainManager.getActiveDomainId())
        postFeed(post)
    }

    override fun onEditClicked(
        id: Int,
        content: String,
        filesToDelete: ArrayList<Int>?,
        filePaths: ArrayList<String>,
        isBlurred: Boolean
    ) {
        // An id of 0 is rejected as an edit failure before any request is built.
        if (id == 0) {
            view.postFeedFail(true)
            return
        }
        val post = MultipartPostRequestObject(filePaths)
        post.setStringField("feed_item_id", id.toString())
        // Empty content leaves the body field out of the edit request, whereas onPostClicked
        // always sends one.
        if (!TextUtils.isEmpty(content)) {
            post.setStringField("body", content)
        }
        post.setStringField(
            "is_blurred",
            if (isBlurred) "1" else "0"
        )
        if (!filesToDelete.isNullOrEmpty()) {
            for (i in 0 until filesToDelete.size) {
                val fileId = filesToDelete[i]
                // Each id gets an indexed field name: [12, 40] becomes media_to_delete[0]=12 and
                // media_to_delete[1]=40.
                post.setStringField("media_to_delete" + "[" + i + "]", fileId.toString())
            }
        }
        post.setStringField("domain_id", DomainManager.getActiveDomainId())
        // The caller's list is emptied once the edit succeeds, so the same deletions are not
        // sent again on a later edit.
        editFeed(post, filesToDelete)
    }

    private fun postFeed(post: MultipartPostRequestObject) {
        presenterScope.launch {
            view.showContentLoading()
            val response = repo.postFeed(post)
            if (response.succeeded) {
                // Here succeeded is taken to mean a Result.Success, and the feed item it carries
                // may still be null.
                val feed = (response as Result.Success<MetaBaseResponse<FeedResponse>>).data.response.feedItem
                processEditAddFeedResponse(feed, false)
            } else {
                val title = (response as? Result.Error<*>)?.title
                val message = (response as? Result.Error<*>)?.message
                // An error titled "Incomplete Registration" only ends the loading state and shows
                // no failure, while any other error reports both fail and the API error.
                if (title != "Incomplete Registration") {
                    view.postFeedFail()
                    view.postFeedApiError(title, message)
                } else {
                    view.showLoadingComplete()
                }
            }
        }
    }

    private fun editFeed(post: MultipartPostRequestObject, sentFilesToDelete: ArrayList<Int>?) {
        presenterScope.launch {
            view.showContentLoading()
            val response = repo.editFeed(post)
            if (response.succeeded) {
                // The caller's list is cleared only on success, so after a failed edit the same
                // ids remain and are sent again on the next try.
                sentFilesToDelete?.clear()
                val feed = (response as Result.Success<MetaBaseResponse<FeedResponse>>).data.response.feedItem
                processEditAddFeedResponse(feed, true)
            } else {
                val title = (response as? Result.Error<*>)?.title
                val message = (response as? Result.Error<*>)?.message
                view.postFeedFail(true)
                view.postFeedApiError(title, message)
            }
        }
    }

    private fun processEditAddFeedResponse(feed: Feed?, isFromEditAction: Boolean) {
        if (feed == null) {
            // A successful call with no feed item still counts as a failure, in either the edit
            // form or the post form.
            if (isFromEditAction) view.postFeedFail(true) else view.postFeedFail()
        } else {
            view.postFeedSuccess(feed)
        }
    }
}
