/*
 * A single-method callback, so Kotlin callers can pass a lambda; ActionsBottomSheet invokes it.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

/**
 * Called once the user's chosen action of a notification was accepted by the server.
 */
fun interface NotificationsActionListener {
    fun onActionSubmitted()
}
