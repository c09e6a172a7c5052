/*
 * Replacement span whose getSize and draw use the same width formula, so the drawn pill fills
 * exactly the space reserved for it.
 */
package mobi.ixtevan.raylibrary.utils.spannables

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws the spanned text as a tag: on a rounded background of its own colour, with the given
 * horizontal padding on each side.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val padding: Float
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left unchanged, so the line keeps the height of the surrounding text.
        if (text == null) return 0
        // e.g. text 50px wide with a padding of 8 reserves 66px.
        return (paint.measureText(text, start, end) + 2 * padding).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        val width = paint.measureText(text, start, end)
        val rect = RectF(x, top.toFloat(), x + width + 2 * padding, bottom.toFloat())
        // Half the line height as the corner radius makes both ends fully round.
        val radius = (bottom - top) / 2f
        // The paint is shared with the rest of the line, so its colour is put back after drawing.
        val originalColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = originalColor
    }
}
