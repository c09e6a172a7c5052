/*
 * Turns a comment tree into one flat row list for display and formats counts and colours for it.
 * flattenThreadedComments walks the tree depth first, setting each comment's depth and following
 * it with its loaded replies and then, when some replies aren't loaded yet, a CommentReplies row
 * built by addViewMoreRepliesView.
 */
package mobi.ixtevan.raylibrary.features.comments.utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies

object CommentsUtils {
    const val SPACE_BETWEEN_THREAD_LEVELS = 42

    fun flattenThreadedComments(
        context: Context,
        comments: List<Comment>,
        depth: Int = 0
    ): ArrayList<Any> {
        val flattenedComments = ArrayList<Any>()
        for (comment in comments) {
            // precompute depth of each comment to handle indentation properly
            comment.depth = depth

            // handle parent level comment
            flattenedComments.add(comment)

            // handle replies of this parent comment, if any
            if (!comment.comments.isNullOrEmpty()) {
                // Recursion puts each reply subtree directly after its parent, one level deeper,
                // and before the parent's more-replies row.
                flattenedComments.addAll(flattenThreadedComments(context, comment.comments!!, depth + 1))
            }

            addViewMoreRepliesView(context, comment, flattenedComments)
        }
        return flattenedComments
    }

    fun addViewMoreRepliesView(
        context: Context,
        comment: Comment,
        list: ArrayList<Any>,
        index: Int? = null,
        nextPageNumber: Int = 1,
    ) {
        // Example: childrenCount 5 with 2 loaded replies leaves 3 and the plural text; null
        // replies count as 0 loaded, and a result of 0 or less adds no row.
        val remainingRepliesCount = comment.childrenCount - (comment.comments?.size ?: 0)
        if (remainingRepliesCount > 0) {
            // add separate view, asking whether to show more replies
            val text = if (remainingRepliesCount == 1) {
                context.getString(R.string.one_more_reply)
            } else {
                context.getString(R.string.v1_more_replies, remainingRepliesCount)
            }
            val parentId = comment.id.toInt()
            // The row is indented like the replies it stands for.
            val depth = comment.depth + 1
            val item = CommentReplies(parentId, text, nextPageNumber, depth)
            // With an index the row is inserted there, shifting later rows; otherwise it is
            // appended.
            if (index != null) {
                list.add(index, item)
            } else {
                list.add(item)
            }
        }
    }

    /**
     * Negative numbers come back as plain digits with no suffix.
     */
    fun abbreviatedNumber(number: Int): String {
        // Ranges use integer division, so 1500 gives 1K and 250000 gives 250K. Zero falls to "0".
        return when (number) {
            in 1..999 -> "$number"
            in 1000..99999 -> "${number / 1000}K"
            in 100000..999999 -> "${number / 1000}K"
            in 1000000..999999999 -> "${number / 1000000}M"
            in 1000000000..999999999999 -> "${number / 1000000000}B"
            in Int.MIN_VALUE..-1 -> "${number.toString()}"
            else -> "0"
        }
    }

    /**
     * Depth 0 takes the theme's surface colour, depths 1 to 21 cycle through three colours (depth
     * 4 matches depth 1), and deeper levels all get the neutral colour.
     */
    fun getColorForDepth(view: View, depth: Int): Int {
        return when (depth) {
            0 -> MaterialColors.getColor(view, R.attr.colorSurface)

            1, 4, 7, 10, 13, 16, 19 -> ContextCompat.getColor(view.context, R.color.color_neutral_background_secondary)
            2, 5, 8, 11, 14, 17, 20 -> ContextCompat.getColor(view.context, R.color.color_success)
            3, 6, 9, 12, 15, 18, 21 -> ContextCompat.getColor(view.context, R.color.color_neutral_95)

            else -> ContextCompat.getColor(view.context, R.color.color_neutral)
        }
    }
}
