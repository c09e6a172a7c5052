/*
 * Loads and deletes the active domain's saved cards through PaymentsService and reports each
 * outcome to a CreditCardView. Each call shows the loader first and runs the request on an IO
 * thread. Results arrive on the main thread, and the loader is hidden there on success and on API
 * error before results reach the view.
 */
package mobi.ixtevan.raylibrary.features.payment

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CreditCardPresenter(private val view: CreditCardView) {
    /**
     * Resolved once at construction from the Hilt component reached through App.mContext, so that
     * context must be set before a presenter is built; it supplies the Gson used to parse replies.
     */
    val entryPoint: CommentsRepository.GsonEntryPoint =
        EntryPointAccessors.fromApplication(
            App.mContext,
            CommentsRepository.GsonEntryPoint::class.java
        )

    /**
     * Resolved the same way at construction; it supplies the OkHttpClient that every request goes
     * through.
     */
    val entryPoint2: OkHttpClientEntryPoint =
        EntryPointAccessors.fromApplication(
            App.mContext,
            OkHttpClientEntryPoint::class.java
        )

    /**
     * Each read builds a new Retrofit instance from the current main URL, so a changed URL takes
     * effect on the next call; the appended slash gives Retrofit the trailing slash its base URL
     * needs.
     */
    val service: PaymentsService
        get() = Retrofit.Builder()
            .baseUrl(RayUrlServer.getMainUrlRaw() + "/")
            .client(entryPoint2.okHttpClientEntryPoint())
            .addConverterFactory(GsonConverterFactory.create(entryPoint.gsonEntryPoint()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PaymentsService::class.java)


    fun getCardsV2() {
        view.showLoader()
        // The request is scoped to whichever domain is active at call time, not when the presenter
        // was created.
        service.getCardsV2(DomainManager.getActiveDomainId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Runs on any error signal from the request stream before the subscriber receives
                // it.
                view.hideLoader()
            }
            .subscribeWith(object: PaymentsApiWrapper<GetCardsResponse>(null) {
                override fun onApiSuccess(response: GetCardsResponse) {
                    view.hideLoader()
                    view.onCardsLoaded(response.cards)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }

    fun deleteCardV2(creditCard: CreditCard, position: Int) {
        view.showLoader()

        // The card is identified only by its id; the same domain id rule as the card list applies.
        service.deleteCard(creditCard.id, DomainManager.getActiveDomainId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: PaymentsApiWrapper<SuccessResponse>(null) {
                override fun onApiSuccess(response: SuccessResponse) {
                    view.hideLoader()

                    // Hands back the exact card and position the caller passed in, so the view can
                    // match the deleted entry.
                    view.onCardDeleted(creditCard, position)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }
}
