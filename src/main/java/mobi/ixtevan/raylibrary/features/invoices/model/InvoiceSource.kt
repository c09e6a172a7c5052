/*
 * Maps the integer codes of invoice sources to named kinds.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

/**
 * What an invoice was issued for; UNLINKED invoices stand on their own.
 */
enum class InvoiceSource(val value: Int) {
    UNLINKED(0),
    FORM_SUBMISSION(1),
    LEASE(2),
    FOOD(3),
    COWORKING_BOOKING(4),
    SUBSCRIPTION(5);

    /**
     * For example, fromInt(4) gives COWORKING_BOOKING, while fromInt(9) or fromInt(-1) matches no
     * entry and yields UNLINKED.
     */
    companion object {
        /**
         * An unknown value is treated as UNLINKED.
         */
        @JvmStatic
        fun fromInt(value: Int): InvoiceSource = values().firstOrNull { it.value == value } ?: UNLINKED
    }
}
