/*
 * Line-height span that switches between two states on successive chooseHeight calls: it collapses
 * one line, then restores the next.
 */
package mobi.ixtevan.raylibrary.utils.spannables

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Set on a line break, makes the next line draw over the line before it, so text aligned to the
 * opposite side (e.g. opening hours) sits on the same row as the text before the break.
 */
class LineOverlapSpan : LineHeightSpan {
    private var originalBottom = 0
    private var originalDescent = 0
    /**
     * Flips on every call, so the span expects its lines to be measured in pairs, with the
     * collapsed line first.
     */
    private var overlap = false

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (overlap) {
            fm.bottom = originalBottom
            fm.descent = originalDescent
            overlap = false
        } else {
            originalBottom = fm.bottom
            originalDescent = fm.descent
            // With bottom equal to top and descent equal to ascent the line takes no height, so
            // the next line starts at the same vertical position.
            fm.bottom = fm.top
            fm.descent = fm.ascent
            overlap = true
        }
    }
}
