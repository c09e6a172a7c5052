/*
 * Wraps three lambdas as the callbacks PaymentMethodAdapter calls: selection, which may pass null,
 * add card, and change card.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel

open class PaymentMethodListener(val clickListener: (PaymentModel?) -> Unit, val addCardListener: () -> Unit, val changeCardListener: () -> Unit) {

    fun onClick(paymentModel: PaymentModel?) = clickListener.invoke(paymentModel)
    fun onAddCardClick() = addCardListener.invoke()
    fun onChangeCardClick() = changeCardListener.invoke()
}
