/*
 * Retrofit interface for the feed's comment endpoints. Most calls return RxJava Singles, which
 * send nothing until subscribed. submitReport is a suspend function that returns the response or
 * throws. The multipart calls take their text fields as RequestBody parts. The audio is a
 * MultipartBody.Part that carries its own form name, so its @Part annotation has none.
 */
package mobi.ixtevan.raylibrary.features.comments.api

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Threaded comments of a feed post: pages of comments (with up to `depth` levels of replies),
 * a single thread, the comments posted since a time, adding / editing (text and an optional voice
 * note), deleting and reporting.
 */
interface CommentsService {

    /**
     * A null parent_id is left out of the URL by Retrofit, so the server receives no parent at
     * all. depth limits how many reply levels come back per comment.
     */
    @GET("v2/Feed/GetThreadComments")
    fun getComments(
        @Query("item_id") itemId: Int,
        @Query("depth") depth: Int,
        @Query("page") page: Int,
        @Query("parent_id") parentId: Int?,
        @Query("per_page") perPage: Int
    ): Single<GetCommentsResponse>

    /**
     * Retrofit drops null parts. A comment without reply_to, audio or duration is sent with only
     * the parts that are set.
     */
    @Multipart
    @POST("v2/Feed/AddThreadComment")
    fun addThreadComment(
        @Part("domain_id") domainId: RequestBody,
        @Part("thread_id") threadId: RequestBody,
        @Part("reply_to") replyTo: RequestBody?,
        @Part("content") content: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("duration") duration: RequestBody?
    ): Single<Comment>

    /**
     * originalAudio goes as the text part "audio", and a new recording as a file part. Either one
     * is omitted when null.
     */
    @Multipart
    @POST("v2/Feed/EditThreadComment")
    fun editThreadComment(
        @Part("domain_id") domainId: RequestBody,
        @Part("thread_id") threadId: RequestBody,
        @Part("id") id: RequestBody,
        @Part("content") content: RequestBody?,
        @Part("audio") originalAudio: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("duration") duration: RequestBody?
    ): Single<Comment>

    /** Body: {domain_id, id}. */
    @POST("v2/Feed/DeleteThreadComment")
    fun deleteComment(@Body body: JsonObject): Single<SuccessResponse>

    /** Body: {domain_id, item_id, thread_comment_id?, reason}. */
    @POST("v2/Feed/Report")
    suspend fun submitReport(@Body body: JsonObject): SuccessResponse

    /** The thread of one comment (the comment with its parent chain and replies). */
    @GET("v2/Feed/GetThreadComment")
    fun getSingleThreadComment(
        @Query("item_id") itemId: Int,
        @Query("id") commentId: Int,
        @Query("parent_id") parentCommentId: Int?
    ): Single<GetCommentsResponse>

    /** Comments of a live post posted after lastFetchedTime (API date format, UTC). */
    @GET("v2/Feed/GetNewThreadComments")
    fun getNewThreadComments(
        @Query("item_id") itemId: Int,
        @Query("last_fetched_time") lastFetchedTime: String
    ): Single<GetCommentsResponse>
}
