/*
 * Forwards coworking requests (resources, categories, bookmarks, bookings, pricing, availability,
 * sub-resources, floor plans and saved cards) to CoworkingDataSource, wrapping each call in the
 * inherited safeApiCall so that every method returns a Result. Most methods pass their arguments
 * straight through. Two methods translate data first: fetchPricing turns the chosen PaymentMethod
 * into a method and mode pair, and book builds a Gson JsonObject request body from a BookPost.
 * Apart from the injected context and data source, no state is kept between calls.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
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
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMode
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import okhttp3.ResponseBody

/**
 * The application context is also handed to the BaseRepository constructor. The data source is the
 * only route this class uses to reach the backend.
 */
class CoworkingRepository @Inject constructor(@ApplicationContext val context: Context, private val coworkingDataSource: CoworkingDataSource) : BaseRepository(context), ICoworkingRepository {

    override suspend fun getResource(resourceId: Int): Result<Coworking> {
        return safeApiCall { coworkingDataSource.getResourceById(resourceId) }
    }

    /**
     * Every filter is nullable and is forwarded unchanged to getResourcesObs, together with the
     * optional page size.
     */
    override suspend fun fetchResources(pageNumber: Int?, locationId: Int?, categoryId: Int?, isBookmarked: Boolean?, perPage: Int?): Result<ResourceResponse> {
        return safeApiCall { coworkingDataSource.getResourcesObs(pageNumber, locationId, categoryId, isBookmarked, perPage) }
    }

    override suspend fun fetchCategories(): Result<ResourcesCategoriesResponse> {
        return safeApiCall { coworkingDataSource.getCategories() }
    }

    override suspend fun bookmarkResource(resourceId: Int): Result<BookmarkResponse> {
        return safeApiCall { coworkingDataSource.bookmarkResource(resourceId) }
    }

    override suspend fun unbookmarkResource(resourceId: Int): Result<Any> {
        return safeApiCall { coworkingDataSource.unbookmarkResource(resourceId) }
    }

    /**
     * Calls getResources with only the page and location. The isBookmarked and perPage filters
     * used by fetchResources are not passed here.
     */
    override suspend fun fetchBookmarks(pageNumber: Int, locationId: Int?): Result<ResourceResponse> {
        return safeApiCall { coworkingDataSource.getResources(pageNumber, locationId) }
    }

    override suspend fun bookmarkCoworking(coworking: Coworking): Result<Any> {
        return safeApiCall { coworkingDataSource.bookmarkCoworking(coworking) }
    }

    override suspend fun fetchMyBookings(pageNumber: Int, isUpcoming: Boolean, sortDesc: Boolean, perPage: Int?): Result<MyBookingsResponse> {
        return safeApiCall { coworkingDataSource.getMyBookings(pageNumber, isUpcoming, sortDesc, perPage) }
    }

    override suspend fun cancelBooking(myBooking: MyBooking): Result<Any> {
        return safeApiCall { coworkingDataSource.cancelBooking(myBooking) }
    }

    override suspend fun getBooking(id: Int): Result<MyBooking> {
        return safeApiCall { coworkingDataSource.getBooking(id) }
    }

    override suspend fun fetchPricing(resourceId: Int, bookingPolicyId: Int?, pricingSchemeId: Int?, convertedStartTime: String?, convertedEndTime: String?, type: Int, paymentModel: PaymentModel?, subResourceId: Int?, iterations: Int?): Result<PricingResponse> {
        // The mode follows from the method. CARD, GOOGLE_PAY, APPLE_PAY and SUBSCRIPTION give
        // PREPAID, POSTPAID gives POSTPAID, and a missing model or method gives null. The when
        // covers every enum constant plus null, so adding a PaymentMethod constant will not
        // compile until it is handled here.
        val paymentMode = when(paymentModel?.paymentMethod) {
            PaymentMethod.CARD, PaymentMethod.GOOGLE_PAY, PaymentMethod.APPLE_PAY, PaymentMethod.SUBSCRIPTION -> { PaymentMode.PREPAID.value }
            PaymentMethod.POSTPAID -> { PaymentMode.POSTPAID.value }
            null -> { null }
        }
        // Google Pay is priced as a card payment
        val paymentMethod = when(paymentModel?.paymentMethod) {
            PaymentMethod.GOOGLE_PAY -> { PaymentMethod.CARD.value }
            null -> { null }
            else -> { paymentModel?.paymentMethod?.value }
        }

        // Worked example: with GOOGLE_PAY the request sends CARD.value and PREPAID.value. With
        // SUBSCRIPTION it sends SUBSCRIPTION.value and PREPAID.value. With no paymentModel both
        // are null.
        return safeApiCall { coworkingDataSource.getPricing(resourceId, bookingPolicyId, pricingSchemeId, convertedStartTime, convertedEndTime, type, paymentMethod, paymentMode, subResourceId, iterations) }
    }

