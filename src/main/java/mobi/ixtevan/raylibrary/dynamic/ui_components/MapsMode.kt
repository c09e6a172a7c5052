/*
 * Chooses whether the map screen lets the user pick a place or only shows one.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

/**
 * How a location map behaves: INTERACTIVE lets the user move the pin and confirm a place,
 * DISPLAY only shows the given place.
 */
enum class MapsMode {
    INTERACTIVE,
    DISPLAY
}
