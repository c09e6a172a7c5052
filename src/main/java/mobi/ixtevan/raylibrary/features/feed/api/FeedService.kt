/*
 * Retrofit declarations for the two feed upload endpoints, which take the same multipart shape and
 * differ only in path.
 */
package mobi.ixtevan.raylibrary.features.feed.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Creating and editing feed posts. The text fields (body, is_blurred, domain_id, feed_item_id,
 * media_to_delete[i]) go as form parts, the photos and videos as media[i] file parts.
 */
interface FeedService {

    /**
     * JvmSuppressWildcards keeps Kotlin from emitting a wildcard RequestBody type, which Retrofit
     * cannot resolve for PartMap values; Response hands back error statuses instead of throwing.
     */
    @Multipart
    @POST("v2/Feed/PostFeed")
    suspend fun postFeed(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part media: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>>

    @Multipart
    @POST("v2/Feed/EditFeed")
    suspend fun editFeed(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part media: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>>
}
