/*
 * Declares the Retrofit calls for coworking resources: listing and fetching resources,
 * availability, pricing, booking and cancelling, bookmarks, categories, sub-resources, the floor
 * plan and saved cards. Each call is a suspend function returning Response<T>, so callers read the
 * status code and body themselves instead of getting an exception for an HTTP error. Relative
 * paths resolve against the Retrofit instance's base URL; getCreditCardsAsync instead takes an
 * absolute URL. Query arguments that are null are left out of the URL, and Kotlin defaults are
 * filled in by the caller, so per_page=10 is sent unless null is passed.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import com.google.gson.JsonObject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CoworkingService {
    /**
     * Requires a page number; location and bookmark filters are only sent when non-null.
     */
    @GET("resources")
    suspend fun getResourcesAsync(
        @Query("page") page: Int,
        @Query("location_id") locationId: Int?,
        @Query("is_bookmarked") isBookmarked: Boolean?,
        @Query("per_page") perPage: Int? = 10
    ): Response<ResourceResponse>

    /**
     * Hits the same endpoint as getResourcesAsync, but page is optional and a category_id filter
     * is added.
     */
    @GET("resources")
    suspend fun getResourcesObs(
        @Query("page") page: Int?,
        @Query("location_id") locationId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("is_bookmarked") isBookmarked: Boolean?,
        @Query("per_page") perPage: Int?=10,
    ): Response<ResourceResponse>

    @GET("resources/{id}")
    suspend fun getResourcesById(
        @Path("id") resourceId: Int
    ): Response<Coworking>

    /**
     * The parameter named status is sent as sort_desc and defaults to true.
     */
    @GET("resources/bookings")
    suspend fun getMyBookingsAsync(
        @Query("page") page: Int,
        @Query("is_upcoming") isUpcoming: Boolean?,
        @Query("sort_desc") status: Boolean? = true,
        @Query("per_page") perPage: Int? = 10
    ): Response<MyBookingsResponse>

    @GET("resources/bookings/{id}")
    suspend fun getBookingByIdAsync(
        @Path("id") bookingId: Int
    ): Response<MyBooking>

    @GET
    suspend fun getCreditCardsAsync(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v2/Payments/GetCards",
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()
    ): Response<CreditCardsResponse>

    /**
     * Sends a PUT with no body; the result is typed Any, so callers can check success but get no
     * typed body.
     */
    @PUT("resources/bookings/{id}/cancel")
    suspend fun cancelBookingAsync(
        @Path("id") bookingId: Int
    ): Response<Any>

    /**
     * type is the only required query value; any other null argument is dropped from the request.
     */
    @GET("resources/{id}/pricing")
    suspend fun getPricingAsync(
        @Path("id") resourceId: Int,
        @Query("booking_policy_id") bookingPolicyId: Int?,
        @Query("pricing_scheme_id") pricingSchemeId: Int?,
        @Query("start_time") startTime: String?,
        @Query("end_time") endTime: String?,
        @Query("type") type: Int,
        @Query("payment_method") paymentMethod: Int?,
        @Query("payment_mode") paymentMode: Int?,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("iterations") iterations: Int?,
    ): Response<PricingResponse>

    /**
     * type and availability_type default to 1, whereas getSubResourceAvailabilityAsync calls the
     * same path with type 2.
     */
    @GET("resources/{id}/availability")
    suspend fun getResourceAvailabilityAsync(
        @Path("id") resourceId: Int,
        @Query("booking_policy_id") bookingPolicyId: Int?,
        @Query("day") day: String?,
        @Query("type") type: Int? = 1,
        @Query("availability_type") availabilityType: Int? = 1,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("start_day") startDay: String?,
        @Query("end_day") endDay: String?,
    ): Response<List<Availability>>


    /**
     * The JsonObject is sent as the request body as it stands, so the caller builds every booking
     * field.
     */
    @POST("resources/{id}/book")
    suspend fun bookAsync(
        @Path("id") resourceId: Int,
        @Body jsonPostBody: JsonObject
    ): Response<BookResponse>

    @POST("resources/{id}/bookmark")
    suspend fun bookmarkAsync(
        @Path("id") resourceId: Int
    ): Response<Any>

    /**
     * Same POST as bookmarkAsync, but the body is parsed into BookmarkResponse.
     */
    @POST("resources/{id}/bookmark")
    suspend fun bookmarkObs(
        @Path("id") resourceId: Int
    ): Response<BookmarkResponse>

    @DELETE("resources/{id}/bookmark")
    suspend fun unbookmarkAsync(
        @Path("id") resourceId: Int
    ): Response<Any>

    @DELETE("resources/{id}/bookmark")
    suspend fun unbookmarkObs(
        @Path("id") resourceId: Int
    ): Response<Any>

    @GET("categories")
    suspend fun getCategories(
        @Query("per_page") perPage:Int? = 5,
    ): Response<ResourcesCategoriesResponse>

    /**
     * Returns the raw ResponseBody, so the caller reads the floor plan bytes itself and must close
     * the body.
     */
    @GET("resources/{resource_id}/dynamic-floor-plan")
    suspend fun getDynamicFloorPlan(
        @Path("resource_id") resourceId: Int,
        @Query("start_day") startDay: String?,
        @Query("end_day") endDay: String?
    ): Response<ResponseBody>

    @GET("resources/{id}/sub-resources")
    suspend fun getSubResourcesAsync(
        @Path("id") resourceId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int? = 20
    ): Response<SubResourcesResponse>

    /**
     * Defaults type to 2, adds page and iterations, and parses the paged result into
     * SubResourcesAvailabilityResponse.
     */
    @GET("resources/{id}/availability")
    suspend fun getSubResourceAvailabilityAsync(
        @Path("id") resourceId: Int,
        @Query("page") page: Int,
        @Query("day") day: String?,
        @Query("booking_policy_id") bookingPolicyId: Int?,
        @Query("type") type: Int? = 2,
        @Query("availability_type") availabilityType: Int? = 1,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("start_day") startDay: String?,
        @Query("end_day") endDay: String?,

        @Query("iterations") iterations: Int?,
    ): Response<SubResourcesAvailabilityResponse>
}
