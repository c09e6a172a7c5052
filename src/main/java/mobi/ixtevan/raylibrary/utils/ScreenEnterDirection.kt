/*
 * Integer codes for the four directions a screen can enter from.
 */
package mobi.ixtevan.raylibrary.utils

object ScreenEnterDirection {
    public const val RIGHT_TO_LEFT = 0
    public const val LEFT_TO_RIGHT = 1
    public const val TOP_TO_BOTTOM = 2
    public const val BOTTOM_TO_TOP = 3
}
