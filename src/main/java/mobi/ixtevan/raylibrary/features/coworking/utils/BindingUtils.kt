/*
 * Data-binding adapters for the coworking booking screens, each turning one model value into text,
 * icons, chip styling or visibility on the view it is bound to. Layouts name an adapter through
 * its attribute string, and data binding calls it whenever a bound value changes, so no adapter
 * keeps state between calls. The payment adapters read only the first entry of a payments list.
 * Dates and durations are formatted through StringDateConverter, NumberFormat or SimpleDateFormat
 * using LanguageHandler's current locale. On missing input some adapters hide the view with
 * setGone, some show placeholder text and some leave the view as it was.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.PictureDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.caverock.androidsvg.SVG
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingPayment
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.IconIdentifier
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.utils.spannables.RoundedBackgroundSpan

@BindingAdapter("paymentImage")
fun ImageView.setPaymentTypeIcon(item: PaymentModel?) {
    // A null item leaves the previous image in place. A non-blank card brand takes priority over
    // imageIcon, so an item that has both shows the brand drawable.
    item?.let {
        if (!it.cardBrand.isNullOrBlank()) {
            setImageDrawable(
                CreditCard.getCreditCardDrawable(
                    context,
                    it.cardBrand,
                    true
                )
            )
        } else {
            setImageResource(it.imageIcon)
        }
    }
}

@BindingAdapter(value = ["paymentType"])
fun bindPaymentType(textView: TextView, payments: List<CoworkingPayment>?) {
    val context = textView.context
    // Only the first payment decides the label, and the view is hidden when there is none or its
    // method is null.
    if (payments.isNullOrEmpty() || payments[0].paymentMethod == null) {
        textView.setGone()
    } else {
        // Every method other than 5 counts as prepaid, so 1 and 2 and any unknown value all show
        // the prepaid string.
        textView.text = when (payments[0].paymentMethod) {
            // Postpaid (on-demand) payment
            5 -> context.getString(
                R.string.postpaid
            )
            else -> context.getString(R.string.prepaid)
        }
    }
}


@BindingAdapter(value = ["paymentMethodIcon"])
fun bindPaymentMethodIcon(imageView: ImageView, payments: List<CoworkingPayment>?) {
    // A missing first payment or method hides the icon instead of showing a fallback image.
    if (payments.isNullOrEmpty() || payments[0].paymentMethod == null) {
        imageView.setGone()
    } else {
        // 1 = subscription credits, 2 = card, 5 = postpaid
        val resId = when (payments[0].paymentMethod) {
            1 -> R.drawable.icon_credits
            2 -> R.drawable.ic_card_payment
            5 -> R.drawable.ic_billling_outlined
            else -> R.drawable.ic_error
        }
        imageView.setImageResource(resId)
    }
}

@BindingAdapter(value = ["paymentInfo"])
fun bindPaymentInfo(textView: TextView, payments: List<CoworkingPayment>?) {
    val context = textView.context
    // With no payment or no method the booking is shown as free instead of being hidden.
    if (payments.isNullOrEmpty() || payments[0].paymentMethod == null) {
        textView.text = context.getString(R.string.free)
    } else {
        textView.text = when (payments[0].paymentMethod) {
            // For method 1 the amount is passed as the first format argument and the currency as
            // the second, while methods 5 and 2 pass currency first. The visible order therefore
            // depends on how resource_price_total places its arguments.
            1 -> context.getString(
                R.string.resource_price_total,
                payments[0].amount.toString(),
                payments[0].currency
            )
            5 -> context.getString(
                R.string.resource_price_total,
                payments[0].currency,
                payments[0].amount.toString()
            )
            2 -> context.getString(
                R.string.resource_price_total,
                payments[0].currency,
                payments[0].amount.toString()
            )
            else -> "NA"
        }
    }
}

@BindingAdapter(value = ["paymentMethodType"])
fun bindPaymentMethodType(textView: TextView, payments: List<CoworkingPayment>?) {
    val context = textView.context
    // Same first-payment rule as bindPaymentInfo: no payment or no method reads as free.
    if (payments.isNullOrEmpty() || payments[0].paymentMethod == null) {
        textView.text = context.getString(R.string.free)
    } else {
        textView.text = when (payments[0].paymentMethod) {
            1 -> context.getString(
                R.string.subscription_credits
            )
            2 -> context.getString(
                R.string.credit_card
            )
            5 -> context.getString(
                R.string.postpaid
            )
            else -> "NA"
        }
    }
}

@BindingAdapter(value = ["bookmarkIcon"])
fun bindBookmarkStatusImage(imageView: ImageView, coworking: Coworking?) {
    // A null coworking leaves both image and content description unchanged.
    coworking?.let { cw ->
        val context = imageView.context
        if (cw.isBookmarked) {
            imageView.setImageResource(R.drawable.ic_bookmark_active)
            // The content description changes together with the icon, so accessibility services
            // read the same state that is drawn.
            imageView.contentDescription = context.getString(R.string.bookmark)
        } else {
            imageView.setImageResource(R.drawable.ic_bookmark_inactive)
            imageView.contentDescription = context.getString(R.string.unbookmark)
        }
    }
}

/**
 * requireAll = false lets a layout set only directionInfoIcon. In that case defaultImageId is null
 * and colorAttr stays colorOnSurface, so a failed load hides the view.
 */
