/*
 * mode is checked first: mode 1 with bookableThroughSubResource 1 is still SHARED_SPACE, and mode
 * 0 with the flag 0 is DEDICATED_SPACE.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

/**
 * Kind of space a resource offers, read from the same flags the space-status chip uses: mode 1 is
 * a shared space, otherwise a resource booked through its sub-resources is a designated spot and
 * anything else a dedicated space.
 */
enum class SpaceType {
    SHARED_SPACE,
    DESIGNATED_SPOT,
    DEDICATED_SPACE;

    companion object {
        /**
         * Only the value 1 counts for either flag; any other value falls through.
         */
        fun from(coworking: Coworking): SpaceType = when {
            coworking.mode == 1 -> SHARED_SPACE
            coworking.bookableThroughSubResource == 1 -> DESIGNATED_SPOT
            else -> DEDICATED_SPACE
        }
    }
}
