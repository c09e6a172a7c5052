/*
 * Holds the unread notification count returned after marking notifications read.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

data class MarkNotificationsAsReadResponse(val unreadNotificationCount: Int)
