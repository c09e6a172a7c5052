/*
 * Helpers for coworking booking screens: they turn dates between time zones, build localized
 * duration and price strings, map each booking type to labels and calendar steps, and check
 * whether a booking period touches booked days. isValidBookingPeriod chains the others:
 * plusByBookingType uses toCalendarOffset and plus to find the period's end, and toLocalDate and
 * convertUtcDateStringToLocalDate put both sides into the same zone before comparing.
 * getPricesWithUnit uses toShortUiText for its per-unit label. The last two functions read and
 * write one preference under the same key.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base_compose.components.UiText
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.PricesWithUnit
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import java.text.NumberFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Pattern with a four-digit year, two-digit month and two-digit day, joined by hyphens.
 */
internal const val DISPLAY_DATE_FORMAT_COWORKING = "yyyy-MM-dd"

/**
 * Time-of-day pattern on a 24-hour clock, with seconds.
 */
internal const val API_DATE_FORMAT_OP_WINDOW = "HH:mm:ss"

// flag if should show coworking location balloon tip is saved with this key throughout the lifetime of the app
internal const val SHOW_COWORKING_LOCATION_BALLOON_TIP = "show_coworking_location_balloon_tip"

/**
 * Returns null for a null date. Otherwise it reads the date as wall time in timeZone, shifts it to
 * UTC and formats it with StringDateConverter's API format.
 */
internal fun convertLocationTimezoneToUTC(date: Date?, timeZone: String): String? {
    val calendar = Calendar.getInstance()
    date?.let {
        calendar.time = it
        // Seconds are cleared, so the converted value holds a whole minute.
        calendar.set(Calendar.SECOND, 0)
        return StringDateConverter.dateToAPIFormat(
            StringDateConverter.dateObjFromDateWithTimezones(calendar.time, timeZone, "UTC")
        )
    }
    return null
}

/**
 * Returns null when count or unit is null, or when the unit is neither MINUTES nor HOURS. Digits
 * are formatted for the current app locale. Minutes under 60 stay minutes. Exactly 60 reads as one
 * hour. Above 60 they split into hours and minutes: 90 gives the hour string for 1 followed by ",
 * " and the minute string for 30, while 120 gives only the hour string for 2.
 */
fun getTimePickerLocalCountWithUnit(context: Context, count: Int?, durationUnit: CoworkingDurationUnit?): String? {
    if (count != null && durationUnit != null) {
        val countString = NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(count)
        when (durationUnit) {
            CoworkingDurationUnit.MINUTES -> {
                if (count == 60) {
                    return context.getString(R.string.v1_h, NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(1L))
                } else if (count > 60) {
                    // Shadows the outer countString. count / 60 is integer division, so the
                    // remainder goes to the minute part.
                    var countString =
                        context.getString(R.string.v1_h, NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(count / 60))
                    if (count % 60 != 0) {
                        countString += ", ${
                        context.getString(
                            R.string.v1_m,
                            NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(count % 60)
                        )
                        }"
                    }
                    return countString
                } else {
                    return context.getString(R.string.v1_m, countString)
                }
            }
            CoworkingDurationUnit.HOURS -> {
                return context.getString(R.string.v1_h, countString)
            }
            else -> {}
        }
    }
    // Reached on null input and on units without a branch.
    return null
}

/**
 * Receiver is a span in milliseconds. The sign is dropped and any fraction of a day rounds up:
 * 90,000,000 ms is 25 h, about 1.04 days, so 2. A span of -3,600,000 gives 1, and 0 gives 0.
 */
internal val Long.dayDifferenceAbsCeil: Int
    get() = ceil(abs(this / 3600.0 / 1000.0) / 24.0).toInt()

/**
 * Signed fractional days from milliseconds, for example 43,200,000 ms gives 0.5 and a negative
 * span stays negative.
 */
internal val Long.dayDifferenceDecimal: Double
    get() = this / 3600.0 / 1000.0 / 24.0