@BindingAdapter(value = ["directionInfoIcon", "defaultImageId", "colorAttr"], requireAll = false)
fun bindDirectionInfoImage(
    imageView: ImageView,
    iconName: String?,
    defaultImageId: Int? = null,
    colorAttr: Int = R.attr.colorOnSurface
) {
    // A null or blank name skips loading entirely and goes straight to the fallback below.
    iconName?.let { nonNullIconName ->
        if (nonNullIconName.isNotBlank()) {
            try {
                // The icon is read from the assets folder as svg-outlined/<name>.svg. For example,
                // the name "wifi" opens svg-outlined/wifi.svg, and a missing file throws
                // IOException.
                val reader =
                    BufferedReader(InputStreamReader(imageView.context.assets.open("svg-outlined/$nonNullIconName.svg"), Charsets.UTF_8))
                val svgSource = reader.use { it.readText() }

                val typedValue = TypedValue()
                // Resolves the theme attribute to a packed ARGB colour in typedValue.data, with
                // resolveRefs set to true.
                imageView.context.theme.resolveAttribute(colorAttr, typedValue, true)
                // Masking with 0xFFFFFF drops the alpha byte so the colour fits an SVG fill. For
                // example, data 0xFF1C1B1F becomes "#1C1B1F".
                val colorString = String.format("#%06X", 0xFFFFFF and typedValue.data)
                // Inserts the fill attribute into every path element by plain text replacement,
                // which tints all paths with the theme colour.
                val svg = svgSource.replace("<path", "<path fill=\"$colorString\"")

                val svgImage = SVG.getFromString(svg)
                val picture = svgImage.renderToPicture()
                val drawable = PictureDrawable(picture)
                imageView.setImageDrawable(drawable)
                // Returning here skips the fallback, so the default image is used only when
                // loading failed or no name was given.
                return
            } catch (e: IOException) {
                // Only IOException is caught. A read failure is logged, and the code then falls
                // through to the default image or hides the view.
                Log.e("SVGLoader", "SVG file not found: $nonNullIconName", e)
            }
        }
    }

    // Fallback logic if the icon could not be loaded or didn't exist
    if (defaultImageId != null) {
        imageView.setImageResource(defaultImageId)
    } else {
        imageView.setGone()
    }
}

@BindingAdapter(value = ["bookingInfoIconTitle"])
fun bindBookingInfoIconTitle(textView: TextView, title: String) {
    // The title parameter is non-null, so only an empty string hides the view. A blank string of
    // spaces is still shown.
    if (title.isEmpty()) {
        textView.setGone()
    } else {
        textView.text = title
    }
}

