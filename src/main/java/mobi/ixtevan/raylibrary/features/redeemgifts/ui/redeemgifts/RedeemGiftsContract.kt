/*
 * View and presenter pair for the referral-gifts screen. The presenter loads the code, the points
 * balance and the gifts into the view, and redeems one gift at a time. It reports each outcome
 * through dedicated view calls.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift

interface RedeemGiftsContract {

    interface View : BaseApiView {
        fun setReferralCode(referralCode: String?)

        /**
         * -1 when the balance is unknown.
         */
        fun setPointsBalance(pointsBalance: Int)
        /**
         * The presenter always passes a list, never null: an empty list when gifts are missing or
         * loading failed.
         */
        fun displayGifts(gifts: List<Gift>)
        fun setContentLoading()
        fun showSuccessfullyRedeemedGift()
        fun showErrorRedeemingGift()
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Both store links fall back to an empty string when no active domain is set.
         */
        fun getplayStoreUrl(): String
        fun getAppStoreUrl(): String
        fun redeemGift(gift: Gift)

        /**
         * Reloads the code, balance and gifts, e.g. after a redemption changed the balance.
         */
        fun updateReferralProfile()
    }
}
