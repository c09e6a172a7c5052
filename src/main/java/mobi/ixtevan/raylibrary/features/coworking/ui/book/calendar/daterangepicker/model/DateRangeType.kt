package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.model

import java.util.Date

/**
 * One bookable period (a week, a month...) from [start] to [end], both days included. An inactive
 * range is shown but can't be chosen.
 */
data class DateRangeType(
    val start: Date,
    val end: Date,
    val isActive: Boolean = true
)
