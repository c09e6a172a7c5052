/*
 * Wraps FollowershipService so each request runs on the IO scheduler and delivers its result on
 * the Android main thread. Successful follow and remove calls also update the follower and
 * followee counts in the stored user profile. Counts change only in doOnSuccess, so a failed
 * request leaves them as they were.
 */
package mobi.ixtevan.raylibrary.features.followership.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService
import mobi.ixtevan.raylibrary.features.followership.api.GetFollowershipResponse
import mobi.ixtevan.raylibrary.features.followership.api.PostFollowResponse
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S

class FollowershipRepository @Inject constructor(
	private val service: FollowershipService) {

	/**
	 * isSubscribed defaults to null here rather than the service's 0, so a plain follow call sends
	 * no is_subscribed parameter.
	 */
	fun followUser(userId: Int, followState: Int, isSubscribed: Int? = null): Single<PostFollowResponse> {
		return service.followUser(userId, followState, isSubscribed)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess {
					// Calls that pass isSubscribed leave the followee count untouched; only a
					// plain follow-state change adjusts it.
					if(isSubscribed == null){
						val userProfile = S.prefs.getUserProfile()
						// UNFOLLOWED lowers the count by one and every other state raises it by
						// one, so 5 becomes 4 or 6.
						userProfile.followeesCount = when (followState) {
							FollowState.UNFOLLOWED.value -> userProfile.followeesCount - 1
							else -> userProfile.followeesCount + 1
						}
						S.prefs.setUserProfile(userProfile)
					}
				}
	}

	fun removeFollower(userId: Int): Single<SuccessResponse> {
		return service.removeFollower(userId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess {
				val userProfile = S.prefs.getUserProfile()
				// Each successful removal lowers the stored followers count by one, e.g. from 10
				// to 9.
				userProfile.followersCount -= 1
				S.prefs.setUserProfile(userProfile)
			}
	}

	fun getFollowers(currentPage: Int, searchQuery: String? = null): Single<GetFollowershipResponse> {
		return service.getFollowers(currentPage, searchQuery)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
	}

	fun getFollowees(currentPage: Int, searchQuery: String? = null): Single<GetFollowershipResponse> {
		return service.getFollowees(currentPage, searchQuery)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
	}

}
