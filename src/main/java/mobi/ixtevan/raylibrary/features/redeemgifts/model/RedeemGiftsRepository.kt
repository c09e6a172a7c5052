/*
 * Runs the gift redemption service calls on the RxJava IO scheduler and delivers their results on
 * the Android main thread. Each method returns the service's Single with these schedulers applied,
 * so no request is made until a caller subscribes, and any error reaches the subscriber on the
 * main thread.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.redeemgifts.api.GetRedeemedGiftsResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile

class RedeemGiftsRepository @Inject constructor(private val service: RedeemGiftsService) {

    fun getReferralProfile(): Single<ReferralProfile> {
        return service.getReferralProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The page number goes straight to the service; hasMore and lastPage in the response tell the
     * caller whether to request another page.
     */
    fun getRedeemedGifts(page: Int): Single<GetRedeemedGiftsResponse> {
        return service.getRedeemedGifts(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun redeemGift(giftId:Int): Single<Gift> {
        return service.redeemGift(giftId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
