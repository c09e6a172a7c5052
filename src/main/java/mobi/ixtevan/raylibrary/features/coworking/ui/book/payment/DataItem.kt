/*
 * Models the payment-list rows as one Header or one PaymentItem per PaymentModel, each carrying an
 * id.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel

sealed class DataItem {
    abstract val id: Int

    object Header: DataItem() {
        /**
         * The header takes Int.MIN_VALUE as its id.
         */
        override val id = Int.MIN_VALUE
    }

    data class PaymentItem(val paymentModel: PaymentModel): DataItem() {
        override val id = paymentModel.id
    }
}
