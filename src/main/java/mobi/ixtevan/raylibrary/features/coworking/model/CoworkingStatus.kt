/*
 * Derives a two-value availability status from a Coworking.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class CoworkingStatus(
    val value: Int,
    val desc: String
) {
    AVAILABLE(1, "Available"),
    UNAVAILABLE(0, "Unavailable");

    companion object {
        /**
         * Returns AVAILABLE only when isActive is exactly 1 and configurations is non-empty.
         * Otherwise it returns UNAVAILABLE.
         */
        fun Coworking.fromObject() = if (isActive == 1 && configurations.isNotEmpty()) {
            AVAILABLE
        } else {
            UNAVAILABLE
        }

    }
}