@BindingAdapter(value = ["bookingStatus"])
fun bindStatus(chip: Chip, status: MyBookingStatus?) {
    // A null status leaves the chip's colour and text unchanged.
    status?.let {
        val context = chip.context
        when (it) {
            MyBookingStatus.PENDING -> {
                chip.setColorState(ColorState.WARNING)
                chip.text = context.getString(R.string.pending)
            }

            MyBookingStatus.ACTIVE -> {
                chip.setColorState(ColorState.SUCCESS)
                chip.text = context.getString(R.string.confirmed)
            }

            MyBookingStatus.CANCELLED -> {
                chip.setColorState(ColorState.CANCEL)
                chip.text = context.getString(R.string.canceled)
            }

            // Completed bookings share the success colour and "confirmed" label with active ones,
            // so the chip cannot tell them apart.
            MyBookingStatus.COMPLETED -> {
                chip.setColorState(ColorState.SUCCESS)
                chip.text = context.getString(R.string.confirmed)
            }

            MyBookingStatus.REJECTED -> {
                chip.setColorState(ColorState.ERROR)
                chip.text = context.getString(R.string.rejected)
            }

            // UNKNOWN sets nothing, so a recycled chip keeps whatever colour and text it had
            // before.
            MyBookingStatus.UNKNOWN -> {
            }
        }
    }
}

/**
 * requireAll = true means data binding calls this only when a layout sets all three attributes.
 */
