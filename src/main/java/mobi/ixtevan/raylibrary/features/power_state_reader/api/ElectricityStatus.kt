/*
 * value is the text each state is matched against in fromString.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.api

/**
 * What the site runs on: the public grid, the generator, or nothing (outage / unknown reading).
 */
enum class ElectricityStatus(val value: String) {
    GRID("GRID"),
    GENERATOR("GENERATOR"),
    OUTAGE("OUTAGE");

    companion object {
        /**
         * Case-insensitive; any other text (or none) reads as OUTAGE.
         */
        @JvmStatic
        fun fromString(value: String?): ElectricityStatus {
            // The input is trimmed first, so " grid " gives GRID; a null value never matches and
            // gives OUTAGE.
            return values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: OUTAGE
        }
    }
}
