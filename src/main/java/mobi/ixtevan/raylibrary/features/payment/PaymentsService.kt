/*
 * Every call returns an RxJava Single that emits once. With Retrofit's Rx adapter, a non-2xx
 * status such as 398 or 399 reaches subscribers as an HTTP error rather than as a parsed response.
 */
package mobi.ixtevan.raylibrary.features.payment

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Payment calls on the main server (base is the main URL without the api part): saved cards,
 * card deletion, card payment and the 3-D Secure page. Gateway errors arrive as HTTP 398 (CSC
 * needed) and 399 (3-D Secure needed, body carries order_id).
 */
interface PaymentsService {

    @GET("api/v2/Payments/GetCards")
    fun getCardsV2(@Query("domain_id") domainId: String): Single<GetCardsResponse>

    /**
     * A POST whose card and domain ids travel as query parameters, with no request body.
     */
    @POST("api/v2/Payments/DeleteCard")
    fun deleteCard(@Query("card_id") cardId: String, @Query("domain_id") domainId: String): Single<SuccessResponse>

    @POST("api/v2/Payments/PayWithCard")
    fun payWithCard(@Body body: JsonObject): Single<PaymentsResponse>

    @POST("api/v2/Payments/Authenticate3DS")
    fun authenticate3DS(@Body body: JsonObject): Single<PaymentsResponse>
}
