/*
 * Turns the configured region text into a constant by comparing it against each constant's value.
 */
package mobi.ixtevan.raylibrary.appconfiguration

/**
 * Which backend region the app build is configured for; DEFAULT keeps the URLs RayUrlServer
 * already holds.
 */
enum class RayServerConfig(val value: String) {
    DEFAULT("default"),
    KSA("ksa"),
    ET("et");

    /**
     * For example, both "KSA" and "ksa" give KSA.
     */
    companion object {
        /**
         * Case-insensitive; null or an unknown value gives DEFAULT.
         */
        fun fromString(value: String?): RayServerConfig =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DEFAULT
    }
}
