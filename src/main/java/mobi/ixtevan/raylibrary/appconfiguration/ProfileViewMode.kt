/*
 * Decodes an integer setting into one of three profile view modes.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class ProfileViewMode(val value: Int) {
    NOT_ALLOWED(1),
    FEED_POSTS(2),
    PROFILE_FIELDS(3);

    companion object {
        /**
         * Null or any value other than 1 or 3 yields FEED_POSTS, so 2 and 7 both give FEED_POSTS.
         */
        fun fromInt(value: Int?) = when (value) {
            1 -> {
                NOT_ALLOWED
            }
            3 -> {
                PROFILE_FIELDS
            }
            else -> {
                FEED_POSTS
            }
        }
    }
}
