package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * The landlord's revenue for a date range, one overview per financial commitment status.
 */
data class GetLandlordMetaRevenueResponse(
    val overdue: RevenueOverview,
    val outstanding: RevenueOverview,
    val scheduled: RevenueOverview,
    val processing: RevenueOverview,
    val collected: RevenueOverview
)
