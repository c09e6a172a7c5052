/*
 * Shows a single flat list that mixes Comment entries and CommentReplies entries, choosing the
 * view type from each entry's runtime class. Comment rows are bound with the presenter, the
 * callback, the user profile read once at construction, and the lock, reply, moderation and feed
 * flags. Reply rows are bound with only the presenter and their CommentReplies. The list is
 * replaced with a DiffUtil pass or patched one comment at a time.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsDiffUtil
import mobi.ixtevan.raylibrary.utils.S

class CommentsAdapter(
  private val presenter: CommentsContract.Presenter,
  private val commentsCallback: CommentView.Callback,
  var isPostLocked: Boolean,
  var hideReplyButton: Boolean = false,
  private val userCanModeratePost: Boolean = false,
  private val isFeedMode: Boolean
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val typeComment = 1
  private val typeCommentReplies = 2
  private val currentUser = S.prefs.getUserProfile()
  private var dataSet: ArrayList<Any> = ArrayList()

  override fun getItemCount(): Int = dataSet.size

  override fun getItemViewType(position: Int): Int {
    // Any entry that is not a CommentReplies is treated as a Comment, and the cast in
    // onBindViewHolder throws for any other type.
    if (dataSet[position] is CommentReplies) {
      return typeCommentReplies
    }
    return typeComment
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == typeCommentReplies) {
      val repliesView = CommentRepliesView(parent.context)
      return CommentRepliesViewHolder(repliesView)
    }
    val commentView = CommentView(parent.context)
    return CommentViewHolder(commentView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is CommentRepliesViewHolder) {
      holder.repliesView.setContent(presenter, dataSet[position] as CommentReplies)
    } else {
      holder as CommentViewHolder
      holder.commentView.setContent(
        presenter,
        dataSet[position] as Comment,
        commentsCallback,
        currentUser,
        isPostLocked,
        hideReplyButton,
        userCanModeratePost,
        isFeedMode
      )
    }
  }

  fun setComments(newDataSet: List<Any>) {
    // The diff must be calculated before dataSet is cleared, because dataSet is the same list that
    // is then refilled in place.
    val result = DiffUtil.calculateDiff(CommentsDiffUtil(dataSet, newDataSet))
    dataSet.clear()
    dataSet.addAll(newDataSet)
    result.dispatchUpdatesTo(this)
  }

  /**
   * Replaces only the first Comment whose id matches and refreshes that row. Reply entries are
   * skipped, and nothing happens if no id matches.
   */
  fun updateComment(updatedComment: Comment) {
    for ((index, itemComment) in dataSet.withIndex()) {
      if (itemComment is Comment) {
        if (itemComment.id == updatedComment.id) {
          dataSet[index] = updatedComment
          notifyItemChanged(index)
          return
        }
      }
    }
  }

  class CommentViewHolder(val commentView: CommentView) :
    RecyclerView.ViewHolder(
      commentView
    )

  class CommentRepliesViewHolder(val repliesView: CommentRepliesView) :
    RecyclerView.ViewHolder(repliesView)

}
