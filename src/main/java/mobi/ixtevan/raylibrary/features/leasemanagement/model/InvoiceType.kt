/*
 * Defines invoice categories with numeric codes and converts a stored integer code back into its
 * category.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

enum class InvoiceType(val value: Int) {
    RENT(1), DOWN_PAYMENT(2), SECURITY_DEPOSIT(3), BILL(4), MISC(5);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): InvoiceType {
            return when (value) {
                1 -> RENT
                2 -> DOWN_PAYMENT
                3 -> SECURITY_DEPOSIT
                4 -> BILL
                else -> MISC
            }
        }
    }
}