@BindingAdapter(value = ["bookDate", "bookEndDate", "bookingType"], requireAll = true)
fun bindBookDate(textView: TextInputEditText, date: Date?, endDate: Date?, bookingType: BookingType?) {
    val context = textView.context
    val spannable = SpannableStringBuilder()

    // With no start date, the field shows a prompt: "select start date" for the recurring booking
    // types and "select date" for DAILY, null and any other type.
    if (date == null) {
        textView.setText(
            context.getString(when (bookingType) {
                BookingType.WEEKLY,
                BookingType.MONTHLY,
                BookingType.QUARTERLY,
                BookingType.YEARLY -> R.string.select_start_date
                else -> R.string.select_date
            })
        )
    } else {
        spannable.append(StringDateConverter.dateToLocalNativeFormat(date))

        // The range suffix is added only for DAILY bookings whose end date is present and differs
        // from the start, compared with Date equality down to the millisecond.
        if (bookingType == BookingType.DAILY && endDate != null && date != endDate) {
            // Falls back to the app colour resource when the theme does not define colorPrimary.
            val colorPrimary = MaterialColors.getColor(
                context,
                R.attr.colorPrimary,
                ContextCompat.getColor(context, R.color.color_app)
            )
            val colorSpan = ForegroundColorSpan(colorPrimary)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val italicSpan = StyleSpan(Typeface.ITALIC)

            // start and end bracket only the " to " connector, so the three spans style that word
            // and leave both dates plain.
            val start = spannable.length
            spannable.append(" " + context.getString(R.string.to_lowercase) + " ")
            val end = spannable.length

            // INCLUSIVE_EXCLUSIVE lets text inserted at the start offset take on the style, while
            // text appended after end does not.
            spannable.setSpan(italicSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.append(StringDateConverter.dateToLocalNativeFormat(endDate))
        }

        // The builder is assigned only in this branch. The null-date branch sets plain text
        // directly and leaves the builder unused.
        textView.text = spannable
    }
}

@BindingAdapter(value = ["dateHint"])
fun bindDateHint(textView: TextInputLayout, bookingType: BookingType?) {
    val context = textView.context

    // The hint uses the same type grouping as the prompt in bindBookDate, so the label and the
    // empty-field prompt stay consistent.
    textView.hint = context.getString(
        when (bookingType) {
            BookingType.WEEKLY,
            BookingType.MONTHLY,
            BookingType.QUARTERLY,
            BookingType.YEARLY -> R.string.start_date
            else -> R.string.date
        }
    )
}

@BindingAdapter(value = ["bookingDay"])
fun bindBookingDay(textView: TextView, myBookingTime: String?) {
    // A null string leaves the text unchanged. Otherwise the API-format timestamp is reformatted
    // to a month-and-day-number display.
    myBookingTime?.let {
        textView.text = StringBuffer().append(
            StringDateConverter.changeFormat(
                it,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_MONTH_DAY_NUMBER_FORMAT
            )
        ).toString()
    }
}

@BindingAdapter(value = ["bookingTime"])
fun bindBookingTime(textView: TextView, myBookingTime: String?) {
    // Same conversion as bindBookingDay, but the output is the display time format.
    myBookingTime?.let {
        textView.text = StringBuffer().append(
            StringDateConverter.changeFormat(
                it,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_TIME_FORMAT_2
            )
        ).toString()
    }
}

@BindingAdapter(value = ["bookingPastDayTime"])
fun bindBookingPastDayTime(textView: TextView, myBooking: MyBooking?) {
    // Builds "<start month-day>" and then adds either an end date or a time range, depending on
    // the resource's booking type.
    myBooking?.let {
        val builder = StringBuffer()
        builder.append(
            StringDateConverter.changeFormat(
                myBooking.startTime,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
            )
        )
        // A null booking policy, or any type other than DAILY, takes the time-range branch below.
        if (myBooking.resource.bookingPolicy?.getBookingType() == BookingType.DAILY) {
            // Takes the text before the first space of each timestamp as its date part. Only these
            // parts are compared, so a daily booking that starts and ends on the same day shows a
            // single date.
            val startDate = myBooking.startTime.split(" ")[0]
            val endDate = myBooking.endTime.split(" ")[0]
            if (startDate != endDate) {
                builder.append(" - ")
                builder.append(
                    StringDateConverter.changeFormat(
                        myBooking.endTime,
                        StringDateConverter.API_DATE_FORMAT,
                        StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
                    )
                )
            }
        } else {
            // For non-daily bookings the result reads "<month-day> - <start time> - <end time>",
            // with both times in 24-hour format.
            builder.append(" - ")
            builder.append(
                StringDateConverter.changeFormat(
                    myBooking.startTime,
                    StringDateConverter.API_DATE_FORMAT,
                    StringDateConverter.DISPLAY_TIME_24_FORMAT
                )
            )
            builder.append(" - ")
            builder.append(
                StringDateConverter.changeFormat(
                    myBooking.endTime,
                    StringDateConverter.API_DATE_FORMAT,
                    StringDateConverter.DISPLAY_TIME_24_FORMAT
                )
            )

        }
        textView.text = builder.toString()
    }
}


@BindingAdapter("textWithInfo")
fun bindAmenityToText(textView: TextView, amenity: Amenity) {
    // Paid amenities get a trailing asterisk. For example, a paid amenity named "Parking" displays
    // as "Parking*".
    val builder = StringBuffer(amenity.name)
    if (amenity.isPaid()) {
        builder.append("*")
    }
    textView.text = builder.toString()
}

@BindingAdapter("amenityIcon")
fun bindAmenityIconToImage(imageView: ImageView, amenity: Amenity) {
    // The when has no else branch and is used as a value, so it must cover every IconIdentifier
    // constant. Adding a constant means adding a branch here or the code will not compile.
    val resId = when (amenity.icon()) {
        IconIdentifier.AIR_COND -> R.drawable.ic_air_conditioner
        IconIdentifier.BLU_SPEAKER -> R.drawable.ic_bluetooth_speaker
        IconIdentifier.CAR_PARK -> R.drawable.ic_car_parking
        IconIdentifier.COFFEE_TEA -> R.drawable.ic_coffee_tea
        IconIdentifier.COFFEE_MACHINE -> R.drawable.ic_coffee_machine
        IconIdentifier.FOOD -> R.drawable.ic_food
        IconIdentifier.HDMI -> R.drawable.ic_hdmi
        IconIdentifier.HIGH_SEC -> R.drawable.ic_high_security
        IconIdentifier.HIGH_SPEED_WIFI -> R.drawable.ic_high_speed_wifi
        IconIdentifier.HOT_COLD_WATER -> R.drawable.ic_hot_cold_water
        IconIdentifier.MIC -> R.drawable.ic_microphone
        IconIdentifier.NATURAL_LIGHT -> R.drawable.ic_natural_light
        IconIdentifier.OFFICE_SUPP -> R.drawable.ic_office_supplies
        IconIdentifier.PANTRY -> R.drawable.ic_pantry
        IconIdentifier.PET_FRIENDLY -> R.drawable.ic_pet_friendly
        IconIdentifier.PRINTING_SERVICES -> R.drawable.ic_printing_services
        IconIdentifier.PRIVATE_LOCK -> R.drawable.ic_private_lockers
        IconIdentifier.PROJECTOR -> R.drawable.ic_projector
        IconIdentifier.PUBLIC_TRANSPORT -> R.drawable.ic_public_transport
        IconIdentifier.RECEPTION -> R.drawable.ic_reception
        IconIdentifier.RESTING_ZONE -> R.drawable.ic_resting_zone
        IconIdentifier.SWIMMING -> R.drawable.ic_swimming_pool
        IconIdentifier.TV -> R.drawable.ic_tv_monitor
        IconIdentifier.BOARD -> R.drawable.ic_white_board
        IconIdentifier.SAUNA -> R.drawable.ic_sauna
        IconIdentifier.SHOWER -> R.drawable.ic_shower
        IconIdentifier.BILLIARD -> R.drawable.ic_billiard
        IconIdentifier.AIR_HOCKEY -> R.drawable.ic_air_hockey
        IconIdentifier.PARTY_AREA -> R.drawable.ic_party_area
        IconIdentifier.FOOSBALL -> R.drawable.ic_foosball
        IconIdentifier.RESTROOM -> R.drawable.ic_restroom
        IconIdentifier.MICROWAVE -> R.drawable.ic_microwave
        IconIdentifier.SWINGS -> R.drawable.ic_swings
        IconIdentifier.SLIDES -> R.drawable.ic_slides
        IconIdentifier.TREEHOUSE -> R.drawable.ic_treehouse
        IconIdentifier.TENNIS_RACKET -> R.drawable.ic_tennis_racket
        IconIdentifier.VOLLEYBALL -> R.drawable.ic_volleyball
        IconIdentifier.GOLF -> R.drawable.ic_golf
        IconIdentifier.RUGBY -> R.drawable.ic_rugby
        IconIdentifier.FOOTBALL -> R.drawable.ic_football
        IconIdentifier.ALL_SPORTS -> R.drawable.ic_all_sports
        IconIdentifier.TENNIS_BALL -> R.drawable.ic_tennis_ball
        IconIdentifier.BASKETBALL -> R.drawable.ic_basketball
        IconIdentifier.UNKNOWN -> R.drawable.ic_amenity_placeholder
    }
    imageView.setImageResource(resId)
}

@BindingAdapter("bookPeriod")
fun bindBookPeriod(textView: TextView, event: TimePeriod?) {
    if (event != null) {
        val context = textView.context
        val builder = StringBuffer("")
        // The duration is split into hours and leftover minutes. For example, 09:00 to 10:30 gives
        // 5,400,000 ms, which is 90 minutes, so minutes = 30 and hours = 1.
        val milliDiff = event.end.time - event.start.time
        val minDiff = milliDiff / 1000 / 60 //Millisecond to minutes
        val minutes = minDiff % 60
        // The modulo keeps hours within 0 to 23.
        val hours = (minDiff / 60) % 24
        // The numbers are formatted in the current app locale, so digits follow that locale's
        // numbering system.
        val formatter = NumberFormat.getInstance(LanguageHandler.getCurrentLocale())
        if (hours > 0) {
            val hourString = formatter.format(hours)
            // One hour uses the number plus the singular "hour" string, while other counts go
            // through the v1_hours format. The 90-minute example reads "1 hour 30 minutes" before
            // localisation.
            if (hours == 1L){
                builder.append(hourString + " ")
                builder.append(context.getString(R.string.hour))
            }
            else{
                builder.append(
                    context.getString(
                        R.string.v1_hours,
                        hourString
                    )
                )
            }
            builder.append(" ")
        }
        // A zero-length period fails both checks and produces empty text, not "0 minutes".
        if (minutes > 0) {
            val minString = formatter.format(minutes)
            builder.append(
                context.getString(
                    R.string.v1_minutes,
                    minString
                )
            )
        }
        textView.text = builder.toString()
    } else {
        // A null period shows the fixed "----" placeholder.
        textView.text = "----"
    }
}

@BindingAdapter("spaceStatus")
fun bindSpaceStatus(chip: Chip, coworking: Coworking?){
    // The layout direction is read before the null check, but it is used only to pick which top
    // corner of the chip is rounded.
    val isRtl = chip.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    coworking?.let {
        // Mode 1 is a shared space
        if(it.mode == 1){
            chip.text =  chip.resources.getString(R.string.shared_space)
            chip.setChipIconResource(R.drawable.outline_people_alt_24)
        }else{
            // When the mode is not shared, a bookableThroughSubResource value of 1 picks the
            // designated-spot label and icon. Any other value picks dedicated space.
            if(it.bookableThroughSubResource==1){
                chip.text = chip.resources.getString(R.string.designated_spot)
                chip.setChipIconResource(R.drawable.rounded_event_seat_24)
            }else{
                chip.text = chip.resources.getString(R.string.dedicated_space)
                chip.setChipIconResource(R.drawable.rounded_table_restaurant_24)
            }
        }

        // The chip drawable is replaced with one built from the chosen style. The background
        // colour is therefore set afterwards, so it applies to the new drawable.
        chip.setChipDrawable(ChipDrawable.createFromAttributes(chip.context, null, 0,
            if (isRtl) R.style.TopRightRoundedNonClickableChip else R.style.TopLeftRoundedNonClickableChip
        ))
        chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.md_theme_primaryContainer))
        chip.setVisible()
    } ?: chip.setGone()
}

