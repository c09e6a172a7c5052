package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model

/**
 * Price line of a pricing scheme: the main price, the credits price when it is shown as a second
 * line, and the "per unit" label.
 */
data class PricesWithUnit(
    val price: String,
    val creditsPrice: String?,
    val perUnit: String
)
