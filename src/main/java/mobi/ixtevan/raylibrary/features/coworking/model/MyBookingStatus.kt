/*
 * Maps the booking's numeric status codes 1 to 5 to named states; fromInt turns any other code
 * into UNKNOWN, whose own value is -1.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class MyBookingStatus(val value: Int) {
    PENDING(1),
    ACTIVE(2),
    CANCELLED(3),
    COMPLETED(4),
    REJECTED(5),
    UNKNOWN(-1);

    companion object {
        fun fromInt(value: Int): MyBookingStatus {
            return when (value) {
                1 -> PENDING
                2 -> ACTIVE
                3 -> CANCELLED
                4 -> COMPLETED
                5 -> REJECTED
                else -> UNKNOWN
            }
        }
    }

}
