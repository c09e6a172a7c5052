/*
 * The cut can only be measured on a finished layout. So the text is first set with no line limit,
 * and the shortening runs in a posted task. The limit stays lifted afterwards, which lets the
 * restored full text show every line.
 */
package mobi.ixtevan.raylibrary.features.notifications.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import mobi.ixtevan.raylibrary.R

/**
 * Shows text cut to maxLines; when it is longer and viewMore is set, a "Read more" link at the
 * end shows the whole text.
 */
fun TextView.setResizableText(fullText: String, maxLines: Int, viewMore: Boolean) {
    text = fullText
    if (!viewMore) {
        this.maxLines = maxLines
        return
    }
    this.maxLines = Int.MAX_VALUE
    post {
        val layout = layout ?: return@post
        if (layout.lineCount <= maxLines) {
            return@post
        }
        val readMore = context.getString(R.string.read_more)
        // The label length plus 4 more characters is taken off the end of line maxLines, to leave
        // room for the appended "… ". For example, a line end of 120 with a 9-character label
        // gives a cut of 107. Very short text floors the cut at 0.
        val cut = (layout.getLineEnd(maxLines - 1) - readMore.length - 4).coerceAtLeast(0)
        val shortText = SpannableStringBuilder(fullText.substring(0, cut).trimEnd())
            .append("… ")
        val start = shortText.length
        shortText.append(readMore)
        shortText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@setResizableText.text = fullText
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, shortText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = shortText
        movementMethod = LinkMovementMethod.getInstance()
    }
}
