/*
 * Five tones; colorRes maps CANCEL and OTHER to one colour.
 */
package mobi.ixtevan.raylibrary.utils.kotlin

/**
 * Status tones of chips and status texts.
 */
enum class ColorState {
    SUCCESS,
    WARNING,
    ERROR,
    CANCEL,
    OTHER
}