@BindingAdapter("subResourceTags")
fun bindSubResourceTags(tagsText: TextView, subResource: CoworkingSubResource?) {
    // A null subResource or a null enabled flag counts as enabled and gets the colorOnSurface text
    // colour.
    val isEnabled = subResource?.enabled ?: true
    val tagsString = subResource?.tags

    if (!tagsString.isNullOrBlank()) {
        // The size is fixed at 24sp whenever there are tags, and 12 scaled pixels are passed as
        // the horizontal padding of each pill.
        tagsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)

        val paddingHorizontal = 12 * tagsText.context.resources.displayMetrics.scaledDensity
        val builder = SpannableStringBuilder()
        // Start offset of the current tag; each tag is followed by two spaces
        var tagStart = 0
        // Tags are comma-separated and trimmed. For example, "desk, window" becomes "desk  window
        // ", with spans over [0,4) and [6,12).
        tagsString.split(",").forEach { tag ->
            val trimmedTag = tag.trim()
            builder.append(trimmedTag)
            // The two spaces separate the pills and are left outside the span, which is why
            // tagStart later advances by the tag length plus 2.
            builder.append("  ")
            val spannableColor = if(isEnabled){
                MaterialColors.getColor(tagsText, R.attr.colorOnSurface)
            }else{
                MaterialColors.getColor(tagsText, R.attr.colorOutline)
            }
            val span = RoundedBackgroundSpan(
                ContextCompat.getColor(App.mContext!!, R.color.md_theme_surfaceVariant),
                spannableColor,
                paddingHorizontal
            )
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over the separator spaces appended
            // after the tag.
            builder.setSpan(span, tagStart, tagStart + trimmedTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // tagStart must stay equal to the builder's length after each tag. Changing the
            // separator width without changing this 2 would shift every later span.
            tagStart += trimmedTag.length + 2
        }
        tagsText.text = builder
        tagsText.setVisible()
    } else {
        tagsText.setGone()
    }
}

