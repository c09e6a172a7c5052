/*
 * Retrofit declarations for forms: every call is a suspend function returning Response, so error
 * statuses come back as values rather than exceptions.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Forms features: categories and forms, submitting a form, the user's (sent or received)
 * submissions, and the admin view of all submissions with their status.
 */
interface FormsService {

    @GET("v1/Forms/GetCategories")
    suspend fun getCategories(@Query("feature_id") featureId: String?): Response<FormCategoriesResponse>

    @GET("v1/Forms/GetForm")
    suspend fun getForm(@Query("form_id") formId: Int): Response<Form>

    @POST("v1/Forms/Submit")
    suspend fun submit(@Body body: FormSubmitPost): Response<FormSubmission>

    /**
     * received goes as 1 or 0, choosing received rather than sent submissions; page selects which
     * page.
     */
    @GET("v1/Forms/GetSubmissions")
    suspend fun getSubmissions(
        @Query("feature_id") featureId: String?,
        @Query("page") page: Int,
        @Query("received") received: Int
    ): Response<FormSubmissionsResponse>

    @GET("v1/Forms/GetSubmission")
    suspend fun getSubmission(@Query("id") id: Int): Response<FormSubmission>

    /**
     * Admin list of all submissions for a feature, paged the same way but without the received
     * flag.
     */
    @GET("v1/Forms/Admin/GetSubmissions")
    suspend fun getAdminSubmissions(
        @Query("feature_id") featureId: String?,
        @Query("page") page: Int
    ): Response<FormSubmissionsResponse>

    /**
     * The new status goes as a query parameter, not a body, even though the call is a POST.
     */
    @POST("v1/Forms/Admin/UpdateStatus")
    suspend fun updateStatus(
        @Query("id") id: Int,
        @Query("status") status: String
    ): Response<FormSubmission>
}
