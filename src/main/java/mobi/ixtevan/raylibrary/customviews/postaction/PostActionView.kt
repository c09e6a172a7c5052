/*
 * Shows an action row made of an icon and a title, inflated from a layout and attached to this
 * view. Every constructor calls init, so the binding exists before setupAction or setEnabled can
 * use it. setupAction fills in the icon and title from resources. setEnabled greys out both parts
 * with a neutral colour and restores the theme colours when enabled again.
 */
package mobi.ixtevan.raylibrary.customviews.postaction

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewPostActionBinding

class PostActionView : ConstraintLayout {
    private lateinit var binding: ViewPostActionBinding

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init()
    }

    private fun init() {
        // Passing this with attachToRoot true adds the inflated children straight into this
        // ConstraintLayout.
        binding = ViewPostActionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupAction(
        iconResId: Int,
        titleResId: Int,
    ) {
        binding.actionIcon.setImageResource(iconResId)
        binding.actionTitle.setText(titleResId)
    }

    /**
     * The enabled state is drawn here and not by the children: the title switches between
     * colorOnSurface and the neutral colour.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.actionTitle.setTextColor(
            if (enabled) MaterialColors.getColor(binding.actionTitle, R.attr.colorOnSurface) else ContextCompat.getColor(context, R.color.color_neutral)
        )
        if (enabled) {
            // Clearing the filter shows the icon's own colours again; when disabled it is tinted
            // neutral through SRC_ATOP.
            binding.actionIcon.colorFilter = null
        } else {
            binding.actionIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.color_neutral),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
