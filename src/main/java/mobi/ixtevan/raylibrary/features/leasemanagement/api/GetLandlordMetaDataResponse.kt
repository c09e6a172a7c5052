package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * The landlord dashboard header: unit counts and the number of unresolved issues.
 */
data class GetLandlordMetaDataResponse(
    val units: MetaDataUnits,
    val issuesCount: Int
)
