/*
 * Maps stored payment method ids 1 to 5 to named constants.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class PaymentMethod(val value: Int) {
    SUBSCRIPTION(1),
    CARD(2),
    APPLE_PAY(3),
    GOOGLE_PAY(4),
    POSTPAID(5);

    companion object {
        /**
         * Null or any id outside 1..5, such as 0 or 9, falls back to POSTPAID instead of throwing.
         */
        fun fromInt(value: Int?): PaymentMethod {
            return when (value) {
                1 -> SUBSCRIPTION
                2 -> CARD
                3 -> APPLE_PAY
                4 -> GOOGLE_PAY
                5 -> POSTPAID
                else -> POSTPAID
            }
        }
    }
}
