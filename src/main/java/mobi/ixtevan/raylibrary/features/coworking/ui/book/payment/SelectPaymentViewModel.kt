/*
 * Turns the raw payment-method codes of a coworking booking into display models and keeps the card
 * entry in step with the user's saved cards. setPaymentMethods builds the list and publishes it,
 * then applies the stored default card and, when cards are accepted, starts fetchCreditCards.
 * fetchCreditCards publishes the loaded cards together with a caller-supplied flag, and
 * setSelectedCard rewrites the card model in place from a chosen card. setSelectedCard only has an
 * effect after setPaymentMethods has published a list that holds a CARD model.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.CreditCardsResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.S

class SelectPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: CoworkingRepository,
) : BaseViewModel() {

    private val _paymentMethods = MutableLiveData<List<PaymentModel>>().apply { value = emptyList() }
    val paymentMethods: LiveData<List<PaymentModel>> = _paymentMethods

    private val _creditCards = MutableLiveData<Pair<List<CreditCard>, Boolean>?>()
    val creditCards: LiveData<Pair<List<CreditCard>, Boolean>?> = _creditCards

    /**
     * True only when more than one card has been loaded: 2 cards gives true, 1 gives false, and no
     * loaded list falls back to -1, which gives false.
     */
    private val showCardChangeBtn: Boolean
        get() = (_creditCards.value?.first?.size ?: -1) > 1

    fun setPaymentMethods(paymentMethods: List<Int>?, includeGooglePay: Boolean = false) {
        val paymentModels = mutableListOf<PaymentModel>()

        // Google Pay is only offered when card payments are accepted
        val hasCard = paymentMethods?.firstOrNull { it == PaymentMethod.CARD.value }
        // The Google Pay entry is added before the loop, so when present it is always the first
        // entry in the list.
        if ( hasCard != null && DomainManager.getActiveDomain().hasGooglePay() && includeGooglePay) {
            val googlePay = context.getString(R.string.pay_with_google_pay)
            paymentModels.add(
                PaymentModel(
                    4,
                    googlePay,
                    R.drawable.ic_google_pay,
                    PaymentMethod.GOOGLE_PAY,
                )
            )
        }

        // A null list adds nothing, so the published list is empty and no card fetch starts.
        // APPLE_PAY and GOOGLE_PAY codes are skipped here, so Google Pay appears only through the
        // branch above.
        paymentMethods?.forEach {
            when(PaymentMethod.fromInt(it)) {
                PaymentMethod.CARD -> {
                    val card = context.getString(R.string.card)
                    paymentModels.add(PaymentModel(
                        it,
                        card,
                        R.drawable.ic_card_payment,
                        PaymentMethod.CARD,
                        displayInfo = context.getString(R.string.credit_card),
                    ))
                }
                PaymentMethod.POSTPAID -> {
                    val postpaid = context.getString(R.string.postpaid)
                    paymentModels.add(
                        PaymentModel(
                            it,
                            postpaid,
                            R.drawable.ic_billling_outlined,
                            PaymentMethod.POSTPAID,
                            displayInfo = context.getString(R.string.postpaid),
                        ))
                }
                PaymentMethod.APPLE_PAY -> {}
                PaymentMethod.SUBSCRIPTION -> {
                    val subscription = context.getString(R.string.subscription_credits)
                    paymentModels.add(
                        PaymentModel(
                            it,
                            subscription,
                            R.drawable.icon_credits,
                            PaymentMethod.SUBSCRIPTION,
                            displayInfo = context.getString(R.string.subscription_credits),
                        )
                    )
                }
                PaymentMethod.GOOGLE_PAY -> {}
            }
        }

        // This must be published before setSelectedCard runs, because setSelectedCard finds the
        // CARD model through _paymentMethods.value.
        _paymentMethods.value = paymentModels

        val defaultCard = S.prefs.getDefaultCreditCard()
        // At this point the cards are usually not loaded yet, so showCardChangeBtn is false for
        // this first update.
        defaultCard?.let { setSelectedCard(defaultCard) }

        if (hasCard != null) fetchCreditCards()

        showLoading.postValue(false)
    }

    fun fetchCreditCards(
        shouldUpdateDefault: Boolean = false,
    ) {
        // The overlay is cleared after the request, whether the result is success, error or any
        // other Result.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            // On success with a null cards list, _creditCards keeps its previous value. On error
            // it becomes null. The second half of the pair passes shouldUpdateDefault through to
            // observers unchanged.
            when (val response = coworkingRepository.fetchCreditCards()) {
                is Result.Success -> (response.data as CreditCardsResponse).cards?.let { creditCards ->
                    _creditCards.value = Pair(creditCards, shouldUpdateDefault)
                }
                is Result.Error -> _creditCards.value = null
                else -> {}
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Changes the existing CARD PaymentModel in place rather than replacing it, and returns the
     * argument unchanged. A null card disables the entry and shows a no-cards message.
     */
    fun setSelectedCard(selectedCard: CreditCard?): CreditCard? {
        val paymentModels = _paymentMethods.value
        val cardMethod = paymentModels?.firstOrNull { it.paymentMethod == PaymentMethod.CARD }
        cardMethod?.let { cardPayment ->
            _paymentMethods.value?.toMutableList()?.remove(cardPayment)
            // update the payment method instance with selected card
            selectedCard?.let { card ->
                cardPayment.enabled = true
                cardPayment.showChangeBtn = showCardChangeBtn
                cardPayment.displayInfo = card.number
                cardPayment.paymentInfo = card.id
                cardPayment.cardBrand = card.brand
            } ?: run {
                cardPayment.displayInfo = context.getString(R.string.no_cards_available)
                cardPayment.showChangeBtn = false
                cardPayment.enabled = false
            }

            _paymentMethods.value?.toMutableList()?.add(cardPayment)
            // The list instance stays the same but its card element was mutated. Re-posting the
            // list is what makes observers redraw it.
            _paymentMethods.postValue(_paymentMethods.value)
        }

        return selectedCard
    }
}
