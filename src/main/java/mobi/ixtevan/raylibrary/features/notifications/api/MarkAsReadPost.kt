package mobi.ixtevan.raylibrary.features.notifications.api

/**
 * Body of MarkAsRead: the notifications to mark, or every notification of the role when
 * markAll is set.
 */
data class MarkAsReadPost(
    val notificationIds: List<Long>? = null,
    val markAll: Boolean = false,
    val resourceType: String? = null
)