/**
 * Picks one of three cases. If the item is payable with credits and has a nonzero money price,
 * price holds the money text and creditsPrice the credits text. If it is payable with credits but
 * the money price is zero, price holds the credits text and creditsPrice stays null. Otherwise
 * price holds the money text. Amounts pass through roundToInt, so 12.5 becomes 13.
 */
internal fun getPricesWithUnit(context: Context, pricingScheme: PricingScheme): PricesWithUnit {
    val isPayableWithCredits = pricingScheme.isPayableWithCredits()
    var price: String
    var creditsPrice: String? = null

    val perUnit =
        context.getString(R.string.per_v1, pricingScheme.getBookingType().toShortUiText().asString(context))

    if (isPayableWithCredits && pricingScheme.unitPriceAmount != 0.0) {
        // both price and credits should be shown
        price =
            context.getString(
                R.string.resource_price_total,
                pricingScheme.unitPriceCurrency,
                pricingScheme.unitPriceAmount.roundToInt().toString()
            )
        // For credits the number is passed first and the word for credits second, the reverse of
        // the currency-then-amount order used for money.
        creditsPrice =
            context.getString(
                R.string.resource_price_total,
                pricingScheme.unitPriceCredits.roundToInt().toString(),
                context.getString(R.string.credits)
            )
    } else if (isPayableWithCredits) {
        price =
            context.getString(
                R.string.resource_price_total,
                pricingScheme.unitPriceCredits.roundToInt().toString(),
                context.getString(R.string.credits)
            )
    } else {
        price =
            context.getString(
                R.string.resource_price_total,
                pricingScheme.unitPriceCurrency,
                pricingScheme.unitPriceAmount.roundToInt().toString()
            )
    }

    return PricesWithUnit(price, creditsPrice, perUnit)
}

/**
 * The when has no else branch, so every BookingType needs an entry here for the code to compile.
 */
fun BookingType.toUiText(): UiText.StringResource = when (this) {
    BookingType.HOURLY -> UiText.StringResource(R.string.coworking__hourly)
    BookingType.DAILY -> UiText.StringResource(R.string.coworking__daily)
    BookingType.WEEKLY -> UiText.StringResource(R.string.coworking__weekly)
    BookingType.MONTHLY -> UiText.StringResource(R.string.coworking__monthly)
    BookingType.QUARTERLY -> UiText.StringResource(R.string.coworking__quarterly)
    BookingType.YEARLY -> UiText.StringResource(R.string.coworking__yearly)
}

/**
 * Short unit names, used as the "per" label in getPricesWithUnit.
 */
fun BookingType.toShortUiText(): UiText.StringResource = when (this) {
    BookingType.HOURLY -> UiText.StringResource(R.string.hour)
    BookingType.DAILY -> UiText.StringResource(R.string.day)
    BookingType.WEEKLY -> UiText.StringResource(R.string.week)
    BookingType.MONTHLY -> UiText.StringResource(R.string.month)
    BookingType.QUARTERLY -> UiText.StringResource(R.string.season_quarter)
    BookingType.YEARLY -> UiText.StringResource(R.string.s_year)
}

/**
 * Gives the Calendar field and the step for one period. A quarter is three months. A null receiver
 * gives null.
 */
fun BookingType?.toCalendarOffset(): Pair<Int, Int>? {
    return when (this) {
        BookingType.HOURLY -> Pair(Calendar.HOUR_OF_DAY, 1)
        BookingType.DAILY -> Pair(Calendar.DAY_OF_MONTH, 1)
        BookingType.WEEKLY -> Pair(Calendar.WEEK_OF_YEAR, 1)
        BookingType.MONTHLY -> Pair(Calendar.MONTH, 1)
        BookingType.QUARTERLY -> Pair(Calendar.MONTH, 3)
        BookingType.YEARLY -> Pair(Calendar.YEAR, 1)
        else -> null
    }
}

