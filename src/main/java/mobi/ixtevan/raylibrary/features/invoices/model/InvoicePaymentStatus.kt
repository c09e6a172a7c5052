/*
 * Maps integer payment status codes to enum constants.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoicePaymentStatus(val value: Int) {
    PENDING(1),
    SUCCESSFUL(2),
    FAILED(3);


    companion object {
        /**
         * 3 and any unknown code return FAILED.
         */
        fun fromInt(value: Int): InvoicePaymentStatus {
            return when (value) {
                1 -> PENDING
                2 -> SUCCESSFUL
                else -> FAILED
            }
        }
    }
}
