/*
 * Declares the Retrofit endpoints for billing addresses in two parallel sets: paths under
 * v1/BillingAddresses, and paths under v1/Companies that add a company_id query parameter. Each
 * call is a suspend function that returns the raw Retrofit Response, so the caller sees the HTTP
 * status and must check for success itself. Setting a default, updating and deleting all send the
 * same AddBillingAddressPost body.
 */
package mobi.ixtevan.raylibrary.features.billing_address.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BillingAddressService {
    /**
     * page defaults to 1, so a caller that omits it fetches the first page.
     */
    @GET("v1/BillingAddresses/GetBillingAddresses")
    suspend fun getBillingAddress(
        @Query("page") pageNumber: Int = 1
    ): Response<BillingAddressResponse>

    @GET("v1/Companies/GetBillingAddresses")
    suspend fun getCompanyBillingAddress(
        @Query("page") pageNumber: Int = 1,
        @Query("company_id") companyId: Int
    ): Response<BillingAddressResponse>

    /**
     * Response<Any> leaves the reply body untyped, as it is for every write call here.
     */
    @POST("v1/BillingAddresses/SetDefaultBillingAddress")
    suspend fun setDefault(
        @Body postBody: AddBillingAddressPost
    ): Response<Any>

    @POST("v1/Companies/SetDefaultBillingAddress")
    suspend fun setCompanyDefault(
        @Body postBody: AddBillingAddressPost,
        @Query("company_id") companyId: Int
    ): Response<Any>

    @POST("v1/BillingAddresses/UpdateBillingAddress")
    suspend fun addBillingAddress(
        @Body addBillingAddress: AddBillingAddressPost
    ): Response<Any>

    @POST("v1/Companies/UpdateBillingAddress")
    suspend fun addCompanyBillingAddress(
        @Body addBillingAddress: AddBillingAddressPost,
        @Query("company_id") companyId: Int
    ): Response<Any>

    @POST("v1/BillingAddresses/DeleteBillingAddress")
    suspend fun deleteAddress(
        @Body postBody: AddBillingAddressPost
    ): Response<Any>

    @POST("v1/Companies/DeleteBillingAddress")
    suspend fun deleteCompanyAddress(
        @Body postBody: AddBillingAddressPost,
        @Query("company_id") companyId: Int
    ): Response<Any>
}
