/*
 * Parses the configured home-card background text into an enum constant, with DEFAULT as the
 * fallback.
 */
package mobi.ixtevan.raylibrary.appconfiguration

/**
 * Background of the feature cards on the home screen.
 */
enum class HomeFeatureCardBackground(val value: String) {
    DEFAULT("default"),
    GRAY("gray"),
    TRANSPARENT("transparent");

    /**
     * The when matches string literals rather than each constant's value, so a new constant also
     * needs its own branch here or it parses as DEFAULT.
     */
    companion object {
        /**
         * Matching is exact; null or any other value gives DEFAULT.
         */
        fun fromString(value: String?): HomeFeatureCardBackground = when (value) {
            "gray" -> GRAY
            "transparent" -> TRANSPARENT
            else -> DEFAULT
        }
    }
}
