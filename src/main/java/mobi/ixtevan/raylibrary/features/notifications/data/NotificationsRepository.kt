/*
 * Turns each NotificationsService call into a Result by running it inside safeApiCall from
 * BaseRepository. The view model calls these suspend functions from its own coroutines. The two
 * mark-as-read calls build different MarkAsReadPost bodies: one lists specific ids, the other
 * marks every notification of a role.
 */
package mobi.ixtevan.raylibrary.features.notifications.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.notifications.api.MarkAsReadPost
import mobi.ixtevan.raylibrary.features.notifications.api.MarkNotificationsAsReadResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Notifications calls (list, mark as read, post an action, rate), each turned into a Result.
 */
class NotificationsRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val service: NotificationsService
) : BaseRepository(context) {

    /**
     * resourceType is the value of the selected role filter.
     */
    suspend fun getNotifications(page: Int, resourceType: String): Result<NotificationsResponse> =
        safeApiCall { service.getNotifications(page, resourceType) }

    /**
     * Only the given ids are sent; markAll keeps its default of false.
     */
    suspend fun markAsRead(ids: List<Long>): Result<MarkNotificationsAsReadResponse> =
        safeApiCall { service.markNotificationsRead(MarkAsReadPost(notificationIds = ids)) }

    /**
     * Sends no ids; markAll with the role's resourceType covers every notification of that role.
     */
    suspend fun markAllAsRead(resourceType: String): Result<MarkNotificationsAsReadResponse> =
        safeApiCall { service.markNotificationsRead(MarkAsReadPost(markAll = true, resourceType = resourceType)) }

    suspend fun postAction(url: String, notificationId: Long, jsonBody: String): Result<Any> =
        safeApiCall {
            // The JSON string is sent as it is, as an application/json body, without being parsed
            // or encoded again.
            service.postNotificationAction(url, notificationId, jsonBody.toRequestBody("application/json".toMediaType()))
        }

    /**
     * Sends the notification id together with the chosen number of stars.
     */
    suspend fun rate(notificationId: Long, stars: Int): Result<Any> =
        safeApiCall { service.rate(notificationId, stars) }
}
