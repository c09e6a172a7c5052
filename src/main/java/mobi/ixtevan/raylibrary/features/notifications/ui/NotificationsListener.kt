/*
 * Holds three lambdas and exposes them as methods. The list's rows can call onClick, onAttachClick
 * and onScrollToBottom without knowing about the fragment. Each method only forwards its arguments
 * to the matching lambda.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

/**
 * Callbacks of the notifications list: a row tapped, an attachment tapped, and the end of the
 * list reached (load the next page).
 */
class NotificationsListener(
    private val clickListener: (notification: Notification, position: Int) -> Unit,
    private val attachClickListener: (attachment: AttachmentRowItem, notificationId: Long, position: Int) -> Unit,
    private val scrollToBottomListener: () -> Unit
) {
    /**
     * The position lets the caller update that row later, for example when a mark-as-read result
     * arrives.
     */
    fun onClick(notification: Notification, position: Int) = clickListener(notification, position)

    fun onAttachClick(attachment: AttachmentRowItem, notificationId: Long, position: Int) =
        attachClickListener(attachment, notificationId, position)

    fun onScrollToBottom() = scrollToBottomListener()
}