    override suspend fun book(resourceId: Int, bookPost: BookPost): Result<BookResponse> {
        // Builds the booking body field by field. When a value passed to addProperty is null, Gson
        // stores it as JSON null, so those keys are still present.
        val bookBody = JsonObject()

        bookBody.addProperty("booking_policy_id", bookPost.bookingPolicyId)
        bookBody.addProperty("pricing_scheme_id", bookPost.pricingSchemeId)
        bookBody.addProperty("type", bookPost.type)
        bookBody.addProperty("start_time", bookPost.startTime)

        bookBody.addProperty("note", bookPost.note)
        bookBody.addProperty("title", bookPost.title)
        bookBody.addProperty("sub_resource_id", bookPost.subResourceId)

        // Only HOURLY and DAILY bookings carry an end time. For example, a HOURLY booking sends
        // start_time and end_time but no iterations.
        if (listOf(BookingType.HOURLY.value, BookingType.DAILY.value).contains(bookPost.type)) {
            bookBody.addProperty("end_time", bookPost.endTime)
        }

        // This test is the exact negation of the one above, so each body gets either end_time or
        // iterations, never both.
        if (!listOf(BookingType.HOURLY.value, BookingType.DAILY.value).contains(bookPost.type)) {
            bookBody.addProperty("iterations", bookPost.iterations)
        }

        // The array is added only when the invitee list is non-null. An empty list still produces
        // an empty invitees_emails array. Each entry is serialised through Gson's reflection tree.
        bookPost.inviteesEmails?.let {
            val inviteesArray = JsonArray()
            for (model in it) {
                val obj = Gson().toJsonTree(model)
                inviteesArray.add(obj)
            }

            bookBody.add("invitees_emails", inviteesArray)
        }

        // Payment fields depend on the selected method. Card and Google Pay share one branch and
        // are both sent as CARD with PREPAID, matching the mapping used for pricing.
        when(bookPost.paymentModel?.paymentMethod) {
            PaymentMethod.CARD, PaymentMethod.GOOGLE_PAY -> {
                bookBody.addProperty("payment_method", PaymentMethod.CARD.value)
                bookBody.addProperty("payment_mode", PaymentMode.PREPAID.value)
                val paymentObj = JsonObject()
                // The two payment methods differ only inside billing_details. A card sends its
                // paymentInfo as card_id, while Google Pay sends the separately supplied
                // googlePayToken.
                if (bookPost.paymentModel?.paymentMethod == PaymentMethod.CARD) {
                    paymentObj.addProperty("card_id", bookPost.paymentModel.paymentInfo)
                } else {
                    paymentObj.addProperty("google_pay_token", bookPost.googlePayToken)
                }
                bookBody.add("billing_details", paymentObj)
            }
            PaymentMethod.SUBSCRIPTION -> {
                bookBody.addProperty("payment_method", PaymentMethod.SUBSCRIPTION.value)
                bookBody.addProperty("payment_mode", PaymentMode.PREPAID.value)
                // payment_method and payment_mode are always sent for subscriptions.
                // billing_details is added only when a subscription id is available.
                if (bookPost.subscriptionId != null) {
                    val paymentObj = JsonObject()
                    paymentObj.addProperty("subscription_id", bookPost.subscriptionId)
                    bookBody.add("billing_details", paymentObj)
                }
            }
            // Postpaid bookings carry the method and mode but no billing_details object.
            PaymentMethod.POSTPAID -> {
                bookBody.addProperty("payment_method", PaymentMethod.POSTPAID.value)
                bookBody.addProperty("payment_mode", PaymentMode.POSTPAID.value)
            }
            // For Apple Pay, or when no payment method was chosen, the body contains no
            // payment_method, payment_mode or billing_details keys.
            PaymentMethod.APPLE_PAY -> { }
            null -> { }
        }

        // The assembled body is posted together with the resource id, and the outcome is wrapped
        // in a Result.
        return safeApiCall { coworkingDataSource.book(resourceId, bookBody) }
    }

    /**
     * All availability filters, including the optional sub-resource and day range, are forwarded
     * unchanged. The parsed result is a plain list rather than a paged response.
     */
    override suspend fun getResourceAvailability(resourceId: Int, bookingPolicyId: Int?, date: String?, type: Int?, availabilityType: Int?, subResourceId: Int?, startDay: String?, endDay: String?): Result<List<Availability>> {
        return safeApiCall { coworkingDataSource.getResourceAvailability(resourceId, bookingPolicyId, date, type, availabilityType, subResourceId, startDay, endDay) }
    }

    /**
     * The paged variant for sub-resources adds a page number and iterations to the same filters
     * used by getResourceAvailability.
     */
    override suspend fun getSubResourceAvailability(resourceId: Int, pageNumber: Int, date: String?, bookingPolicyId: Int?, type: Int?, availabilityType: Int?, subResourceId: Int?, startDay: String?, endDay: String?, iterations: Int?): Result<SubResourcesAvailabilityResponse> {
        return safeApiCall { coworkingDataSource.getSubResourceAvailability(resourceId, pageNumber, date, bookingPolicyId, type, availabilityType, subResourceId, startDay, endDay, iterations) }
    }

    override suspend fun fetchSubResources(pageNumber: Int, resourceId: Int): Result<SubResourcesResponse> {
        return safeApiCall { coworkingDataSource.getSubResources(pageNumber, resourceId) }
    }

    /**
     * The floor plan comes back as an unparsed ResponseBody, so the caller must read and close it.
     */
    override suspend fun fetchDynamicFloorPlan(resourceId: Int, startDay: String?, endDay: String?): Result<ResponseBody> {
        return safeApiCall { coworkingDataSource.getDynamicFloorPlan(resourceId, startDay, endDay) }
    }

    /**
     * Takes no arguments and returns the card list as the data source provides it.
     */
    override suspend fun fetchCreditCards(): Result<CreditCardsResponse> {
        return safeApiCall { coworkingDataSource.getCreditCards() }
    }
}
