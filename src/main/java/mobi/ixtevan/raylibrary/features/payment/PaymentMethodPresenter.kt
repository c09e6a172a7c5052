/*
 * Drives the payment-method screen: it loads the active domain's cards, submits card payments and
 * runs the 3-D Secure step through PaymentsService. Requests run on an IO thread and their
 * callbacks on the main thread, and each API error hides the view's loader. The 3DS path chains a
 * network call, a web view launched from the view's activity and a caller-supplied
 * ThreeDSCallback. The callback runs only when the web view activity invokes its completion
 * lambda.
 */
package mobi.ixtevan.raylibrary.features.payment

import com.google.gson.JsonObject

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PaymentMethodPresenter(private val view: PaymentMethodContract.View): PaymentMethodContract.Presenter {
    /**
     * Resolved once at construction through App.mContext, which therefore must already be set; it
     * provides the Gson for response parsing.
     */
    val entryPoint: CommentsRepository.GsonEntryPoint =
        EntryPointAccessors.fromApplication(
            App.mContext,
            CommentsRepository.GsonEntryPoint::class.java
        )

    val entryPoint2: OkHttpClientEntryPoint =
        EntryPointAccessors.fromApplication(
            App.mContext,
            OkHttpClientEntryPoint::class.java
        )

    /**
     * A fresh Retrofit client is built on every read, using the injected OkHttpClient and Gson and
     * the main URL with a trailing slash added.
     */
    val service: PaymentsService
        get() = Retrofit.Builder()
            .baseUrl(RayUrlServer.getMainUrlRaw() + "/")
            .client(entryPoint2.okHttpClientEntryPoint())
            .addConverterFactory(GsonConverterFactory.create(entryPoint.gsonEntryPoint()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PaymentsService::class.java)

    /**
     * Posts a card payment as a JSON body that identifies the card by its id and the domain by the
     * active domain id.
     */
    override fun payCreditCardTest(card: CreditCard, csc: String?) {
        view.showLoader()

        val jsonObject = JsonObject()
        jsonObject.addProperty("domain_id", DomainManager.getActiveDomainId())
        jsonObject.addProperty("amount", 200)
        jsonObject.addProperty("currency", "AED")
        jsonObject.addProperty("order_type", "food_delivery")
        jsonObject.addProperty("entity_type", "restaurant")
        jsonObject.addProperty("card_id", card.id)

        // The csc key is left out for both null and empty input, so "" and null produce the same
        // body.
        if (!csc.isNullOrEmpty())
            jsonObject.addProperty("csc", csc)

        service.payWithCard(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: PaymentsApiWrapper<PaymentsResponse>(null) {
                override fun onApiSuccess(response: PaymentsResponse) {
                }

                // The wrapper calls this hook when a CSC is required; the loader is hidden first
                // so the dialog for this same card can appear.
                override fun showCSCDialog() {
                    view.hideLoader()
                    view.showCSCDialog(card)
                }

                override fun authenticateWith3DS(orderId: String) {
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }

    /**
     * Fetches the 3DS HTML for an existing order, shows it in a web view, then reports the order
     * id and threeds_id to threeDSCallback. On API error only the loader is hidden, and the
     * callback is never called.
     */
    override fun callAuthenticateWith3DS(threeDSCallback: SubscriptionPaymentMethodActivity.ThreeDSCallback, orderId: String, googlePayToken: String?) {
        //step1 call authenticate3DS endpoint - returns html content needed for webview

        view.showLoader()

        val jsonObject = JsonObject()
        jsonObject.addProperty("domain_id", DomainManager.getActiveDomainId())
        jsonObject.addProperty("order_id", orderId)

        // A null token leaves the google_pay_token key out entirely instead of sending it as null.
        if (googlePayToken != null)
            jsonObject.addProperty("google_pay_token", googlePayToken)

        service.authenticate3DS(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: PaymentsApiWrapper<PaymentsResponse>(null) {
                override fun onApiSuccess(response: PaymentsResponse) {
                    //step2 show html content in a webview and wait till we get the threeds_id after user has verified 3ds
                    view.hideLoader()

                    // The threeds_id handed on is read from this authenticate3DS reply and
                    // captured by the lambda; the web view only decides when the callback runs.
                    Payment3DSWebViewActivity.launch(view.getActivity(), response.htmlBodyContent) {
                        //step3 pass the returned threeds_id to the callback
                        threeDSCallback.on3DSVerified(orderId, response.threedsId)
                    }
                }
                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }

    /**
     * Builds the same payment body as payCreditCardTest and adds order_id and threeds_id, then
     * posts it through payWithCard.
     */
    private fun payWith3DSFlow(card: CreditCard, csc: String?, orderId: String, threedsId: String) {
        view.showLoader()
        val jsonObject = JsonObject()
        jsonObject.addProperty("domain_id", DomainManager.getActiveDomainId())
        jsonObject.addProperty("amount", 200)
        jsonObject.addProperty("currency", "AED")
        jsonObject.addProperty("order_type", "food_delivery")
        jsonObject.addProperty("entity_type", "restaurant")
        jsonObject.addProperty("card_id", card.id)
        // Unlike payCreditCardTest, csc is added unconditionally here; Gson stores a null csc as
        // JSON null rather than omitting the key.
        jsonObject.addProperty("csc", csc)

        jsonObject.addProperty("order_id", orderId)
        jsonObject.addProperty("threeds_id", threedsId)

        service.payWithCard(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: PaymentsApiWrapper<PaymentsResponse>(null) {
                override fun onApiSuccess(response: PaymentsResponse) {
                    println(response)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }

    /**
     * Loads the active domain's cards and passes shouldChangeCard to the view unchanged, together
     * with the list.
     */
    override fun getCardsV2(shouldChangeCard: Boolean) {
        view.showLoader()
        service.getCardsV2(DomainManager.getActiveDomainId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: PaymentsApiWrapper<GetCardsResponse>(null) {
                override fun onApiSuccess(response: GetCardsResponse) {
                    view.hideLoader()
                    view.onCardsLoaded(response.cards, shouldChangeCard)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }
}
