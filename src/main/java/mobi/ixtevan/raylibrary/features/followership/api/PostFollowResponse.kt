/*
 * Holds the follow record the server returns after a follow request.
 */
package mobi.ixtevan.raylibrary.features.followership.api

data class PostFollowResponse(
	val id: Int,
	val domainId: Int,
	val followerId: Int,
	val followeeId: Int,
	val followState: Int,
	val is_subscribed: Int
)
