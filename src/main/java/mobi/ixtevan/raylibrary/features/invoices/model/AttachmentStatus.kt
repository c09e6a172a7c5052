/*
 * Maps integer attachment status codes to enum constants, and back through value.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class AttachmentStatus(val value: Int) {
    PENDING(1),
    AWAITING_COLLECTION(2),
    REJECTED(3),
    COLLECTED(4),
    COLLECTION_FAILED(5),
    FAILED(6);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): AttachmentStatus {
            return when (value) {
                1 -> PENDING
                2 -> AWAITING_COLLECTION
                3 -> REJECTED
                4 -> COLLECTED
                5 -> COLLECTION_FAILED
                else -> FAILED
            }
        }
    }
}
