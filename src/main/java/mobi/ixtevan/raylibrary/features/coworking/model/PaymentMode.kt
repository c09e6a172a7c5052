/*
 * Maps stored mode ids to PREPAID or POSTPAID.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class PaymentMode(val value: Int) {
    PREPAID(1),
    POSTPAID(2);

    companion object {
        /**
         * Null or unknown ids, such as 0 or 3, become PREPAID.
         */
        fun fromInt(value: Int?): PaymentMode {
            return when (value) {
                1 -> PREPAID
                2 -> POSTPAID
                else -> PREPAID
            }
        }
    }
}
