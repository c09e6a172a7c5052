/*
 * Each method maps to one GET path and returns a Single that emits the parsed body once. Nullable
 * query parameters are left out of the URL when null, so one signature serves several filter
 * combinations. In the feed calls, the non-null Int flags are always sent, while postedBy,
 * dateRange and searchQuery are sent only when set.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit endpoints of the activity strip (recents) and of the threaded feed: pages of posts,
 * one post, its likes, the audio of a post or comment, user/hashtag search and a user's profile.
 */
interface RecentsService {

    @GET("v1/Recents/GetRecents")
    fun getRecents(@Query("count") count: Int): Single<GetRecentsResponse>

    /**
     * A single recent by id, parsed straight into Recent with no wrapper.
     */
    @GET("v1/Recents/GetRecent")
    fun getRecent(@Query("id") recentId: Int): Single<Recent>

    /**
     * sortByUpvotes / sortByComments are sent as 1 or left out (null); only one of them is set.
     */
    @GET("v2/Feed/GetThreadedPosts")
    fun getFeed(
        @Query("page") page: Int,
        @Query("ending_time") endingTime: Long,
        @Query("include_attached_entities") includeAttachedEntities: Int,
        @Query("news_only") newsOnly: Int,
        @Query("events_only") eventsOnly: Int,
        @Query("posted_by") postedBy: Int?,
        @Query("sort_by_upvotes") sortByUpvotes: Int?,
        @Query("sort_by_comments") sortByComments: Int?,
        @Query("date_range") dateRange: Int?,
        @Query("search_value") searchQuery: String?
    ): Single<GetThreadedPostsResponse>

    /**
     * Takes the same parameters and returns the same response type as getFeed but calls a separate
     * path, so callers can switch between the two with the same arguments.
     */
    @GET("v2/Feed/GetFollowedThreadedPosts")
    fun getFollowedFeed(
        @Query("page") page: Int,
        @Query("ending_time") endingTime: Long,
        @Query("include_attached_entities") includeAttachedEntities: Int,
        @Query("news_only") newsOnly: Int,
        @Query("events_only") eventsOnly: Int,
        @Query("posted_by") postedBy: Int?,
        @Query("sort_by_upvotes") sortByUpvotes: Int?,
        @Query("sort_by_comments") sortByComments: Int?,
        @Query("date_range") dateRange: Int?,
        @Query("search_value") searchQuery: String?
    ): Single<GetThreadedPostsResponse>

    /**
     * A single post still arrives wrapped in the same page type as the feed.
     */
    @GET("v2/Feed/GetThreadedPost")
    fun getSingleFeed(@Query("item_id") feedId: Int): Single<GetThreadedPostsResponse>

    @Streaming
    @GET("v1/Feed/GetAudioFile")
    fun getFeedAudioFile(
        @Query("file_name") fileName: String,
        @Query("item_id") itemId: Int?,
        @Query("thread_comment_id") threadCommentId: Int?
    ): Single<ResponseBody>

    /**
     * Likes are paged separately from the post they belong to.
     */
    @GET("v2/Feed/GetUpvotes")
    fun getUpvotes(@Query("item_id") feedId: Int, @Query("page") page: Int): Single<GetUpvotesResponse>

    /**
     * Both searches are paged, and each returns its own response type.
     */
    @GET("v1/Feed/SearchUsers")
    fun searchUsers(@Query("page") page: Int, @Query("name") name: String): Single<SearchByUserResponse>

    @GET("v1/Feed/SearchTags")
    fun searchTag(@Query("page") page: Int, @Query("tag") tag: String): Single<SearchByTagResponse>

    @GET("v1/Feed/GetProfile")
    fun getProfile(@Query("user_id") userId: Int): Single<UserProfile>
}
