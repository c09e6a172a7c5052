package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease

/**
 * Every lease of the user (or of one company) in the active domain.
 */
data class GetLeaseResponse(
    val leases: List<Lease>
)
