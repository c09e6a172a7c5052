/*
 * Maps integer codes to duration units.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class CoworkingDurationUnit(val value: Int) {
    MINUTES(1),
    HOURS(2),
    DAYS(3),
    WEEKS(4),
    MONTHS(5),
    QUARTERS(6),
    YEARS(7),
    INVALID(-1);

    companion object {
        /**
         * Codes 1 to 7 return their unit. Any other code, such as 0, 8 or INVALID's own -1,
         * returns INVALID and does not throw.
         */
        fun fromInt(value: Int) = when (value) {
            1 -> MINUTES
            2 -> HOURS
            3 -> DAYS
            4 -> WEEKS
            5 -> MONTHS
            6 -> QUARTERS
            7 -> YEARS
            else -> INVALID
        }
    }
}
