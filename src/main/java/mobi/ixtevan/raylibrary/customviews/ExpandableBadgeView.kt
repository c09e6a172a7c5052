/*
 * A card holding one text badge whose text, background color and text color can come from XML
 * attributes or from code. Every constructor inflates the layout into this card before reading the
 * styled attributes, and all the setters act on the same inner statusText view.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewExpandableBadgeBinding

class ExpandableBadgeView : CardView {
    private lateinit var binding: ViewExpandableBadgeBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    /**
     * The -1 sentinel stands for a missing attribute. Because -1 as a color int is opaque white, a
     * badgeColor or badgeTextColor set to that value in XML is treated as absent and not applied.
     */
    private fun init(attrs: AttributeSet? = null, defStyleAttr: Int = -1) {
        binding = ViewExpandableBadgeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // get onDemand attributes
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ExpandableBadgeView, defStyleAttr, 0)
        val badgeText = array.getString(R.styleable.ExpandableBadgeView_badgeText)
        val badgeColor = array.getInt(R.styleable.ExpandableBadgeView_badgeColor, -1)
        val badgeTextColor = array.getInt(R.styleable.ExpandableBadgeView_badgeTextColor, -1)
        array.recycle()

        // Blank or missing text is skipped, so the layout's own text remains.
        if (!badgeText.isNullOrBlank()) setText(badgeText)
        if (badgeColor != -1) setColor(badgeColor)
        if (badgeTextColor != -1) setTextColor(badgeTextColor)
    }

    fun setText(badgeText: String) {
        binding.statusText.setText(badgeText)
    }

    fun setColor(@ColorInt badgeColor: Int) {
        binding.statusText.setBackgroundColor(badgeColor)
    }

    fun setTextColor(@ColorInt badgeTextColor: Int) {
        binding.statusText.setTextColor(badgeTextColor)
    }

    /**
     * Applies all three values in one call, without the blank-text and -1 checks that init
     * performs.
     */
    fun setup(badgeText: String, @ColorInt badgeColor: Int, @ColorInt badgeTextColor: Int) {
        binding.statusText.setText(badgeText)
        binding.statusText.setBackgroundColor(badgeColor)
        binding.statusText.setTextColor(badgeTextColor)
    }
}
