/*
 * Declares the Retrofit calls for listing notifications, marking them read, acting on them and
 * rating them. Each call suspends and returns a Response wrapper, so callers check the status and
 * body themselves.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationsService {
    /**
     * Pages are requested by number, and perPage falls back to 20 when omitted.
     */
    @GET("v1/Notifications/GetNotifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("resource_type") role: String,
        @Query("per_page") perPage: Int = 20
    ): Response<NotificationsResponse>

    @POST("v1/Notifications/MarkAsRead")
    suspend fun markNotificationsRead(
        @Body markAsReadPost: MarkAsReadPost
    ): Response<MarkNotificationsAsReadResponse>

    /**
     * The whole target path comes from url at call time, with the id added as a query parameter.
     */
    @POST
    suspend fun postNotificationAction(
        @Url url: String,
        @Query("notification_id") id: Long,
        @Body jsonPostBody: RequestBody
    ): Response<Any>

    @POST("v1/Notifications/Rate")
    suspend fun rate(
        @Query("notification_id") id: Long,
        @Query("rating_value") starCount: Int
    ): Response<Any>
}
