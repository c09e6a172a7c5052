/*
 * Renders a row with a vote count, up and down vote icons, a reply or comment counter and a share
 * icon, bound either to a feed post or to a comment. Each constructor inflates the binding and
 * creates a VotesController, and the up and down vote clicks go straight to it. The two setContent
 * methods then give that controller the item's ids, score and user vote, and set up the reply,
 * share and spacer views. Each bind resets visibility, listeners and share text, so one instance
 * can be rebound to another item. Sharing builds a send intent on every click and may first save
 * the current slider image to the media store.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.makeramen.roundedimageview.RoundedDrawable

import java.io.OutputStream

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController.STATE
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController.STATE.DOWN_VOTED
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController.STATE.UP_VOTED
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ViewVoteCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class VoteCommentView : LinearLayout {

    /**
     * Both are set in init, which every constructor calls, so they exist before any public method
     * runs.
     */
    private lateinit var binding: ViewVoteCommentBinding
    private lateinit var controller: VotesController

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = ViewVoteCommentBinding.inflate(inflater, this, true)
        // The controller receives this view, and the two click listeners below do nothing but
        // forward to it.
        controller = VotesController(this)
        binding.iconUpVote.setOnClickListener {
            controller.onVoteUpClicked()
        }
        binding.iconDownVote.setOnClickListener {
            controller.onVoteDownClicked()
        }
    }

    /**
     * Binds a feed post: the controller gets the post id with a null comment id, the post's score,
     * user vote and lock flag, and notifyVotesChanges as passed. No reply listener is set here;
     * callers attach one through onReplyClicked.
     */
    fun setContentForFeedMode(
        apiView: BaseApiView,
        feed: Feed,
        imageSliderView: ImageSliderView?,
        notifyVotesChanges: Boolean,
        hideReplyButton: Boolean,
    ) {
        val votesController = controller
        votesController.setUpController(
            apiView,
            feed,
            feed.id,
            null,
            feed.score,
            feed.userVote,
            notifyVotesChanges,
            feed.isLocked
        )
        // A childrenCount of zero or less shows the reply label instead of a number, as
        // setCommentsCount decides.
        setCommentsCount(feed.childrenCount)
        // Shows the post spacer and hides the comment spacer, the reverse of comment mode.
        disableViewResizeForCommentsMode()
        showVotesAndShare()
        // The format string is filled with the post body and the active domain's name and two
        // store URLs, read at bind time.
        val shareContent = context.getString(
            R.string.feed__share_post_string,
            feed.body,
            DomainManager.getActiveDomain().name,
            DomainManager.getActiveDomain().playStoreUrl,
            DomainManager.getActiveDomain().appStoreUrl
        )
        // Passing the slider lets a click attach the image shown at that moment.
        setupShare(shareContent, imageSliderView)
        toggleReplyButtonVisibility(hideReplyButton)
    }

    /**
     * Binds a comment: the controller gets itemId as the post id and the comment's own id, never
     * notifies vote changes, and takes isPostLocked as its lock flag.
     */
    fun setContentForCommentMode(
        presenter: CommentsContract.Presenter,
        comment: Comment,
        isPostLocked: Boolean,
        hideReplyButton: Boolean,
        showOnlyReplyButton: Boolean,
    ) {
        val votesController = controller
        votesController.setUpController(
            presenter.getView(),
            comment,
            comment.itemId.toInt(),
            comment.id.toInt(),
            comment.score,
            comment.userVote,
            false,
            isPostLocked
        )
        // Zero forces the reply label, so comment rows never show a child count.
        setCommentsCount(0)
        // Clearing the listeners matters for reused views, which could still hold a listener from
        // an earlier unlocked bind.
        if (isPostLocked) {
            binding.iconComment.setOnClickListener(null)
            binding.commentsCount.setOnClickListener(null)
        } else {
            binding.iconComment.setOnClickListener {
                presenter.addComment(
                    comment.itemId.toInt(),
                    comment.id.toInt()
                )
            }
            binding.commentsCount.setOnClickListener {
                presenter.addComment(
                    comment.itemId.toInt(),
                    comment.id.toInt()
                )
            }
        }
        // Comment rows use 28 dp icons. Feed mode never calls this, so there the icons keep
        // whatever size they already have.
        adjustIconsSize(true)
        enableViewResizeForCommentsMode()
        toggleReplyButtonVisibility(hideReplyButton)
        val shareContent = context.getString(
            R.string.discussion__share_discussion_comment_string,
            comment.content,
            DomainManager.getActiveDomain().name,
            DomainManager.getActiveDomain().playStoreUrl,
            DomainManager.getActiveDomain().appStoreUrl
        )
        setupShare(shareContent)
        // This runs before the reply-only check, so a view that was last bound in reply-only mode
        // gets its icons back, and the check below still decides this bind.
        showVotesAndShare()
        // Reply-only mode hides the votes, both spacers and share, leaving only the reply icon and
        // label, unless hideReplyButton has hidden those too.
        if (showOnlyReplyButton) {
            binding.votesCount.setGone()
            binding.iconUpVote.setGone()
            binding.iconDownVote.setGone()
            binding.shareSpaceComment.setGone()
            binding.shareSpacePost.setGone()
            binding.iconShare.setGone()
        }
    }

    /** Shows the votes and share icons, which a reply-only comment bind hides, again. */
    private fun showVotesAndShare() {
        binding.votesCount.setVisible()
        binding.iconUpVote.setVisible()
        binding.iconDownVote.setVisible()
        binding.iconShare.setVisible()
    }

    /**
     * Both reply views are set explicitly in each branch, so a rebind undoes an earlier hide.
     */
    private fun toggleReplyButtonVisibility(disableReply: Boolean) {
        if (disableReply) {
            binding.commentsCount.visibility = View.GONE
            binding.iconComment.visibility = View.GONE
        } else {
            binding.commentsCount.visibility = View.VISIBLE
            binding.iconComment.visibility = View.VISIBLE
        }
    }

    /**
     * All four icons get the same new square LayoutParams: 28 dp inside a comment, 32 dp
     * otherwise. The default is unused here, because the only call passes true.
     */
    private fun adjustIconsSize(isInsideComment: Boolean = false) {
        val size = if (isInsideComment) {
            S.utils.dipToPixels(28f)
        } else {
            S.utils.dipToPixels(32f)
        }
        val lab = LinearLayout.LayoutParams(size, size)
        binding.iconUpVote.layoutParams = lab
        binding.iconDownVote.layoutParams = lab
        binding.iconComment.layoutParams = lab
        binding.iconShare.layoutParams = lab
    }

    /**
     * Public and not called within this class; CommentsUtils.abbreviatedNumber formats the text.
     */
    fun setVotesCount(count: Int) {
        binding.votesCount.text = CommentsUtils.abbreviatedNumber(count)
    }

    private fun setCommentsCount(number: Int) {
        binding.commentsCount.text =
            if (number > 0) CommentsUtils.abbreviatedNumber(number) else context.getString(R.string.reply)
    }

    /**
     * Replaces any reply listener on both the icon and the label. Calling it after
     * setContentForCommentMode overrides the presenter listener set there.
     */
    fun onReplyClicked(runnable: Runnable) {
        binding.iconComment.setOnClickListener { runnable.run() }
        binding.commentsCount.setOnClickListener { runnable.run() }
    }

    private fun setupShare(shareContent: String, imageSliderView: ImageSliderView? = null) {
        // The intent is rebuilt on each click, so each tap while an image is showing saves a new
        // image to the media store.
        binding.iconShare.setOnClickListener {
            val shareIntent = Intent().apply {
                var type = "text/plain"
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareContent)
                // Add an image if it exists
                val imageView = imageSliderView?.getCurrentImageView()
                if (imageView != null) {
                    val localImageUri = getLocalBitmapUri(imageView)
                    if (localImageUri != null) {
                        putExtra(Intent.EXTRA_STREAM, localImageUri)
                        type = "image/*"
                    }
                }
                setType(type)
            }
            // A null chooser title leaves the system's default heading.
            ContextCompat.startActivity(context, Intent.createChooser(shareIntent, null), null)
        }
    }

    /**
     * Updates the vote count colour and the vote icon tints for the given vote state.
     */
    fun updateUiState(state: STATE) {
        when (state) {
            UP_VOTED -> {
                binding.votesCount.setTextColor(ContextCompat.getColor(context, R.color.color_success))
            }

            // A down vote uses the theme's colorError, and falls back to color_neutral when the
            // theme does not define it.
            DOWN_VOTED -> {
                val defaultErrorColor = ContextCompat.getColor(context, R.color.color_neutral)
                binding.votesCount.setTextColor(
                    MaterialColors.getColor(
                        context,
                        R.attr.colorError,
                        defaultErrorColor
                    )
                )
            }

            else ->
                binding.votesCount.setTextColor(
                    MaterialColors.getColor(
                        binding.votesCount,
                        R.attr.colorOnSurfaceVariant
                    )
                )
        }
        // Any state other than up or down, which is the else branch above, colours the count with
        // colorOnSurfaceVariant resolved from the view's theme and tints both icons gray. SRC_ATOP
        // tints the icon pixels but keeps the icon's alpha shape.
        binding.iconUpVote.setColorFilter(
            ContextCompat.getColor(
                context,
                if (state == UP_VOTED) R.color.color_success else R.color.gray
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.iconDownVote.setColorFilter(
            if (state == DOWN_VOTED) {
                val defaultErrorColor = ContextCompat.getColor(context, R.color.color_neutral)
                MaterialColors.getColor(context, R.attr.colorError, defaultErrorColor)
            } else {
                ContextCompat.getColor(context, R.color.gray)
            },
            PorterDuff.Mode.SRC_ATOP
        )
    }


    /**
     * After either bind, exactly one of the two spacers is visible.
     */
    private fun enableViewResizeForCommentsMode() {
        binding.shareSpacePost.visibility = View.GONE
        binding.shareSpaceComment.visibility = View.VISIBLE
    }

    private fun disableViewResizeForCommentsMode() {
        binding.shareSpacePost.visibility = View.VISIBLE
        binding.shareSpaceComment.visibility = View.GONE
    }


    /**
     * Returns a content URI only when the drawable is a RoundedDrawable. Any other drawable, or a
     * null view, gives null, and the share then carries text only.
     */
    private fun getLocalBitmapUri(imageView: ImageView?): Uri? {
        var bmpUri: Uri? = null
        try {
            val drawable = imageView?.drawable
            if (drawable is RoundedDrawable) {
                val bmp: Bitmap = drawable.sourceBitmap
                // The display name ends in the current time in milliseconds, so repeated shares
                // get distinct names.
                val contentValues = ContentValues()
                contentValues.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    context.getString(R.string.application_name) + "_share_" + System.currentTimeMillis() + ".png"
                )
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                // RELATIVE_PATH only exists from Android Q, so older versions insert without
                // choosing a folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM
                    )
                }
                // If insert returns null, no stream is opened and the null URI is returned.
                bmpUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                var out: OutputStream? = null
                if (bmpUri != null) {
                    out = context.contentResolver.openOutputStream(bmpUri)
                }
                if (out != null) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                }
                out?.close()
                return bmpUri
            }
        } catch (ignored: Exception) {
            // If anything throws after the row was inserted, the partial entry is deleted and the
            // method falls through to return null.
            if (bmpUri != null) {
                context.contentResolver.delete(bmpUri, null, null)
            }
        }
        return null
    }

}
