/*
 * Standalone extension helpers for views, colours, images, fragments, text links, status tones,
 * flags and geocoding; none of them shares state. Colours come from resources or theme attributes.
 * setGlideImageUrl drives a Glide load and reports its outcome through optional callbacks, and
 * replaceFragment runs a fragment transaction on the host activity. setColorState and
 * setTextColorFromState both use colorRes to turn a ColorState into a colour, and getAddress picks
 * the geocoder API by Android version.
 */
package mobi.ixtevan.raylibrary.utils.kotlin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.HomeFeatureCardBackground
import java.util.Locale

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Multiplies by the screen density and truncates: 16 dp at density 2.0 is 32 px, and 3 dp at
 * density 1.5 is 4.5, which becomes 4.
 */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // An attribute that points at a colour resource leaves that resource's id in resourceId; a
    // literal colour leaves resourceId at 0 and puts its ARGB value in data.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

/**
 * Loads an image URL with Glide. The placeholder shows while loading and when the load fails;
 * onLoadFailed and onLoadSuccess are told the outcome. centerCrop fills the view, cropping the
 * picture.
 */
fun ImageView.setGlideImageUrl(
    url: String?,
    placeholder: Int = R.drawable.place_holder,
    onLoadFailed: (() -> Unit)? = null,
    onLoadSuccess: (() -> Unit)? = null,
    centerCrop: Boolean = false
) {
    // A null or blank URL never reaches Glide: any pending load on the view is cleared first so it
    // cannot later overwrite the placeholder, and onLoadFailed runs at once.
    if (url.isNullOrBlank()) {
        Glide.with(context.applicationContext).clear(this)
        setImageResource(placeholder)
        onLoadFailed?.invoke()
        return
    }
    var request = Glide.with(context.applicationContext)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke()
                // Both callbacks return false, so Glide still sets the error drawable or the
                // loaded image on the view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess?.invoke()
                return false
            }
        })
    // The returned builder is kept rather than relying on centerCrop to change the request in
    // place.
    if (centerCrop) {
        request = request.centerCrop()
    }
    request.into(this)
}

/**
 * Replaces the fragment in the activity's container, sliding in and keeping the old one on the
 * back stack unless told otherwise.
 */
fun Fragment.replaceFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = true) {
    requireActivity().supportFragmentManager.beginTransaction().apply {
        // The four animations are for entering and exiting, plus the reverse pair that runs when
        // the back stack pops.
        setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.back_slide_in_left,
            R.anim.back_slide_out_right
        )
        replace(containerId, fragment)
        // An unnamed entry; back pops it and brings back the previous fragment with the reverse
        // animations.
        if (addToBackStack) addToBackStack(null)
        // commit schedules the transaction rather than running it at once, and it throws if the
        // activity has already saved its state.
        commit()
    }
}

/**
 * Makes each of the given phrases of the text clickable with the matching span; a phrase not
 * found in the text is skipped.
 */
fun TextView.makeLinksWithSpan(links: Array<String>, clickableSpans: Array<ClickableSpan>) {
    val spannableString = SpannableString(text)
    for (i in links.indices) {
        val link = links[i]
        // Only the first occurrence of each phrase gets a span; "terms" in "terms and terms" is
        // linked at index 0 only.
        val start = text.toString().indexOf(link)
        // A phrase with no span at the same index is skipped as well.
        if (start < 0 || i >= clickableSpans.size) continue
        spannableString.setSpan(clickableSpans[i], start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, taps on the spans would not reach their onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

private fun ColorState.colorRes(): Int = when (this) {
    ColorState.SUCCESS -> R.color.color_success
    ColorState.WARNING -> R.color.color_warning
    ColorState.ERROR -> R.color.color_danger
    ColorState.CANCEL -> R.color.color_neutral
    ColorState.OTHER -> R.color.color_neutral
}

/**
 * Colours a status chip: a light tint of the state colour behind text in the state colour.
 */
fun Chip.setColorState(state: ColorState) {
    val color = ContextCompat.getColor(context, state.colorRes())
    // An alpha of 40 out of 255, about 16 percent, over the red, green and blue of the state
    // colour itself.
    chipBackgroundColor = ColorStateList.valueOf(Color.argb(40, Color.red(color), Color.green(color), Color.blue(color)))
    setTextColor(color)
    chipStrokeWidth = 0f
}

fun TextView.setTextColorFromState(state: ColorState) {
    setTextColor(ContextCompat.getColor(context, state.colorRes()))
}

/**
 * Gives the view the theme's tap ripple as its background.
 */
fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    // The attribute resolves to a drawable resource id, which then becomes the background.
    setBackgroundResource(outValue.resourceId)
}

fun View.clearBackground() {
    background = null
}

/**
 * Applies the app config's home card background: gray, transparent, or the card's own.
 */
fun MaterialCardView.applyHomeFeatureBackground() {
    when (AppConfig.homeFeatureCardBackground) {
        HomeFeatureCardBackground.GRAY ->
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_neutral_background))
        HomeFeatureCardBackground.TRANSPARENT -> {
            setCardBackgroundColor(Color.TRANSPARENT)
            // A transparent card gets zero elevation, so no shadow is drawn around it.
            cardElevation = 0f
        }
        HomeFeatureCardBackground.DEFAULT ->
            setCardBackgroundColor(MaterialColors.getColor(this, R.attr.colorSurface))
    }
}

/**
 * The flag emoji of a two-letter country code, e.g. "LB" gives the Lebanese flag; other input is
 * returned as it is.
 */
fun String.toFlagEmoji(): String {
    if (length != 2 || !all { it.isLetter() }) return this
    val code = uppercase(Locale.ROOT)
    // Regional indicator symbol A is U+1F1E6, so 'L' (76) gives 76 - 65 + 0x1F1E6 = U+1F1F1 and
    // 'B' gives U+1F1E7.
    val first = Character.codePointAt(code, 0) - 'A'.code + 0x1F1E6
    val second = Character.codePointAt(code, 1) - 'A'.code + 0x1F1E6
    // Each code point lies above U+FFFF, so toChars returns a surrogate pair and the flag is four
    // UTF-16 chars long.
    return String(Character.toChars(first)) + String(Character.toChars(second))
}

/**
 * Looks up the address at the coordinates and hands the first match to the callback (on Android
 * 13+ asynchronously); nothing is called when there is no match or the lookup fails.
 */
fun Geocoder.getAddress(latitude: Double, longitude: Double, onAddress: (Address) -> Unit) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the listener form is used, which returns at once; maxResults 1 asks
            // for a single address.
            getFromLocation(latitude, longitude, 1) { addresses ->
                addresses.firstOrNull()?.let(onAddress)
            }
        } else {
            // The older call blocks the calling thread until the lookup ends, and it may return
            // null.
            @Suppress("DEPRECATION")
            getFromLocation(latitude, longitude, 1)?.firstOrNull()?.let(onAddress)
        }
    } catch (e: Exception) {
        // No geocoder service or no network: the address stays unknown
    }
}
