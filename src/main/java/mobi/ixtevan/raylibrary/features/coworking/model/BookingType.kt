/*
 * Maps the integer booking-type codes 1 to 6 to period names, and fromInt turns any other code,
 * such as 0 or 7, into HOURLY.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class BookingType(val value: Int) {
    HOURLY(1),
    DAILY(2),
    WEEKLY(3),
    MONTHLY(4),
    QUARTERLY(5),
    YEARLY(6);

    companion object {
        fun fromInt(value: Int) = when (value) {
            1 -> HOURLY
            2 -> DAILY
            3 -> WEEKLY
            4 -> MONTHLY
            5 -> QUARTERLY
            6 -> YEARLY
            else -> HOURLY
        }
    }
}
