/*
 * Data-binding adapters that layouts reach by the attribute names in the annotations: two fading
 * visibility switches, a plain hide switch, an image loader with a placeholder and a chip colour
 * setter. Both fading adapters go through the private fade helper and differ only in what hidden
 * means, GONE or INVISIBLE.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

private const val FADE_DURATION_MS = 200L

/**
 * Shows the view with a fade-in, or removes it (GONE); null counts as hidden.
 */
@BindingAdapter("fadeVisible")
fun View.setFadeVisible(visible: Boolean?) {
    fade(visible == true, View.GONE)
}

/**
 * Like setFadeVisible, but a hidden view keeps its place in the layout (INVISIBLE).
 */
@BindingAdapter("fadeVisibleIf")
fun fadeVisibleIf(view: View, visible: Boolean) {
    view.fade(visible, View.INVISIBLE)
}

/**
 * GONE when the condition holds, VISIBLE otherwise.
 */
@BindingAdapter("hideIf")
fun hideViewIf(view: View, hide: Boolean) {
    view.visibility = if (hide) View.GONE else View.VISIBLE
}

@BindingAdapter("imageUrl")
fun bindImage(imageView: ImageView, url: String?) {
    imageView.setGlideImageUrl(url, R.drawable.place_holder)
}

@BindingAdapter("chipColorState")
fun setChipColorState(chip: Chip, state: ColorState) {
    chip.setColorState(state)
}

/**
 * The visibility is set at once, so the state is settled when this returns; only the alpha is
 * animated on the way in.
 */
private fun View.fade(visible: Boolean, hiddenVisibility: Int) {
    // Stops a fade-in still running from an earlier show. For example, hiding at alpha 0.5 sets
    // alpha to 1 and the hidden visibility, and the next show starts again from 0.
    animate().cancel()
    if (visible) {
        // An already visible view is not faded again but made fully opaque, which also completes a
        // fade that was just cancelled.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
        } else {
            alpha = 1f
        }
    } else {
        alpha = 1f
        visibility = hiddenVisibility
    }
}
