/*
 * Works in seconds at its edges and milliseconds inside. getLastActionTimeText scales the time by
 * 1000, then gives a seconds-resolution text under a minute, a minute-or-larger unit up to a week,
 * and a StringDateConverter date beyond that.
 */
package mobi.ixtevan.raylibrary.utils.date_time

import android.content.Context
import android.text.format.DateUtils

/**
 * Times of feed activity: the current time in seconds (the unit the feed API uses) and "how long
 * ago" texts.
 */
object DateTimeHelper {

    @JvmStatic
    fun getCurrentTimestampSec(): Long = System.currentTimeMillis() / 1000L

    /**
     * A relative text for a time in seconds, e.g. "5 minutes ago"; older than a week gives the
     * date.
     */
    @JvmStatic
    fun getLastActionTimeText(context: Context, timeSec: Long): String {
        val millis = timeSec * 1000L
        val now = System.currentTimeMillis()
        // Future times also land here, since the difference is then negative.
        if (now - millis < DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.SECOND_IN_MILLIS).toString()
        }
        // Six days ago gives "6 days ago"; eight days ago gives the date, such as "05 Mar 2024".
        if (now - millis >= DateUtils.WEEK_IN_MILLIS) {
            return StringDateConverter.getDateFromMillis(millis)
        }
        return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
