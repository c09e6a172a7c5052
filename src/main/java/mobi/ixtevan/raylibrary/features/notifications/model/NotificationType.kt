/*
 * Each type carries its numeric code, and fromInt maps a code back to a type.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

/**
 * TEXT notifications carry a message only; MEDIA ones also carry an image, a video or an
 * attachment in their params (see MediaParams).
 */
enum class NotificationType(val value: Int) {
    UNKNOWN(-1),
    TEXT(1),
    MEDIA(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): NotificationType {
            // For example 2 gives MEDIA, while 0 or any other unmatched code gives UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
