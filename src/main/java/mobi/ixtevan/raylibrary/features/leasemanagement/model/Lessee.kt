package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tenant a lease is signed with. Stored as JSON inside the Leases table's lessee column.
 */
@Parcelize
data class Lessee(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val image: String?
) : Parcelable
