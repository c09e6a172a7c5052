/*
 * Retrofit interface whose calls each return an RxJava Single that emits one parsed body or fails.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Referral endpoints of the main API.
 */
interface RedeemGiftsService {

    @GET("v1/Referrals/GetReferralProfile")
    fun getReferralProfile(): Single<ReferralProfile>

    /**
     * The page goes in the query string. The reply carries items, hasMore and currentPage, which
     * the redeemed-gifts presenter uses to page through the history.
     */
    @GET("v1/Referrals/GetRedeemedBenefits")
    fun getRedeemedGifts(@Query("page") page: Int): Single<GetRedeemedGiftsResponse>

    /**
     * Spends the gift's price in points; answers with the redeemed gift.
     */
    @FormUrlEncoded
    @POST("v1/Referrals/RedeemBenefit")
    fun redeemGift(@Field("benefit_id") giftId: Int): Single<Gift>
}
