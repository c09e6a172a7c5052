/*
 * Formats dates for screens. strDateFromUtcToDomainTimezone reads an API text as UTC and writes it
 * in the zone that domainTimeZone picks. strDateInSystemDefaultDateTimePattern shows a seconds or
 * milliseconds value in the locale's medium-date, short-time style.
 */
package mobi.ixtevan.raylibrary.utils.date_time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

/**
 * Date texts shown in the active domain's time zone or the system's own format.
 */
object DateManipulationHelper {

    /**
     * The current time in milliseconds (epoch time has no zone).
     */
    @JvmStatic
    fun currentTimeUtcAsLong(): Long = System.currentTimeMillis()

    /**
     * An API date and time text in UTC shown in the active domain's time zone (the device's when
     * the domain has none) in the given format; "" for an empty or bad text.
     */
    @JvmStatic
    fun strDateFromUtcToDomainTimezone(utcDate: String?, outFormat: String): String {
        if (utcDate.isNullOrEmpty()) return ""
        return try {
            val parser = SimpleDateFormat(StringDateConverter.API_DATE_FORMAT, Locale.US)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            // Digits are read with the US locale and written with the app's locale. For example,
            // "2024-03-05 14:30:00" with a domain zone three hours ahead of UTC and "HH:mm" gives
            // "17:30". A bad outFormat pattern also ends in "".
            val date = parser.parse(utcDate) ?: return ""
            val writer = SimpleDateFormat(outFormat, LanguageHandler.getCurrentLocale())
            writer.timeZone = domainTimeZone()
            writer.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A timestamp (seconds, or milliseconds when large enough) in the system's default date and
     * time style.
     */
    @JvmStatic
    fun strDateInSystemDefaultDateTimePattern(timestamp: Long): String {
        // A value below 100,000,000,000 counts as seconds, so 1,700,000,000 becomes
        // 1,700,000,000,000 ms. A millisecond value that small would lie before March 1973.
        val millis = if (timestamp < 100_000_000_000L) timestamp * 1000L else timestamp
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, LanguageHandler.getCurrentLocale())
            .format(Date(millis))
    }

    private fun domainTimeZone(): TimeZone {
        val zone = try {
            DomainManager.getActiveDomain()?.timezone
        } catch (e: Exception) {
            null
        }
        // TimeZone.getTimeZone gives GMT for an id it does not know.
        return if (zone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(zone)
    }
}
