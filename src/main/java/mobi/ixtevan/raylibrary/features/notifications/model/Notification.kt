/*
 * Models one notification as Gson reads it. State and type are derived from raw fields, and the
 * read and reaction flags come from the nested UserNotification.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    var id: Long,
    var featureId: Int?,
    @SerializedName("feature_key")
    var featureName: String?,
    var notificationType: Int,
    @SerializedName("state")
    var mState: String?,
    var title: String?,
    var message: String?,
    var params: String?,
    var createdAt: Long,
    var userNotification: UserNotification?,
    var resourceType: String?,
    var domainLocationId: Int?
) : Serializable {

    /**
     * Recomputed from the raw mState on every access.
     */
    val state: NotificationState
        get() = NotificationState.fromString(mState)

    val type: NotificationType
        get() = NotificationType.fromInt(notificationType)

    fun hasRead(): Boolean {
        // True only when isRead is exactly 1; any other value counts as unread.
        return userNotification != null && userNotification?.isRead == 1
    }

    fun hasReacted(): Boolean {
        return userNotification != null && userNotification?.hasReacted == 1
    }

    /**
     * Id-only form: type is -1, createdAt is 0 and UserNotification is 0/0, so hasRead and
     * hasReacted both return false.
     */
    constructor(id: Long) : this(id, null, null, -1, null, null, null, null, 0L, UserNotification(0, 0), "", null)
}
