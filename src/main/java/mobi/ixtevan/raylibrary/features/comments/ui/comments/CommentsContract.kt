/*
 * Declares the view and presenter contracts for the comments screen. The presenter loads comments
 * page by page and can also poll for them, and it runs the feed, comment and user actions. The
 * view receives results through loading, error, scroll and mode calls. The presenter also
 * implements AddEditCommentFragment.Callback, so the same object handles add and edit results.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView

interface CommentsContract {

  interface View : BaseApiView {
    fun showMessage(type: Int)
    /**
     * This takes a list typed as Any, matching the mixed Comment and CommentReplies list that
     * CommentsAdapter.setComments diffs.
     */
    fun setComments(sortedComments: ArrayList<Any>)
    fun setContentLoading()
    fun setLoadingComplete()
    fun isScrolledToBottom(): Boolean
    fun scrollToBottom()
    fun getModelId(): Int
    fun setupLockedMode()
    fun addComment(itemId: Int, parentId: Int)
    fun exitScreen()
    fun onFeedUpdated(feed: Feed)
    fun onCommentEdited(comment: Comment)
    fun setupFeedMode(feed: Feed)
    fun isLiveCommentsPost(): Boolean
    fun setDisableScreenError()
    fun setError()
    fun toggleAllCommentsContainerVisibility(isVisible: Boolean)
  }

  interface Presenter : BasePresenter<View>, AddEditCommentFragment.Callback {
    fun getInitialComments()
    fun getNextPageComments()
    fun addComment(itemId: Int, parentId: Int)
    /**
     * Only feedId is required. commentId and parentCommentId default to null.
     */
    fun getSingleFeed(
      feedId: Int,
      commentId: Int? = null,
      parentCommentId: Int? = null
    )

    /**
     * The result is nullable, so callers must handle the case where no view is attached.
     */
    fun getView(): BaseApiView?
    fun deleteFeed(feed: Feed)
    fun blurFeed(feed: Feed)
    fun sendTrendingNotification(feed: Feed)
    fun loadCommentsPeriodically()
    fun getReplies(commentRepliesView: CommentRepliesView)
    fun deleteComment(comment: Comment)
    fun modDeleteComment(comment: Comment)
    /**
     * topicId may be null, so the implementation must return a decision even without a topic.
     */
    fun userCanModeratePost(topicId: Int?): Boolean
    fun onModDeletePost(feed: Feed)
    fun onModLockPost(feed: Feed)
    fun blockUser(blockUserId: Int)
  }
}
