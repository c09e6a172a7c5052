package mobi.ixtevan.raylibrary.features.home.model

import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

/**
 * The user's next (or current) coworking booking, shown as a card on the home screen.
 */
data class UpcomingBooking(val myBooking: MyBooking)
