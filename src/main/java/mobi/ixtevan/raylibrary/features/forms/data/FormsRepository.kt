/*
 * Wraps each forms call in safeApiCall so callers get a Result instead of a Response, and adapts
 * arguments to the API's shapes: a map from field id to answer becomes a list of values, and the
 * received flag becomes 1 or 0.
 */
package mobi.ixtevan.raylibrary.features.forms.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.forms.api.FieldValuePost
import mobi.ixtevan.raylibrary.features.forms.api.FormCategoriesResponse
import mobi.ixtevan.raylibrary.features.forms.api.FormSubmissionsResponse
import mobi.ixtevan.raylibrary.features.forms.api.FormSubmitPost
import mobi.ixtevan.raylibrary.features.forms.api.FormsService
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import retrofit2.Retrofit

class FormsRepository @Inject constructor(
    @ApplicationContext context: Context,
    retrofit: Retrofit
) : BaseRepository(context) {

    /**
     * Retrofit proxy created once per repository.
     */
    private val service: FormsService = retrofit.create(FormsService::class.java)

    suspend fun getCategories(featureId: String?): Result<FormCategoriesResponse> =
        safeApiCall { service.getCategories(featureId) }

    suspend fun getForm(formId: Int): Result<Form> = safeApiCall { service.getForm(formId) }

    suspend fun submit(featureId: String?, formId: Int, values: Map<Int, String>): Result<FormSubmission> =
        safeApiCall {
            // One entry per map key, in map iteration order, so a field appears at most once and
            // an empty map sends an empty list; {3: "a", 5: "b"} sends two values, for fieldId 3
            // and 5.
            service.submit(FormSubmitPost(featureId, formId, values.map { FieldValuePost(it.key, it.value) }))
        }

    suspend fun getSubmissions(featureId: String?, page: Int, received: Boolean): Result<FormSubmissionsResponse> =
        safeApiCall { service.getSubmissions(featureId, page, if (received) 1 else 0) }

    suspend fun getSubmission(id: Int): Result<FormSubmission> = safeApiCall { service.getSubmission(id) }

    suspend fun getAdminSubmissions(featureId: String?, page: Int): Result<FormSubmissionsResponse> =
        safeApiCall { service.getAdminSubmissions(featureId, page) }

    suspend fun updateStatus(id: Int, status: String): Result<FormSubmission> =
        safeApiCall { service.updateStatus(id, status) }
}
