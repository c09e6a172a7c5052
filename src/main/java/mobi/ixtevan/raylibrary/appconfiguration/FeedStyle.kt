/*
 * Maps a feed style setting to an enum: only "threaded" selects THREADED, and any other value,
 * including null, gives NORMAL.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class FeedStyle(val value: String) {
    NORMAL("normal"),
    THREADED("threaded");

    companion object {
        
        fun fromString(feedStyle: String?): FeedStyle {
            return when (feedStyle) {
                "threaded" -> THREADED
                else -> NORMAL
            }
        }
    }
}
