/*
 * Maps integer invoice status codes to enum constants.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoiceStatus(val value: Int) {
    UNPAID(1),
    PAID(2),
    CANCELLED(3),
    PARTIALLY_PAID(4);


    companion object {
        /**
         * 3 has no own branch; it and any unknown code, like 5, return CANCELLED.
         */
        fun fromInt(value: Int): InvoiceStatus {
            return when (value) {
                1 -> UNPAID
                2 -> PAID
                4 -> PARTIALLY_PAID
                else -> CANCELLED
            }
        }
    }
}
