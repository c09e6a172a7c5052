/*
 * The access tab maps each state to a subtitle, falling back to the locked text.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

/**
 * Where an access beacon (door, gate) is in its unlock cycle.
 */
enum class BeaconState {
    BEACON_LOCKED,
    BEACON_UNLOCKING,
    BEACON_UNLOCKED,
    BEACON_FAILED
}
