/*
 * Thin pass-through layer over the injected CoworkingService. Each suspend method forwards its
 * arguments to one service call and returns the Retrofit Response unchanged, so status codes,
 * error bodies and parsing are left to the caller. It holds no state and adds no caching or
 * retries, so its methods can be called in any order. Only a few methods shape their input:
 * getResources fixes one service argument to true, bookmarkCoworking chooses the service call from
 * the model's current flag, and getMyBookings supplies a default page size.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import com.google.gson.JsonObject
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.BookmarkResponse
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.coworking.api.CreditCardsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourcesCategoriesResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesAvailabilityResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import okhttp3.ResponseBody
import retrofit2.Response

class CoworkingDataSource @Inject constructor(private val coworkingService: CoworkingService) {

    suspend fun getResourceById(
        resourceId: Int
    ): Response<Coworking> = coworkingService.getResourcesById(resourceId)

    /**
     * Every filter is nullable and passed by name. A null is forwarded as-is, and how it appears
     * in the request depends on the service's declaration.
     */
    suspend fun getResourcesObs(
        pageNumber: Int?,
        locationId: Int?,
        categoryId: Int?,
        isBookmarked: Boolean?,
        perPage: Int?
    ): Response<ResourceResponse> = coworkingService.getResourcesObs(
        page = pageNumber,
        locationId = locationId,
        categoryId = categoryId,
        isBookmarked = isBookmarked,
        perPage = perPage
    )

    suspend fun getCategories(): Response<ResourcesCategoriesResponse> = coworkingService.getCategories()

    suspend fun bookmarkResource(resourceId: Int): Response<BookmarkResponse> = coworkingService.bookmarkObs(resourceId)
    /**
     * The body type is Any, so callers can rely on the status only, not on a typed payload.
     */
    suspend fun unbookmarkResource(resourceId: Int): Response<Any> = coworkingService.unbookmarkObs(resourceId)

    /**
     * Unlike getResourcesObs, the page number is required and the third service argument is always
     * true. There is no category, bookmark or page-size filter.
     */
    suspend fun getResources(
        pageNumber: Int,
        locationId: Int?
    ): Response<ResourceResponse> = coworkingService.getResourcesAsync(
        pageNumber,
        locationId,
        true
    )

    /**
     * A coworking whose isBookmarked is true gets unbookmarkAsync; otherwise it gets
     * bookmarkAsync, both by id. The Coworking object is not updated here, so the caller must flip
     * its flag after success, or the next call repeats the same request.
     */
    suspend fun bookmarkCoworking(coworking: Coworking) = if (coworking.isBookmarked)
        coworkingService.unbookmarkAsync(coworking.id)
    else
        coworkingService.bookmarkAsync(coworking.id)

    /**
     * Only the booking's id reaches the service.
     */
    suspend fun cancelBooking(myBooking: MyBooking) = coworkingService.cancelBookingAsync(myBooking.id)

    suspend fun getBooking(bookingId: Int): Response<MyBooking> = coworkingService.getBookingByIdAsync(bookingId)

    /**
     * perPage defaults to 10 only when omitted; an explicit null is still forwarded. For example,
     * getMyBookings(1, true, false) asks for page 1 with perPage 10.
     */
    suspend fun getMyBookings(
        pageNumber: Int,
        isUpcoming: Boolean,
        sortDesc: Boolean,
        perPage: Int? = 10
    ): Response<MyBookingsResponse> = coworkingService.getMyBookingsAsync(
        pageNumber,
        isUpcoming,
        sortDesc,
        perPage
    )

    /**
     * Arguments are forwarded by position, so their order must match getPricingAsync. Swapping two
     * Int? parameters would still compile but would send wrong values. subResourceId and
     * iterations default to null for callers that don't use them.
     */
    suspend fun getPricing(
        resourceId: Int,
        bookingPolicyId: Int?,
        pricingSchemeId: Int?,
        convertedStartTime: String?,
        convertedEndTime: String?,
        type: Int,
        paymentMethod: Int?,
        paymentMode: Int?,
        subResourceId: Int? = null,
        iterations: Int? = null
    ): Response<PricingResponse> = coworkingService.getPricingAsync(
        resourceId,
        bookingPolicyId,
        pricingSchemeId,
        convertedStartTime,
        convertedEndTime,
        type,
        paymentMethod,
        paymentMode,
        subResourceId,
        iterations
    )

    /**
     * The body is sent exactly as the caller built it; no fields are added or checked here.
     */
    suspend fun book(resourceId: Int, body: JsonObject): Response<BookResponse> =
        coworkingService.bookAsync(resourceId, body)

    /**
     * The date argument is sent as the service's day parameter. Every filter except resourceId may
     * be null.
     */
    suspend fun getResourceAvailability(
        resourceId: Int,
        bookingPolicyId: Int?,
        date: String?,
        type: Int?,
        availabilityType: Int?,
        subResourceId: Int?,
        startDay: String?,
        endDay: String?
    ): Response<List<Availability>> = coworkingService.getResourceAvailabilityAsync(
        resourceId = resourceId,
        bookingPolicyId = bookingPolicyId,
        day = date,
        type = type,
        availabilityType = availabilityType,
        subResourceId = subResourceId,
        startDay = startDay,
        endDay = endDay
    )

    /**
     * This is like getResourceAvailability, but it is paged and carries iterations. Here too, date
     * maps to day.
     */
    suspend fun getSubResourceAvailability(
        resourceId: Int,
        pageNumber: Int,
        date: String?,
        bookingPolicyId: Int?,
        type: Int?,
        availabilityType: Int?,
        subResourceId: Int?,
        startDay: String?,
        endDay: String?,
        iterations: Int?
    ): Response<SubResourcesAvailabilityResponse> = coworkingService.getSubResourceAvailabilityAsync(
        resourceId = resourceId,
        page = pageNumber,
        day = date,
        bookingPolicyId = bookingPolicyId,
        type = type,
        availabilityType = availabilityType,
        subResourceId = subResourceId,
        startDay = startDay,
        endDay = endDay,
        iterations = iterations
    )

    /**
     * The argument order flips here: the service takes resourceId first, then the page.
     */
    suspend fun getSubResources(
        pageNumber: Int,
        resourceId: Int
    ): Response<SubResourcesResponse> = coworkingService.getSubResourcesAsync(resourceId, pageNumber)

    /**
     * The raw ResponseBody is returned unparsed, so the caller must read and decode it.
     */
    suspend fun getDynamicFloorPlan(
        resourceId: Int, startDay: String?, endDay: String?
    ): Response<ResponseBody> =
        coworkingService.getDynamicFloorPlan(resourceId, startDay, endDay)

    suspend fun getCreditCards(): Response<CreditCardsResponse> = coworkingService.getCreditCardsAsync()
}
