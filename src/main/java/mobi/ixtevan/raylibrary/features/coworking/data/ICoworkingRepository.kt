/*
 * Declares the coworking operations the view models suspend on: resource and category lookups,
 * bookmarks, bookings, pricing, availability, floor plans and saved cards. Callers read each
 * outcome from the returned Result, and CoworkingModule is what hands CoworkingRepository to
 * anyone asking for this interface.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.BookPost
import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.BookmarkResponse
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
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import okhttp3.ResponseBody

/**
 * Coworking calls as seen by the view models; every call answers a [Result] instead of throwing.
 * [CoworkingRepository] is the implementation backed by the coworking service.
 */
interface ICoworkingRepository {

    suspend fun getResource(resourceId: Int): Result<Coworking>

    /**
     * Every argument is nullable, page number and page size included, so a caller can pass null
     * for any filter.
     */
    suspend fun fetchResources(pageNumber: Int?, locationId: Int?, categoryId: Int?, isBookmarked: Boolean?, perPage: Int?): Result<ResourceResponse>

    /**
     * Takes no page number, although the response is a paginated type.
     */
    suspend fun fetchCategories(): Result<ResourcesCategoriesResponse>

    suspend fun bookmarkResource(resourceId: Int): Result<BookmarkResponse>

    /**
     * Answers Result<Any>, unlike bookmarkResource, so callers get no typed body back.
     */
    suspend fun unbookmarkResource(resourceId: Int): Result<Any>

    /**
     * Shares ResourceResponse with fetchResources, so bookmarks and resource lists have the same
     * shape.
     */
    suspend fun fetchBookmarks(pageNumber: Int, locationId: Int?): Result<ResourceResponse>

    /**
     * Toggles the bookmark: a bookmarked coworking is unbookmarked and the other way round.
     */
    suspend fun bookmarkCoworking(coworking: Coworking): Result<Any>

    /**
     * perPage defaults to 10 when a caller leaves it out.
     */
    suspend fun fetchMyBookings(pageNumber: Int, isUpcoming: Boolean, sortDesc: Boolean, perPage: Int? = 10): Result<MyBookingsResponse>

    /**
     * Takes the whole MyBooking rather than its id.
     */
    suspend fun cancelBooking(myBooking: MyBooking): Result<Any>

    suspend fun getBooking(id: Int): Result<MyBooking>

    /**
     * subResourceId and iterations default to null, so callers can leave them out.
     */
    suspend fun fetchPricing(
        resourceId: Int,
        bookingPolicyId: Int?,
        pricingSchemeId: Int?,
        convertedStartTime: String?,
        convertedEndTime: String?,
        type: Int,
        paymentModel: PaymentModel?,
        subResourceId: Int? = null,
        iterations: Int? = null
    ): Result<PricingResponse>

    suspend fun book(resourceId: Int, bookPost: BookPost): Result<BookResponse>

    /**
     * Availability of a resource: per time slot for one [date], or per day between [startDate]
     * and [endDate].
     */
    suspend fun getResourceAvailability(
        resourceId: Int,
        bookingPolicyId: Int?,
        date: String?,
        type: Int?,
        availabilityType: Int?,
        subResourceId: Int? = null,
        startDate: String? = null,
        endDate: String? = null
    ): Result<List<Availability>>

    /**
     * Unlike getResourceAvailability, answers a paged response and takes a page number.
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
    ): Result<SubResourcesAvailabilityResponse>

    suspend fun fetchSubResources(pageNumber: Int, resourceId: Int): Result<SubResourcesResponse>

    /**
     * Answers the raw OkHttp ResponseBody instead of a parsed model, so the caller reads the
     * content itself.
     */
    suspend fun fetchDynamicFloorPlan(resourceId: Int, startDay: String?, endDay: String?): Result<ResponseBody>

    suspend fun fetchCreditCards(): Result<CreditCardsResponse>
}