@BindingAdapter(value = ["bookPaymentMethod", "emptyText"], requireAll = true)
fun TextView.bindPaymentMethod(paymentModel: PaymentModel?, emptyText: String) {
    if (paymentModel != null) {
        // The when covers every PaymentMethod constant, so adding one requires a new branch here.
        this.text = when (paymentModel.paymentMethod) {
            // Card payments show only the last four characters of displayInfo, so "Visa 1234"
            // displays "1234". A null displayInfo leaves the text null.
            PaymentMethod.CARD -> paymentModel.displayInfo?.takeLast(4)
            PaymentMethod.APPLE_PAY -> "Impossible"
            PaymentMethod.GOOGLE_PAY -> "Google Pay"
            PaymentMethod.POSTPAID -> paymentModel.displayInfo
            PaymentMethod.SUBSCRIPTION -> paymentModel.displayInfo
        }
    } else {
        this.text = emptyText
    }
}

@BindingAdapter(value = ["bookTime", "emptyText"], requireAll = true)
fun bindBookTime(textView: TextView, event: TimePeriod?, emptyText: String) {
    if (event != null) {
        // Times use the 24-hour "HH:mm" pattern in the current locale. For example, 09:00 to 10:30
        // displays "09:00 - 10:30".
        val sdf = SimpleDateFormat("HH:mm", LanguageHandler.getCurrentLocale())
        val startTime = sdf.format(event.start)
        val endTime = sdf.format(event.end)
        textView.text = "$startTime - $endTime"
    } else {
        textView.text = emptyText
    }
}

