/*
 * Declares the profile calls as suspending Retrofit methods. Every call carries the domain id as a
 * query parameter. The two writing calls send the same free-form field map and get back the
 * updated account.
 */
package mobi.ixtevan.raylibrary.authentication.api

import mobi.ixtevan.raylibrary.authentication.api.response.ProfileDynamicFieldsResponse
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints of the user's own profile: the domain's profile form with the user's values,
 * saving it, and completing a new user's registration. Field values go in the body by field key
 * (static fields) or field id (added fields).
 */
interface AuthenticationService {

    /**
     * Returns Response rather than the bare body, so callers can read a failed HTTP status without
     * catching an exception.
     */
    @GET("v1/Profile/GetProfileFields")
    suspend fun getProfileDynamicFields(
        @Query("domain_id") domainId: String,
        @Query("user_id") userId: Int
    ): Response<MetaBaseResponse<ProfileDynamicFieldsResponse>>

    @POST("v1/Profile/UpdateProfile")
    suspend fun updateProfile(
        @Query("domain_id") domainId: String,
        @Body fields: HashMap<String, Any>
    ): Response<MetaBaseResponse<UpdateProfileResponse>>

    /**
     * Takes the same map shape and returns the same answer type as updateProfile.
     */
    @POST("v1/Profile/CompleteRegistration")
    suspend fun completeRegistration(
        @Query("domain_id") domainId: String,
        @Body fields: HashMap<String, Any>
    ): Response<MetaBaseResponse<UpdateProfileResponse>>
}
