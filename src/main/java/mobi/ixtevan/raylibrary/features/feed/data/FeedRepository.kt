/*
 * Turns a MultipartPostRequestObject into form parts and numbered media file parts, then calls the
 * create or edit endpoint inside safeApiCall. Both operations build identical requests; only the
 * endpoint differs.
 */
package mobi.ixtevan.raylibrary.features.feed.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * Sends new and edited feed posts as multipart requests built from a MultipartPostRequestObject.
 */
class FeedRepository @Inject constructor(
    @ApplicationContext context: Context,
    retrofit: Retrofit
) : BaseRepository(context) {

    private val service: FeedService = retrofit.create(FeedService::class.java)

    suspend fun postFeed(post: MultipartPostRequestObject): Result<MetaBaseResponse<FeedResponse>> {
        return safeApiCall { service.postFeed(toFields(post), toMediaParts(post)) }
    }

    suspend fun editFeed(post: MultipartPostRequestObject): Result<MetaBaseResponse<FeedResponse>> {
        return safeApiCall { service.editFeed(toFields(post), toMediaParts(post)) }
    }

    private fun toFields(post: MultipartPostRequestObject): Map<String, RequestBody> {
        // Every string field becomes a form-data part under its own key, so edit-only keys are
        // sent only when the caller puts them in stringFields.
        return post.stringFields.mapValues { (_, value) -> value.toRequestBody(MultipartBody.FORM) }
    }

    private fun toMediaParts(post: MultipartPostRequestObject): List<MultipartBody.Part> {
        // Indices follow mediaObjects order: three items give media[0], media[1] and media[2].
        return post.mediaObjects.mapIndexed { index, media ->
            val file = File(media.filepath)
            val type = when {
                media.type?.startsWith("video") == true -> "video/*"
                else -> "image/*"
            }
            // Only the path's last segment goes as the file name, e.g. /cache/clip.mp4 gives
            // clip.mp4; the file is read when the request body is written.
            MultipartBody.Part.createFormData("media[$index]", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        }
    }
}