/**
 * Adds n periods, then dayOffset days. For DAILY with n = 3 and dayOffset = -1 the net change is 2
 * days. A null type returns the same date and ignores dayOffset.
 */
fun Date.plusByBookingType(type: BookingType?, n: Int = 1, dayOffset: Int = 0): Date =
    type.toCalendarOffset()?.let { (field, valueMultiplier) ->
        plus(field, amount = n * valueMultiplier, dayOffset = dayOffset)
    } ?: this

/**
 * Uses the default Calendar instance, and Calendar.add carries overflow into larger fields, such
 * as a month added to the 31st ending on the next month's last day.
 */
fun Date.plus(field: Int, amount: Int = 1, dayOffset: Int = 0): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(field, amount)
    calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
    return calendar.time
}

/**
 * Reads a date-only string as midnight UTC and returns the date at that instant in the target
 * zone, so in zones behind UTC the result is the previous day.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun convertUtcDateStringToLocalDate(dateString: String, targetTimeZoneId: String): LocalDate {
    val formatter = DateTimeFormatter.ofPattern(StringDateConverter.API_DATE_ONLY_FORMAT)
    return LocalDate.parse(dateString, formatter)
        .atStartOfDay(ZoneId.of("UTC"))
        .withZoneSameInstant(ZoneId.of(targetTimeZoneId))
        .toLocalDate()
}

/**
 * ZoneId.of throws for an unknown zone id, and this function is called with the caller's timeZone
 * string.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Date.toLocalDate(timeZone: String): LocalDate =
    toInstant().atZone(ZoneId.of(timeZone)).toLocalDate()

/**
 * Checks if a date range (start date and minBooking) overlaps with booked availabilities.
 *
 * @param startDate The start date of the booking period.
 * @param availabilities The list of availabilities to check against.
 * @param minBooking The number of periods the booking extends from the start date (e.g., 1 day, 1 week).
 * @param type The type of booking (e.g., DAILY, WEEKLY) used to calculate the end date.
 * @param timeZone The time zone id to use for converting dates.
 * @return True if the booking period only includes available dates, false if it includes booked dates
 * or any argument is null.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun isValidBookingPeriod(
    startDate: Date?,
    availabilities: List<Availability>?,
    type: BookingType?,
    timeZone: String?,
    minBooking: Int = 1
): Boolean {
    // Any missing input counts as not bookable.
    if (startDate == null || availabilities == null || type == null || timeZone == null) {
        return false
    }

    // Calculate the end date by adding minBooking count of periods to the start date
    val endDate = startDate.plusByBookingType(type, n = minBooking, dayOffset = -1).toLocalDate(timeZone)

    // Only entries dated from start to end, both inclusive, are checked. An empty list or days
    // with no entry count as available.
    return !availabilities.asSequence()
        .filter { availability ->
            val availabilityDate = convertUtcDateStringToLocalDate(availability.date, timeZone)
            // && binds tighter than ||, so the condition means strictly inside the range, or equal
            // to the start, or equal to the end.
            availabilityDate.isAfter(startDate.toLocalDate(timeZone)) && availabilityDate.isBefore(endDate) ||
                    availabilityDate == startDate.toLocalDate(timeZone) ||
                    availabilityDate == endDate
        }
        .any { it.isBooked }
}

/**
 * Until a value is stored, the default comes from AppConfig.hasMultiDomainLocationInCoworking.
 */
fun getShowCoworkingLocationBalloonTipState(): Boolean =
    SharedPreferencesHelper.getBoolean(
        SHOW_COWORKING_LOCATION_BALLOON_TIP,
        AppConfig.hasMultiDomainLocationInCoworking
    )

/**
 * After this write, the getter returns the stored value instead of the config default.
 */
fun updateShowCoworkingLocationBalloonTipState(toShow: Boolean) =
    SharedPreferencesHelper.put(SHOW_COWORKING_LOCATION_BALLOON_TIP, toShow)
