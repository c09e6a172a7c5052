/*
 * One page of notifications. getItemsList returns items, so code that works with
 * PaginationResponse reads this page's notifications.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

/**
 * A page of the user's notifications, newest first.
 */
class NotificationsResponse : PaginationResponse() {
    var items: List<Notification> = emptyList()

    override fun getItemsList(): List<Notification> {
        return items
    }
}
