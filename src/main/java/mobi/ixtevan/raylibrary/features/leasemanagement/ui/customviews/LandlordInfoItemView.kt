/*
 * Horizontal LinearLayout tile that inflates its binding into itself while it is constructed. All
 * three constructors call init, so binding is set before setTitle, setIcon or description can use
 * it.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mobi.ixtevan.raylibrary.databinding.ViewLandlordInfoItemBinding

/**
 * A landlord dashboard tile (units, issues): icon, title and a one-line description.
 */
class LandlordInfoItemView : LinearLayout {

    private lateinit var binding: ViewLandlordInfoItemBinding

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
        // 12 dp converted to pixels and truncated. A density of 2.0 gives 24 px; a density of
        // 2.625 gives 31.5, which toInt cuts to 31.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Inflated with this view as parent, so the layout's views become children of the tile and
        // sit inside the orientation and padding set above.
        binding = ViewLandlordInfoItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTitle(@StringRes title: Int) {
        binding.title.setText(title)
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
        }
}
