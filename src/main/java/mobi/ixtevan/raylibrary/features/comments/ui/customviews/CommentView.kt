/*
 * Renders one comment row in a threaded list. setContent stores the comment, callback, current
 * user and lock flag, then fills in the name, date, action menu, body, audio, depth colour, vote
 * bar, moderator badge and indent. Menu taps go through onMenuItemClick to the host's Callback;
 * block and moderator delete first show a confirmation dialog. Click handlers read the lateinit
 * fields, so setContent must run before the user can tap. Tapping the name opens a profile or post
 * list, depending on AppConfig.profileViewMode.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.ViewCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.date_time.DateTimeHelper

class CommentView : RelativeLayout, PopupMenu.OnMenuItemClickListener {

    /**
     * Hands the user's chosen actions to the host; the view itself never edits, deletes, reports
     * or blocks anything.
     */
    interface Callback {
        fun onEditCommentClicked(comment: Comment)
        fun onDeleteCommentClicked(comment: Comment)
        fun onReportCommentClicked(comment: Comment)
        /**
         * Receives null when the comment's userId string is not a valid integer, because the
         * caller uses toIntOrNull.
         */
        fun onBlockUserClicked(blockUserId: Int?)
        fun modDeleteComment(comment: Comment)
    }

    private var isPostLocked = false
    /**
     * These lateinit fields are only assigned in setContent, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentUser: User
    private lateinit var currentUserId: String
    private lateinit var binding: ViewCommentBinding
    private lateinit var comment: Comment
    private lateinit var callback: Callback

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this, so binding is always set before setContent. Inflating with
     * attachToRoot true makes the layout a child of this RelativeLayout.
     */
    private fun init() {
        val inflater = LayoutInflater.from(getContext())
        val view = ViewCommentBinding.inflate(inflater, this, true)
        binding = view
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setContent(
        presenter: CommentsContract.Presenter, comment: Comment, callback: Callback,
        currentUser: User, isPostLocked: Boolean, hideReplyButton: Boolean,
        userCanModeratePost: Boolean, isFeedMode: Boolean
    ) {
        this.comment = comment
        this.callback = callback
        this.currentUser = currentUser
        // The id is kept as a string because comment.userId is compared as a string in setActions
        // and shouldShowDeleteAsModerator.
        currentUserId = "${currentUser.id}"
        this.isPostLocked = isPostLocked
        // Shows the unknown_user text when either postedBy or its displayName is null.
        binding.userName.text = comment.postedBy?.displayName ?: binding.root.context.getString(R.string.unknown_user)
        binding.userName.setOnClickListener {
            openProfile()
        }
        // These steps run after the fields above are assigned, because setActions reads
        // isPostLocked and currentUserId.
        setPostedAtDate()
        setActions(userCanModeratePost)
        setCommentBody()
        setCommentAudio()

        // coloring each nested view in a different color
        binding.coloredTag.setBackgroundColor(
            CommentsUtils.getColorForDepth(
                binding.coloredTag, comment
                    .depth
            )
        )
        binding.commentStatus.visibility = if (comment.isEdited) View.VISIBLE else View.GONE
        // The last flag is true only in feed mode when the app is not using the threaded feed
        // style.
        binding.voteCommentView.setContentForCommentMode(
            presenter, comment, isPostLocked, hideReplyButton,
            isFeedMode && !AppConfig.isThreadedFeedStyle
        )
        binding.voteCommentView.visibility = View.VISIBLE
        binding.bottomMargin.visibility = View.GONE
        binding.moderatorBadge.visibility = if (comment.moderatorComment) View.VISIBLE else View.GONE

        // Manage nested views margins
        val layout = binding.root.layoutParams as LayoutParams
        // The indent grows by 42 pixels per level of depth. For example, depth 0 gives no margin
        // and depth 3 gives 126.
        val left = 42 * comment.depth
        layout.marginStart = left
        binding.root.layoutParams = layout
    }

    private fun setCommentBody() {
        // A deleted comment reads "[removed]" when deletedBy is set and differs from the poster's
        // userId, and "[deleted]" otherwise. For example, deletedBy null gives "[deleted]". The
        // early return skips the normal styling.
        if (comment.isDeleted) {
            binding.commentBody.text = "[" + context.getString(
                if (comment.deletedBy != null && comment.deletedBy != comment
                        .postedBy?.userId
                ) R.string.removed else R.string
                    .deleted
            ) + "]"
            binding.commentBody.setTextColor(ContextCompat.getColor(context, R.color.gray))
            binding.commentBody.setTypeface(null, Typeface.ITALIC)
            return
        }

        // The colour and typeface are reset here because an earlier setContent call on this view
        // may have left them grey and italic.
        binding.commentBody.text = comment.content
        binding.commentBody.setTextColor(
            MaterialColors.getColor(
                binding.commentBody,
                R.attr.colorOnSurface
            )
        )
        binding.commentBody.setTypeface(null, Typeface.NORMAL)
    }

    private fun setPostedAtDate() {
        // A createdAt of zero or below is treated as missing, so the date line is hidden.
        if (comment.createdAt <= 0) {
            binding.postedAtDate.visibility = View.GONE
            return
        }
        binding.postedAtDate.visibility = View.VISIBLE
        binding.postedAtDate.text = DateTimeHelper.getLastActionTimeText((binding.root.context), comment.createdAt)
    }

    @SuppressLint("NonConstantResourceId")
    private fun setActions(userCanModeratePost: Boolean) {
        // Deleted comments offer no actions, so no menu is built.
        if (comment.isDeleted) {
            binding.commentActions.visibility = View.GONE
            return
        }

        binding.commentActions.visibility = View.VISIBLE
        val ctx = context
        // A fresh popup is built on each setContent call and anchored to the actions button.
        val popupMenu = PopupMenu(ctx, binding.commentActions)
        // The author gets actions_menu; everyone else gets report_menu.
        val menuId = if (comment.userId == currentUserId) R.menu.actions_menu else R.menu.report_menu
        popupMenu.inflate(menuId)

        if (shouldShowDeleteAsModerator(userCanModeratePost)) {
            // The added item uses MOD_DELETE_COMMENT as its id, which onMenuItemClick later
            // matches.
            popupMenu.menu.add(0, MOD_DELETE_COMMENT, 0, R.string.delete_as_moderator)
        }

        // On a locked post the author can no longer edit, but the rest of their menu stays.
        if (isPostLocked) {
            if (comment.userId == currentUserId) {
                popupMenu.menu.removeItem(R.id.edit_menu_item)
            }
        }
        popupMenu.setOnMenuItemClickListener(this)

        binding.commentActions.setOnClickListener {
            popupMenu.show()
        }
    }



    @SuppressLint("NonConstantResourceId")
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.edit_menu_item) {
            callback.onEditCommentClicked(comment)
            return true
        }

        if (id == R.id.delete_menu_item) {
            callback.onDeleteCommentClicked(comment)
            return true
        }

        if (id == R.id.report_menu_item) {
            callback.onReportCommentClicked(comment)
            return true
        }

        if (id == R.id.block_menu_item) {
            // Blocking only happens from the positive button's lambda, so cancelling the dialog
            // blocks no one.
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                context, "", context.getString(R.string.feed__block_user_message),
                context.getString(R.string.block), {  callback.onBlockUserClicked(comment.userId.toIntOrNull()) }, context.getString(R.string.cancel), null
            )
            return true
        }

        // This is the item added in setActions when shouldShowDeleteAsModerator was true.
        if (id == MOD_DELETE_COMMENT) {
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                context, "",
                context.getString(R.string.are_you_sure_you_want_to_delete_this_comment), context.getString(R.string.delete_as_moderator),{
                callback.modDeleteComment(comment)
            }, context.getString(R.string.cancel), null)
            return true
        }

        return false
    }

    private fun setCommentAudio() {
        if (comment.isDeleted) {
            binding.recordedAudioView.visibility = View.GONE
            return
        }
        // Recorded audio is shown read-only; the `!!` follows the null check on the same property.
        if (comment.audio != null) {
            binding.recordedAudioView.visibility = VISIBLE
            binding.recordedAudioView.setupView(comment.audio!!)
            binding.recordedAudioView.hideDeleteButton()
        } else {
            binding.recordedAudioView.visibility = View.GONE
        }
    }

    /**
     * Returns true only when the user can moderate this post, the comment is someone else's, and
     * their moderator settings grant canDeleteComments.
     */
    private fun shouldShowDeleteAsModerator(userCanModeratePost: Boolean): Boolean {
        return userCanModeratePost && comment.userId != currentUserId && currentUser.moderatorSettings != null && currentUser.moderatorSettings?.canDeleteComments == true
    }

    private fun openProfile() {
        // NOT_ALLOWED leaves the tap doing nothing.
        when (AppConfig.profileViewMode) {
            ProfileViewMode.NOT_ALLOWED -> {
                // Cannot navigate to the profile
            }

            ProfileViewMode.FEED_POSTS -> {
                // Passes the name as displayed, which may be the unknown_user text, and an empty
                // string when there is no image.
                FragmentContainerActivity.openFragment(
                    context, UserPostsFragment.newInstance(
                        comment.userId,
                        binding.userName.text.toString(),
                        getUserImage() ?: ""))
            }

            ProfileViewMode.PROFILE_FIELDS ->
                RayProfileActivity.openUserProfile(context, User(comment))
        }
    }

    private fun getUserImage(): String? {
        return comment.postedBy?.image
    }

    companion object {
        /**
         * This one constant is used both to add the moderator menu item and to recognise it when
         * clicked.
         */
        const val MOD_DELETE_COMMENT = 111
    }

}
