package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * One revenue tile: how many invoices/checks/payments there are and their amounts. subtotal is the
 * part already settled out of total (0 when not applicable).
 */
data class RevenueOverview(
    val items: Int,
    val currency: String?,
    val subtotal: Double,
    val total: Double
)
