/*
 * Forwarding wrappers that give each coworking helper its other calling style, extension or plain
 * function, and pass every argument through unchanged, so all behaviour lives in the target.
 * Kotlin picks the target by parameter list, so no wrapper calls itself. The two Date forms differ
 * only in nullability, which erases to the same JVM signature, hence the separate JvmName.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import android.widget.ImageView
import android.widget.TextView
import java.util.Date
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel

/**
 * Receiver forms and plain-call forms of the coworking helpers, for callers that use the other
 * form than the one declared next to the binding adapters.
 */

/**
 * The date's wall time read in [timeZone], formatted in UTC for the API; null for a null date.
 */
fun Date?.convertLocationTimezoneToUTC(timeZone: String): String? =
    convertLocationTimezoneToUTC(this, timeZone)

/**
 * Same as the nullable form; a date always gives a string.
 */
@JvmName("convertLocationTimezoneToUTCNonNull")
fun Date.convertLocationTimezoneToUTC(timeZone: String): String =
    convertLocationTimezoneToUTC(this, timeZone)!!

/**
 * An extension caller who leaves out the last two arguments gets no default image and the
 * colorOnSurface theme attribute.
 */
fun ImageView.bindDirectionInfoImage(
    iconName: String?,
    defaultImageId: Int? = null,
    colorAttr: Int = R.attr.colorOnSurface
) = bindDirectionInfoImage(this, iconName, defaultImageId, colorAttr)

/**
 * Plain form of the extension; a null item reaches it unchanged.
 */
fun setPaymentTypeIcon(imageView: ImageView, item: PaymentModel?) = imageView.setPaymentTypeIcon(item)

fun bindPaymentMethod(textView: TextView, paymentModel: PaymentModel?, emptyText: String) =
    textView.bindPaymentMethod(paymentModel, emptyText)

/**
 * Whole days between two instants given as a millisecond difference, rounded up and never
 * negative: 36 hours gives 2.
 */
fun getDayDifferenceAbsCeil(millis: Long): Int = millis.dayDifferenceAbsCeil

/**
 * Signed fractional days of a millisecond difference: 36 hours gives 1.5.
 */
fun getDayDifferenceDecimal(millis: Long): Double = millis.dayDifferenceDecimal
