/*
 * Joins the remote RecentsService with the local RecentsDao for the recents and feed screens.
 * Recents are read only from the database as Flowables. The update methods fetch from the service
 * and, on success, write the results back through the DAO, which the read methods then query.
 * Feed, search, upvote, profile, audio and delete calls go straight to the network and return
 * Singles that run on the io scheduler and deliver on the Android main thread. The only shared
 * state is the fixed fetch count and the reset of RecentsUtils.lastOpenedRecentId.
 */
package mobi.ixtevan.raylibrary.features.recents.model

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.requests.feed.PostDeleteFeedApiAccess
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.api.GetRecentsResponse
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse
import mobi.ixtevan.raylibrary.features.recents.api.GetUpvotesResponse
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService
import mobi.ixtevan.raylibrary.features.recents.api.SearchByTagResponse
import mobi.ixtevan.raylibrary.features.recents.api.SearchByUserResponse
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import okhttp3.ResponseBody

class RecentsRepository @Inject constructor(
    private val service: RecentsService,
    private val recentsDao: RecentsDao
) {
    /**
     * Number of recents that updateLatestRecentsFromApi requests; the full refresh passes a
     * literal 1000 instead.
     */
    private val recentPostsCount = 4

    fun getLatestRecents(): Flowable<List<Recent>> {
        // The DAO work is subscribed on io and delivered on the main thread, so subscribers can
        // touch views directly.
        return recentsDao.getLatestRecentsDistinct().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun getAllRecents(): Flowable<List<Recent>> {
        return recentsDao.getAllRecentsDistinct().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Subscribes at once and returns the wrapper observer, so the request is already running when
     * the caller gets it. Both subscribe and observe use io, so onApiSuccess runs off the main
     * thread.
     */
    fun updateLatestRecentsFromApi(): SingleApiWrapper<GetRecentsResponse> {
        return service.getRecents(recentPostsCount)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<GetRecentsResponse>(null) {
                override fun onApiSuccess(response: GetRecentsResponse) {
                    // Updates the stored rows rather than replacing the set, and an empty item
                    // list is skipped in updateRecentsInDb.
                    updateRecentsInDb(response.items)
                }
            })
    }

    fun updateRecentFromApi(recentId: Int): SingleApiWrapper<Recent> {
        return service.getRecent(recentId)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<Recent>(null) {
                override fun onApiSuccess(recent: Recent) {
                    updateRecentInDb(recent)
                    // The id is reset to -1 only after a successful fetch, so a failed request
                    // leaves it unchanged.
                    RecentsUtils.lastOpenedRecentId = -1
                }
            })
    }

    // Fetches up to 1000 recents and replaces the stored ones with them
    fun updateAllRecentsFromApi(): SingleApiWrapper<GetRecentsResponse> {
        return service.getRecents(1000)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<GetRecentsResponse>(null) {
                override fun onApiSuccess(response: GetRecentsResponse) {
                    // An empty item list is not passed to the DAO, so an empty response leaves the
                    // stored recents as they are.
                    insertAndDeleteOldRecentsInDb(response.items)
                }
            })
    }

    /**
     * Write with no result for the caller: it is subscribed on io with empty callbacks, so the
     * caller is not told when it finishes and DAO errors reach only the empty error handler.
     */
    private fun updateRecentInDb(recent: Recent) {
        Completable.fromAction {
            recentsDao.updateRecent(recent)
        }.subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * An empty list makes no DAO call; otherwise the write runs the same way as in
     * updateRecentInDb.
     */
    private fun updateRecentsInDb(recents: List<Recent>) {
        if (recents.isNotEmpty()) {
            Completable.fromAction {
                recentsDao.updateRecents(recents)
            }.subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }
    }

    /**
     * Removal of old rows is left to the DAO method of the same name, which receives only a
     * non-empty list.
     */
    private fun insertAndDeleteOldRecentsInDb(recents: List<Recent>) {
        if (recents.isNotEmpty()) {
            Completable.fromAction {
                recentsDao.insertAndDeleteOldRecentsInDb(recents)
            }.subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }
    }

    /**
     * Always asks for attached entities with neither newsOnly nor eventsOnly set. Only this method
     * and getAllFeed forward a search query.
     */
    fun getFollowedFeed(currentPage: Int, endingTime: Long, postedBy: Int?, sortingMode: Int, dateRange: Int?, searchQuery: String?): Single<GetThreadedPostsResponse> =
        getFollowedFeed(currentPage, endingTime, 1, 0, 0, postedBy, sortingMode, dateRange, searchQuery)

    fun getAllFeed(currentPage: Int, endingTime: Long, postedBy: Int?, sortingMode: Int, dateRange: Int?, searchQuery: String?): Single<GetThreadedPostsResponse> =
        getFeed(currentPage, endingTime, 1, 0, 0, postedBy, sortingMode, dateRange, searchQuery)

    /**
     * Sets newsOnly to 1 and takes no query, so getFeed sends its null searchQuery default.
     */
    fun getNewsFeed(currentPage: Int, endingTime: Long, postedBy: Int?, sortingMode: Int, dateRange: Int?): Single<GetThreadedPostsResponse> =
        getFeed(currentPage, endingTime, 1, 1, 0, postedBy, sortingMode, dateRange)

    /**
     * Sets eventsOnly to 1 and takes no query, so getFeed sends its null searchQuery default.
     */
    fun getEventsFeed(currentPage: Int, endingTime: Long, postedBy: Int?, sortingMode: Int, dateRange: Int?): Single<GetThreadedPostsResponse> =
        getFeed(currentPage, endingTime, 1, 0, 1, postedBy, sortingMode, dateRange)

    /**
     * Sends 0 for all three flags, includeAttachedEntities among them.
     */
    fun getCommunityFeed(currentPage: Int, endingTime: Long, postedBy: Int?, sortingMode: Int, dateRange: Int?): Single<GetThreadedPostsResponse> =
        getFeed(currentPage, endingTime, 0, 0, 0, postedBy, sortingMode, dateRange)

    // Sorting modes 101 and 102 are sent as two separate flags
    private fun getFeed(currentPage: Int, endingTime: Long, includeAttachedEntities: Int, newsOnly: Int,
                        eventsOnly: Int, postedBy: Int?, sortingMode: Int, dateRange: Int?, searchQuery: String? = null): Single<GetThreadedPostsResponse> {
        // For example, sortingMode 101 sends 1 and then null for the two sort arguments, 102 sends
        // null and then 1, and any other mode sends null for both.
        return service.getFeed(currentPage, endingTime, includeAttachedEntities, newsOnly, eventsOnly, postedBy,
            if (sortingMode == 101) 1 else null, if (sortingMode == 102) 1 else null, dateRange, searchQuery)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same flag and sort mapping as getFeed but calls the service's followed-feed
     * endpoint. The public overload passes all nine arguments, so the searchQuery default is never
     * used from there.
     */
    private fun getFollowedFeed(currentPage: Int, endingTime: Long, includeAttachedEntities: Int, newsOnly: Int,
                                eventsOnly: Int, postedBy: Int?, sortingMode: Int, dateRange: Int?, searchQuery: String? = null) : Single<GetThreadedPostsResponse> {
        return service.getFollowedFeed(currentPage, endingTime, includeAttachedEntities, newsOnly, eventsOnly, postedBy,
            if (sortingMode == 101) 1 else null, if (sortingMode == 102) 1 else null, dateRange, searchQuery)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getSingleFeed(feedId: Int): Single<GetThreadedPostsResponse> {
        return service.getSingleFeed(feedId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the raw response body. The nullable itemId and threadCommentId are passed on
     * unchanged.
     */
    fun getFeedAudioFile(fileName: String, itemId: Int?, threadCommentId: Int?): Single<ResponseBody>
            = service.getFeedAudioFile(fileName, itemId, threadCommentId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun deleteFeed(feedId: Int): Single<ApiResponse> {
        // Deletion goes through a new PostDeleteFeedApiAccess for each call rather than the
        // injected service.
        return PostDeleteFeedApiAccess().deleteFeed(feedId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
    }

    fun getUpvotes(feedId: Int, pageNumber : Int): Single<GetUpvotesResponse> {
        return service.getUpvotes(feedId, pageNumber)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Paged by currentPage. The name is sent as given, with no trimming or empty check.
     */
    fun searchByUser(currentPage : Int, name: String): Single<SearchByUserResponse> {
        return service.searchUsers(currentPage, name)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun searchByTag(currentPage : Int, tagName: String): Single<SearchByTagResponse> {
        return service.searchTag(currentPage, tagName)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getUserProfile(userId : Int) : Single<UserProfile> {
        return service.getProfile(userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
