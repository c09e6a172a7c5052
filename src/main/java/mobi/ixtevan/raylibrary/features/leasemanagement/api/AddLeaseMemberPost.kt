package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * Invitation of a new lease member; one of email and phone is given.
 */
data class AddLeaseMemberPost(
    val leaseId: Int,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phone: String?
)
