/*
 * A single-method callback, so callers can pass a lambda; StarRatingBottomSheet invokes it.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating

/**
 * Called once the user's star rating of a notification was accepted by the server.
 */
fun interface StarRatingListener {
    fun onRatingSubmitted()
}
