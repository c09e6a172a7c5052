/*
 * Decodes a string setting into a tutorial screen style.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class TutorialScreensStyle(val value: String) {
    DEFAULT("default"),
    FULLSCREEN("fullscreen");

    companion object {
        /**
         * Only the exact, case-sensitive "fullscreen" gives FULLSCREEN; null or anything else
         * gives DEFAULT.
         */
        fun fromString(value: String?) = when (value) {
            "fullscreen" -> FULLSCREEN
            else -> {
                DEFAULT
            }
        }
    }
}
