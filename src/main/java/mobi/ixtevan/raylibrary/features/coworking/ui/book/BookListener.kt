package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

/**
 * [BookListener] is a listener lambda that will handle button click events.
 */
open class BookListener(val clickListener: (coworking: Coworking) -> Unit) {
    /**
     * Delegates to the lambda, so the layout binds a single object and the caller decides what a
     * click does.
     */
    fun onClick(coworking: Coworking) = clickListener(coworking)
}
