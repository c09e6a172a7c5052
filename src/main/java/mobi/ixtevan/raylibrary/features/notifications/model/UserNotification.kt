/*
 * Per-user read and reaction flags kept as integers; Notification treats only 1 as set.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import java.io.Serializable

data class UserNotification(
    var isRead: Int,
    var hasReacted: Int
) : Serializable
