package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * Landlord unit counts: vacant units out of total units.
 */
data class MetaDataUnits(
    val vacant: Int,
    val total: Int
)
