/*
 * Presenter methods are the screen's requests. View methods are how the presenter reports back:
 * loader state, the CSC prompt for a given card, and the loaded card list.
 */
package mobi.ixtevan.raylibrary.features.payment

import android.app.Activity
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity
import mobi.ixtevan.raylibrary.`object`.CreditCard

/**
 * Card payment screen and its presenter: loading saved cards, paying with a card (asking for the
 * CSC when the gateway wants it) and running the 3-D Secure check.
 */
interface PaymentMethodContract {

    interface View {
        fun getActivity(): Activity
        fun showLoader()
        fun hideLoader()
        fun showCSCDialog(card: CreditCard)
        fun onCardsLoaded(cards: List<CreditCard>, shouldChangeCard: Boolean)
    }

    interface Presenter {
        fun payCreditCardTest(card: CreditCard, csc: String?)
        /**
         * Takes a callback type from SubscriptionPaymentMethodActivity together with the order id
         * and an optional Google Pay token.
         */
        fun callAuthenticateWith3DS(
            threeDSCallback: SubscriptionPaymentMethodActivity.ThreeDSCallback,
            orderId: String,
            googlePayToken: String?
        )
        fun getCardsV2(shouldChangeCard: Boolean)
    }
}
