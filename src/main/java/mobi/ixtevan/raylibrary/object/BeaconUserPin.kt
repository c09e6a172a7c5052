/*
 * Only two states exist, so a beacon is either AVAILABLE or PINNED.
 */
package mobi.ixtevan.raylibrary.`object`

/**
 * Whether the user pinned a beacon to the top of their access list or it is just one of the
 * available ones.
 */
enum class BeaconUserPin {
    AVAILABLE,
    PINNED
}
