/*
 * Parcelable record of one lease member. Its only logic is fullName, which builds a display name
 * from the name parts and otherwise falls back to the contact fields.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A person who shares a lease. Owners come with the lease; regular members are the ones the lessee
 * invited by e-mail or phone and can remove.
 */
@Parcelize
data class LeaseMember(
    val id: Int,
    val leaseId: Int,
    val userId: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val image: String?,
    val isOwner: Boolean
) : Parcelable {

    /**
     * First and last name joined with a space; falls back to the e-mail, then the phone, for an
     * invitee who has not registered yet.
     */
    val fullName: String
        get() {
            // Null and blank parts are dropped before joining. firstName "Ana" with lastName " "
            // gives "Ana", not "Ana  ", and two missing parts give an empty string, which moves on
            // to the e-mail.
            val name = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
            return when {
                name.isNotEmpty() -> name
                !email.isNullOrEmpty() -> email
                else -> phone ?: ""
            }
        }
}
