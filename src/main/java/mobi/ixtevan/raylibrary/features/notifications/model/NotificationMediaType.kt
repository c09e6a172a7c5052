/*
 * Gson maps the lowercase JSON strings to these constants through SerializedName.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import com.google.gson.annotations.SerializedName

/** Kind of media a MEDIA notification carries. */
enum class NotificationMediaType {
    @SerializedName("image")
    IMAGE,

    @SerializedName("video")
    VIDEO,

    @SerializedName("attachment")
    ATTACHMENT
}
