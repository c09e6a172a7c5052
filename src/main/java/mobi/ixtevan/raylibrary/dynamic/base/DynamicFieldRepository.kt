/*
 * Passes the profile requests on to AuthenticationService, each run through the inherited
 * safeApiCall, so every method returns a Result around the server's envelope.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import android.content.Context
import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileDynamicFieldsResponse
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileResponse
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse

/**
 * Profile fields of the user (static and dynamic) and their update, through the authentication
 * API.
 */
class DynamicFieldRepository(
    appContext: Context,
    private val service: AuthenticationService
) : BaseRepository(appContext) {

    /**
     * domainId and userId go to the service unchanged; here the caller picks the domain, while the
     * two writes below receive the active one from DynamicFieldViewModel.
     */
    suspend fun getProfileDynamicFields(
        domainId: String,
        userId: Int
    ): Result<MetaBaseResponse<ProfileDynamicFieldsResponse>> =
        safeApiCall { service.getProfileDynamicFields(domainId, userId) }

    /**
     * fields is the body built by DynamicFieldViewModel.requestBody: static values by key, plus
     * the image and profile_dynamic_fields entries.
     */
    suspend fun updateProfile(
        domainId: String,
        fields: HashMap<String, Any>
    ): Result<MetaBaseResponse<UpdateProfileResponse>> =
        safeApiCall { service.updateProfile(domainId, fields) }

    suspend fun completeRegistration(
        domainId: String,
        fields: HashMap<String, Any>
    ): Result<MetaBaseResponse<UpdateProfileResponse>> =
        safeApiCall { service.completeRegistration(domainId, fields) }
}
