/*
 * Converts integer payment method codes into enum constants; value keeps each constant's code.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoicePaymentMethod(val value: Int) {
    CASH(1),
    CHECK(2),
    CREDIT_NOTE(3),
    WIRE_TRANSFER(4),
    REFUND(5),
    ONLINE_CARD(6);

    companion object {

        /**
         * Codes 1 to 6 match directly; any other, such as 0, returns CASH.
         */
        fun fromInt(value: Int): InvoicePaymentMethod {
            return when (value) {
                1 -> CASH
                2 -> CHECK
                3 -> CREDIT_NOTE
                4 -> WIRE_TRANSFER
                5 -> REFUND
                6 -> ONLINE_CARD
                else -> CASH
            }
        }
    }
}
