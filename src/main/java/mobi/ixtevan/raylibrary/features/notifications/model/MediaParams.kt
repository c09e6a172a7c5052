/*
 * Holds the media list of a MEDIA notification. firstMedia gives its first entry.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

/**
 * Params of a MEDIA notification (the notification's params JSON).
 */
data class MediaParams(
    val modelId: Any? = null,
    val media: List<NotificationMedia>? = null
) {
    /**
     * Null when media is null or empty.
     */
    val firstMedia: NotificationMedia?
        get() = media?.firstOrNull()
}
