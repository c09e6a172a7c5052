package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

/**
 * Step of the day grid in minutes, and the shortest and longest selection measured in steps.
 * A value below one step for the minimum means any single step can be chosen.
 */
data class ScheduleConfig(
    val slotTimeMinutes: Int,
    val minBookingMinutes: Int,
    val maxBookingMinutes: Int
)
