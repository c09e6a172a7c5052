/*
 * Names the two int follow codes; fromInt maps only 1 to FOLLOWED and any other value to
 * UNFOLLOWED.
 */
package mobi.ixtevan.raylibrary.common.model

enum class FollowState(val value: Int) {
    UNFOLLOWED(0),
    FOLLOWED(1);

    companion object {
        fun fromInt(value: Int): FollowState = if (value == 1) FOLLOWED else UNFOLLOWED
    }
}
