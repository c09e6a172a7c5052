/*
 * Declares a Retrofit GET call that sends a vote for an item, optionally within a thread comment,
 * and emits the response once.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VotesService {
    @GET("v2/Feed/Vote")
    fun updateVote(@Query("item_id") itemId: Int,
                   @Query("vote") voteValue: Int,
                   @Query("thread_comment_id") commentId: Int? = null): Single<UpdateVoteResponse>
 }
