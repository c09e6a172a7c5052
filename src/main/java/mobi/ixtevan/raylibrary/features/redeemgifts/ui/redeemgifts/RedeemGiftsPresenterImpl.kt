/*
 * Presenter for the referral-gifts screen. Starting the view loads the referral profile, and every
 * request joins one CompositeDisposable that onViewStopped clears. A failed profile load shows an
 * unknown balance (-1) and no gifts. A failed redemption shows an error and reloads the profile. A
 * successful redemption only tells the view; refreshing the balance afterwards is left to a caller
 * of updateReferralProfile.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.ReferralProfile

/**
 * Loads the referral profile (code, points, gifts) and redeems gifts.
 */
class RedeemGiftsPresenterImpl @Inject constructor(
    private val repo: RedeemGiftsRepository,
    private val disposable: CompositeDisposable
) : RedeemGiftsContract.Presenter {

    private lateinit var view: RedeemGiftsContract.View

    override fun onViewAttached(view: RedeemGiftsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        updateReferralProfile()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    /**
     * Returns an empty string when no domain is active or the domain has no link; the same holds
     * for the App Store link below.
     */
    override fun getplayStoreUrl(): String = DomainManager.getActiveDomain()?.playStoreUrl ?: ""

    override fun getAppStoreUrl(): String = DomainManager.getActiveDomain()?.appStoreUrl ?: ""

    override fun updateReferralProfile() {
        disposable.add(
            repo.getReferralProfile()
                .subscribeWith(object : SingleApiWrapper<ReferralProfile>(view) {
                    override fun onApiSuccess(response: ReferralProfile) {
                        view.setReferralCode(response.referralCode)
                        view.setPointsBalance(response.pointsBalance)
                        // Null gifts become an empty list, so the view always receives a list.
                        view.displayGifts(response.gifts ?: emptyList())
                    }

                    override fun onApiError() {
                        super.onApiError()
                        // -1 marks an unknown balance for the view.
                        view.setPointsBalance(-1)
                        view.displayGifts(emptyList())
                    }
                })
        )
    }

    override fun redeemGift(gift: Gift) {
        disposable.add(
            repo.redeemGift(gift.id)
                .subscribeWith(object : SingleApiWrapper<Gift>(view) {
                    override fun onApiSuccess(response: Gift) {
                        view.showSuccessfullyRedeemedGift()
                    }

                    override fun onApiError() {
                        // super.onApiError is not called here, so only the dedicated redemption
                        // error is shown.
                        view.showErrorRedeemingGift()
                        // Reloads so the points and gifts on screen match the server after a
                        // failed attempt.
                        updateReferralProfile()
                    }
                })
        )
    }
}
