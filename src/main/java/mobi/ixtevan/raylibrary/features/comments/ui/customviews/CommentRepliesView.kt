/*
 * A horizontal row holding a primary-coloured label and an indeterminate loader, sized to fill a
 * RecyclerView row. setContent must run before the first tap: it stores the presenter and the
 * CommentReplies, sets the label and indent, and resets the state. A tap swaps the label for the
 * loader, disables the row and hands the view itself to presenter.getReplies. The presenter can
 * then read commentReplies and call setupInitialState.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract

/**
 * The "N more replies" / "load more" row of a comment thread. Tapping it shows a loader and asks
 * the presenter for the next page of replies (or of top-level comments when parentId is null);
 * setupInitialState puts the row back when that fails.
 */
class CommentRepliesView : LinearLayout {

    /**
     * lateinit, so reading it before setContent throws UninitializedPropertyAccessException.
     */
    lateinit var commentReplies: CommentReplies
        private set

    /**
     * Null until setContent, so a tap before then does nothing.
     */
    private var presenter: CommentsContract.Presenter? = null
    private val textView = TextView(context)
    private val loader = ProgressBar(context)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // RecyclerView.LayoutParams extends MarginLayoutParams, which lets setContent set a start
        // margin.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val padding = resources.getDimensionPixelSize(R.dimen.a8_spacing)
        // Vertical padding is half the horizontal: a 16px a8_spacing gives 16px left and right and
        // 8px top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
        // Keeps the TextView's current colour when the theme has no colorPrimary.
        textView.setTextColor(MaterialColors.getColor(this, R.attr.colorPrimary, textView.currentTextColor))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        loader.isIndeterminate = true
        // Twice the padding, so a 16px a8_spacing gives a 32px square loader.
        val loaderSize = padding * 2
        addView(loader, LayoutParams(loaderSize, loaderSize))
        setOnClickListener { onRepliesClicked() }
    }

    fun setContent(presenter: CommentsContract.Presenter, commentReplies: CommentReplies) {
        this.presenter = presenter
        this.commentReplies = commentReplies
        textView.text = commentReplies.repliesCount
        // Indented like the replies it loads (CommentView uses 42px per level).
        (layoutParams as? MarginLayoutParams)?.let {
            // For example, depth 2 gives an 84px start margin. The value is in raw pixels, not dp.
            it.marginStart = 42 * commentReplies.depth
            // Reassigned so the changed margin is applied on the next layout.
            layoutParams = it
        }
        setupInitialState()
    }

    fun setupInitialState() {
        textView.visibility = View.VISIBLE
        loader.visibility = View.GONE
        // Undoes onRepliesClicked, so the row can be tapped again after a failed load.
        isEnabled = true
    }

    private fun onRepliesClicked() {
        val presenter = presenter ?: return
        textView.visibility = View.GONE
        loader.visibility = View.VISIBLE
        // Disabled so that repeated taps cannot request the same page again while it loads.
        isEnabled = false
        presenter.getReplies(this)
    }
}
