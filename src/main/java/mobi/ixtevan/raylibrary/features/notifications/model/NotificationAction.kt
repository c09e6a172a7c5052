package mobi.ixtevan.raylibrary.features.notifications.model

import com.google.gson.JsonElement

/**
 * One choice of an API_CALL notification: its label, the URL to post to and the JSON body to
 * post.
 */
data class NotificationAction(
    val title: String? = null,
    val url: String? = null,
    val body: JsonElement? = null
)
