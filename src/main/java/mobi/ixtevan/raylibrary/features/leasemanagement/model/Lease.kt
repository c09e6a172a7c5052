/*
 * Carries one lease between the API, the Room cache and the screens, and derives its status text,
 * colour and dates. Status numbers are compared against the companion constants, and
 * canViewLeaseDetails decides whether money and documents are shown. Because this is a data class,
 * its equality lets the DAO's distinct streams skip unchanged rows. companyName is declared
 * outside the constructor, so copy(), equals and parcelling all leave it out.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * A lease as the lease endpoints return it and as it is cached in the Leases table. The nested
 * objects are stored as JSON columns (see LeaseDao_Impl). membership is the current user's
 * membership when the lease is shared with them rather than signed by them.
 */
@Parcelize
@Entity(tableName = "Leases")
data class Lease(
    @PrimaryKey val id: Int,
    val domainId: Int,
    val title: String?,
    val startTime: String?,
    val endTime: String?,
    val unitId: Int,
    val status: Int,
    val termsConditions: String?,
    val lesseeId: Int,
    val lesseeCanInvite: Int,
    val lesseeInviteLimit: Int,
    val signedOn: String?,
    val lesseeSignature: String?,
    val annualValue: String?,
    val totalValue: String?,
    val currency: String?,
    val invoicesCount: Int,
    val unit: UserUnit?,
    val lessee: Lessee?,
    var leaseDocuments: MutableList<LeaseDocument>?,
    val attachments: @RawValue List<Attachment>?,
    val downPayment: InvoiceNew?,
    val securityDeposit: InvoiceNew?,
    val isSignable: Boolean,
    val membership: LeaseMember?,
    val companyId: Int
) : Parcelable {

    /**
     * The lease status values sent by the API; the getters below compare status against them.
     */
    companion object {
        const val STATUS_PENDING = 1
        const val STATUS_ACTIVE = 2
        const val STATUS_EXPIRED = 3
        const val STATUS_TERMINATED = 4
    }

    /**
     * Name of the company the lease is held for; not part of the API lease, set when cached.
     */
    @IgnoredOnParcel
    var companyName: String? = null

    val isPending: Boolean
        get() = status == STATUS_PENDING

    val isActive: Boolean
        get() = status == STATUS_ACTIVE

    /**
     * The lessee and the lease owners see the lease's money and documents; invited members only
     * see the lease itself.
     */
    fun canViewLeaseDetails(): Boolean = membership == null || membership.isOwner

    /**
     * Returns an empty text when the formatter gives null, so callers can put the result straight
     * into a view.
     */
    fun getLeaseStartDate(): String = StringDateConverter.formatDateFromApi(startTime) ?: ""

    fun getLeaseEndDate(): String = StringDateConverter.formatDateFromApi(endTime) ?: ""

    /**
     * Status 4 and any unknown value read as terminated.
     */
    fun getStatusText(context: Context): String {
        return context.getString(
            when (status) {
                STATUS_PENDING -> R.string.pending
                STATUS_ACTIVE -> R.string.active
                STATUS_EXPIRED -> R.string.a7_lease_status_expired
                else -> R.string.a7_lease_status_terminated
            }
        )
    }

    /**
     * A colour resource id for the status badge.
     */
    fun getStatusColor(): Int {
        // Expired, terminated and any unknown status share the neutral colour.
        return when (status) {
            STATUS_PENDING -> R.color.color_warning
            STATUS_ACTIVE -> R.color.color_success
            else -> R.color.color_neutral
        }
    }
}
