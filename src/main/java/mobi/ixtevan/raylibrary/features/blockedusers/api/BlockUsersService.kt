/*
 * Retrofit endpoints for blocking, unblocking and paging through blocked users, each taking an Int
 * query parameter. Every call is a suspend function that returns the whole Response, so callers
 * can check the HTTP status before they read the body.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BlockUsersService {

    @POST("v1/Feed/BlockUser")
    suspend fun blockUser(
        @Query("blocked_user_id") blockUserId: Int
    ): Response<BlockUserResponse>

    @POST("v1/Feed/UnblockUser")
    suspend fun unBlockUser(
        @Query("blocked_user_id") blockedUserId: Int
    ): Response<UnblockUserResponse>

    @GET("v1/Feed/GetBlockedUsers")
    suspend fun getBlockedUsers(
        @Query("page") page: Int
    ): Response<GetBlockedUsersResponse>

}
