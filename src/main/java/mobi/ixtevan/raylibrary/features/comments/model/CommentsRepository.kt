/*
 * Wraps CommentsService calls: each Rx call runs on the IO scheduler and delivers results on the
 * Android main thread. Add and edit build multipart forms with an optional audio file part, while
 * delete and report send JSON objects. Every write request is tagged with the active domain id
 * from DomainManager. Gson is pulled from the Hilt singleton component at construction, so the
 * application context must exist before a repository is created.
 */
package mobi.ixtevan.raylibrary.features.comments.model

import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService
import mobi.ixtevan.raylibrary.features.comments.api.GetCommentsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommentsRepository @Inject constructor(private val service: CommentsService) {

    /**
     * Resolved once per repository instance from App.mContext, so it needs the application context
     * and Hilt's singleton component to be set up first.
     */
    private var gsonEntryPoint : GsonEntryPoint = EntryPointAccessors.fromApplication(
        App.mContext,
        GsonEntryPoint::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GsonEntryPoint {
        fun gsonEntryPoint() : Gson
    }

    /**
     * parentId defaults to null and is forwarded unchanged, as are depth, page and perPage.
     */
    fun getComments(itemId: Int, depth: Int, page: Int, parentId: Int? = null, perPage: Int): Single<GetCommentsResponse> {
        return service.getComments(itemId, depth, page, parentId, perPage)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    fun addComment(itemId: Int, parentId: Int, comment: String?, audioFilePath: String?, audioDuration: Int?): Single<Comment> {
        // A null or empty path sends no audio part; otherwise the file goes in the "audio_file"
        // form field under its own file name, and OkHttp reads it only when the request body is
        // written.
        val audioBody : MultipartBody.Part? = if (!audioFilePath.isNullOrEmpty()) {
            val audioFile = File(audioFilePath)
            val audioBody: RequestBody = audioFile.asRequestBody(MultipartBody.FORM)
            MultipartBody.Part.createFormData("audio_file", audioFile.name,audioBody)
        }else {
            null
        }
        val domainId = DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM)
        val threadId = itemId.toString().toRequestBody(MultipartBody.FORM)
        // Only a positive parentId becomes a reply_to part: 42 sends "42", while 0 or a negative
        // value leaves the part null.
        val replyTo = if(parentId > 0) parentId.toString().toRequestBody(MultipartBody.FORM) else null
        // A null comment or duration yields a null part rather than an empty string.
        val content = comment?.toRequestBody(MultipartBody.FORM)
        val duration = audioDuration?.toString()?.toRequestBody(MultipartBody.FORM)
        return service.addThreadComment(domainId,threadId,replyTo,content,audioBody,duration)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike addComment, the thread id arrives as a String and is sent as is, and the existing
     * audio can be sent alongside a new file.
     */
    fun editComment(modelId: String, commentId: Int, commentContent: String?, originalAudio: PostAudio?, newAudioFilePath: String?, audioDurationInSeconds: Int?): Single<Comment> {
        val audioBody : MultipartBody.Part? = if (!newAudioFilePath.isNullOrEmpty()) {
            val audioFile = File(newAudioFilePath)
            val audioBody: RequestBody = audioFile.asRequestBody(MultipartBody.FORM)
            MultipartBody.Part.createFormData("audio_file", audioFile.name,audioBody)
        }else {
            null
        }
        val domainId = DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM)
        val threadId = modelId.toRequestBody(MultipartBody.FORM)
        val id = commentId.toString().toRequestBody(MultipartBody.FORM)
        val content = commentContent?.toRequestBody(MultipartBody.FORM)
        val originalAudioBody = originalAudio?.let {
            // The original audio is re-sent as JSON from the injected Gson, and toRequestBody is
            // called with no media type, unlike the form parts.
            val audio = gsonEntryPoint.gsonEntryPoint().toJson(originalAudio)
            audio.toRequestBody()
        }
        val duration = audioDurationInSeconds?.toString()?.toRequestBody(MultipartBody.FORM)

        return service.editThreadComment(domainId,threadId,id,content,originalAudioBody,audioBody,duration)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the active domain id and the comment id as a JSON body rather than a multipart form.
     */
    fun deleteComment(commentId: Long): Single<SuccessResponse> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("domain_id", DomainManager.getActiveDomainId())
        jsonObject.addProperty("id",commentId)
        return service
            .deleteComment(
                jsonObject
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * As a suspend function it runs in the caller's coroutine context with no Rx scheduling, and
     * it discards whatever service.submitReport returns.
     */
    suspend fun submitReport(postId: Int, commentId: Int?, reason: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("domain_id", DomainManager.getActiveDomainId())
        jsonObject.addProperty("item_id",postId)
        // A null commentId leaves thread_comment_id out, so only the item id is sent.
        if (commentId != null) {
            jsonObject.addProperty("thread_comment_id",commentId)
        }
        // Gson stores a null reason as a JSON null.
        jsonObject.addProperty("reason",reason)
        service
            .submitReport(
                jsonObject
            )
    }

    /**
     * parentCommentId may be null and, like the other ids, is forwarded unchanged.
     */
    fun getSingleThreadComment(modelId: Int, commentId: Int, parentCommentId: Int?): Single<GetCommentsResponse>{
        return service.getSingleThreadComment(modelId,commentId,parentCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * lastFetchedTime is passed as the caller's string with no parsing or formatting here.
     */
    fun getNewThreadComment(itemId: Int, lastFetchedTime: String) : Single<GetCommentsResponse>{
        return service.getNewThreadComments(itemId, lastFetchedTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