@BindingAdapter(value = ["timePickerSlotInfo"])
fun bindTimePickerSlotInfo(textView: TextView, coworking: Coworking) {
    val context = textView.context
    // The slot count and unit come from the booking policy and may be null when there is no
    // policy. The helper receives them as they are.
    val stepString = getTimePickerLocalCountWithUnit(context, coworking.bookingPolicy?.slotDurationCount, coworking.bookingPolicy?.getSlotDurationUnit())
    textView.text = context.getString(R.string.coworking__calendar_slot_info_v1, stepString)
}

@BindingAdapter(value = ["timePickerMinMaxInfo"])
fun bindTimePickerMinMaxInfo(textView: TextView, coworking: Coworking) {
    val context = textView.context
    val minDuration = getTimePickerLocalCountWithUnit(context, coworking.bookingPolicy?.minDurationCount, coworking.bookingPolicy?.getMinDurationUnit())
    val maxDuration = getTimePickerLocalCountWithUnit(context, coworking.bookingPolicy?.maxDurationCount, coworking.bookingPolicy?.getMaxDurationUnit())
    // The minimum and maximum durations are formatted separately and joined with " | " into one
    // line.
    textView.text = "${context.getString(R.string.min_booking_is_v1, minDuration)} | ${context.getString(R.string.max_booking_is_v1, maxDuration)}"
}

@BindingAdapter("addSlotInfo")
fun bindAddSlotInfo(textView: TextView, coworkingLocation: CoworkingLocation?) {
    val context = textView.context
    coworkingLocation?.let {
        // For an unrecognised ID, TimeZone.getTimeZone returns GMT rather than null, so the
        // display name is normally non-empty.
        val tz = TimeZone.getTimeZone(it.timezone)
        // The daylight-time short name is requested, so the suffix reads "CEST" for
        // "Europe/Berlin" whatever the current date.
        val timezoneName = tz?.getDisplayName(true, TimeZone.SHORT) ?: ""
        // This builds "<info text> (<timezone id> <short name>)". The short name is omitted when
        // it is empty.
        val timeZoneText = StringBuilder().append(context.getString(R.string.coworking__add_slot_info_text)).append(" (")
        timeZoneText.append(it.timezone)
        if (timezoneName.isNotEmpty()) {
            timeZoneText.append(" $timezoneName")
        }
        timeZoneText.append(")")
        textView.text = timeZoneText.toString()
    }
}

@BindingAdapter("enableConfirmTime")
fun bindEnableConfirmTime(button : MaterialButton, event: TimePeriod?) {
    // The confirm button is enabled only while a time period is selected, and clearing the
    // selection disables it again.
    button.isEnabled = event != null
}
