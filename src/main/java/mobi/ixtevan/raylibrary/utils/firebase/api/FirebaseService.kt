/*
 * Retrofit interface for push tokens. Both calls are suspend POSTs with the token as a query
 * parameter, and they return the raw Response for callers to check.
 */
package mobi.ixtevan.raylibrary.utils.firebase.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Registers the device's push token for the signed-in user, and removes it at logout.
 */
interface FirebaseService {

    @POST("v1/Notifications/RegisterToken")
    suspend fun registerToken(
        @Query("token") token: String,
        @Query("platform") platform: String = "android"
    ): Response<Any>

    @POST("v1/Notifications/DeactivateToken")
    suspend fun deactivateToken(
        @Query("token") token: String
    ): Response<Any>
}
