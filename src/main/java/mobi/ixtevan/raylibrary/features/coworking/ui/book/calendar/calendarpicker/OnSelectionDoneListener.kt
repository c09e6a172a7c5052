/*
 * Callback contract between the booking calendar and the screen that opened it, declared as a fun
 * interface so a Kotlin lambda can be passed as the listener.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import java.time.LocalDate
import java.util.Date
import mobi.ixtevan.raylibrary.features.coworking.model.Availability

/**
 * Called when the calendar is confirmed or cleared. [dates] holds the first and last chosen day
 * (both null when cleared); the other values are the calendar's state to give back on the next
 * opening, null meaning "unchanged".
 */
fun interface OnSelectionDoneListener {
    fun onSelectionDone(
        dates: Pair<Date?, Date?>,
        hasRange: Boolean?,
        rangeConfirmed: Boolean?,
        basedOnAvailability: List<Availability>?,
        withoutConstraints: List<LocalDate>?,
        uiLib: List<LocalDate>?
    )
}
