package mobi.ixtevan.raylibrary.features.notifications.model

/**
 * Params of an API_CALL notification (the notification's params JSON).
 */
data class ActionsParams(
    val modelId: Any? = null,
    val actions: List<NotificationAction>? = null
)
