package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

/**
 * What the day schedule shows: periods that can't be booked (taken or closed) and the periods
 * offered for booking, each sorted by start.
 */
data class ScheduleData(
    val unavailablePeriods: List<TimePeriod>,
    val availablePeriods: List<TimePeriod>
)
