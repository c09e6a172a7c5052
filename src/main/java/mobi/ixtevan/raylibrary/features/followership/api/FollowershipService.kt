/*
 * Declares the Retrofit endpoints for following a user, removing a follower and paging through
 * followers or followees, each returning an RxJava Single. FollowershipRepository wraps these
 * calls with schedulers and adjusts stored profile counts after follow or remove calls.
 */
package mobi.ixtevan.raylibrary.features.followership.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowershipService {

	/**
	 * Retrofit omits a query parameter whose value is null, so passing null for isSubscribed sends
	 * no is_subscribed at all.
	 */
	@POST("v1/Feed/FollowUser")
	fun followUser(@Query("user_id") userId: Int,
	               @Query("follow_state") followState: Int,
	               @Query("is_subscribed") isSubscribed: Int? = 0
	): Single<PostFollowResponse>

	@POST("v1/Feed/RemoveFollower")
	fun removeFollower(@Query("user_id") userId: Int): Single<SuccessResponse>

	@GET("v1/Feed/GetFollowers")
	fun getFollowers(@Query("page") currentPage: Int,
	                 @Query("search_value") searchQuery: String?): Single<GetFollowershipResponse>

	@GET("v1/Feed/GetFollowees")
	fun getFollowees(@Query("page") currentPage: Int,
	                 @Query("search_value") searchQuery: String?): Single<GetFollowershipResponse>
}
