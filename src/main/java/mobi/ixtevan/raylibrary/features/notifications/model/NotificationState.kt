/*
 * Each state carries its wire string, and fromString maps a server string back to a state.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

/**
 * What tapping a notification does: open its feature (DEFAULT), rate with stars (STAR_RATING),
 * or pick one of the actions in its params, each posted to its URL (API_CALL).
 */
enum class NotificationState(val value: String) {
    DEFAULT("default"),
    STAR_RATING("star_rating"),
    API_CALL("api_call");

    companion object {
        @JvmStatic
        fun fromString(value: String?): NotificationState {
            // The match ignores case, so "API_CALL" gives API_CALL; null or an unknown string
            // falls back to DEFAULT.
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DEFAULT
        }
    }
}
