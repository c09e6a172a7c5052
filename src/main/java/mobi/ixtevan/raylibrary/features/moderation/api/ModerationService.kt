/*
 * Retrofit calls for moderator actions on feed items. Each is a POST that carries its ids as query
 * parameters and emits one SuccessResponse through an RxJava Single. Nothing is sent until the
 * Single is subscribed.
 */
package mobi.ixtevan.raylibrary.features.moderation.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Moderator actions on feed posts and comments; each answers {success}.
 */
interface ModerationService {

    @POST("v1/Feed/Moderation/DeletePost")
    fun deletePost(@Query("item_id") postId: Int): Single<SuccessResponse>

    /**
     * The post's id goes out as item_id and the comment's as thread_comment_id.
     */
    @POST("v1/Feed/Moderation/DeleteComment")
    fun deleteComment(
        @Query("item_id") postId: Int,
        @Query("thread_comment_id") commentId: Int
    ): Single<SuccessResponse>

    @POST("v1/Feed/Moderation/LockPost")
    fun lockPost(@Query("item_id") postId: Int): Single<SuccessResponse>

    @POST("v1/Feed/Moderation/BlurPost")
    fun blurPost(@Query("item_id") postId: Int): Single<SuccessResponse>

    @POST("v1/Feed/Moderation/SendTrendingNotification")
    fun sendTrendingNotification(@Query("item_id") postId: Int): Single<SuccessResponse>
}
