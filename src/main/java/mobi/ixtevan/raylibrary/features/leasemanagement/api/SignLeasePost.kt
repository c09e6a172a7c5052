package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * The lessee's signature (typed full name) for a pending lease.
 */
data class SignLeasePost(
    val leaseId: Int,
    val signature: String
)
