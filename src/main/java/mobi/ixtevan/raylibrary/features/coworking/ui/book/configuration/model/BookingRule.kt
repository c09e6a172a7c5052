package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model

/**
 * One line of the booking rules box, a label and its value ("Minimum booking", "2 hours").
 */
data class BookingRule(
    val label: String,
    val value: String
)
