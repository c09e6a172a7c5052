/*
 * Describes one document slot of a lease and the file uploaded for it. It also supplies the status
 * text and badge colour that the attachments view shows.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.utils.StatusUtils

/**
 * A document the landlord asks the lessee to upload before signing (ID copy, proof of income...).
 * uploadObjectName is the name of what is asked for; url and fileName describe the file uploaded
 * for it, if any (empty url: nothing uploaded). status: 0 nothing uploaded, 1 waiting for review, 2 approved, 3 rejected.
 */
@Parcelize
data class LeaseDocument(
    override val id: Int,
    val leaseId: Int,
    val uploadObjectName: String?,
    val isRequired: Boolean,
    override val url: String,
    override val fileName: String,
    override val fileType: String,
    override val status: Int,
    override val rejectionReason: String?
) : Parcelable, AttachmentRowItem {

    /**
     * getStatusAsText and getStatusColor both branch on these values.
     */
    companion object {
        const val STATUS_NOT_UPLOADED = 0
        const val STATUS_PENDING = 1
        const val STATUS_APPROVED = 2
        const val STATUS_REJECTED = 3
    }

    // The file type of an uploaded document is fixed by the server
    override fun setFileType(type: String) {}

    /**
     * Only status 2 counts; a file that is waiting for review or was rejected does not.
     */
    val isApproved: Boolean
        get() = status == STATUS_APPROVED

    /**
     * Status 0 and any unknown value read as pending, while 1 reads as pending approval.
     */
    fun getStatusAsText(context: Context): String {
        return when (status) {
            STATUS_APPROVED -> context.getString(R.string.approved)
            STATUS_REJECTED -> context.getString(R.string.rejected)
            STATUS_PENDING -> context.getString(R.string.pending_approval)
            else -> context.getString(R.string.pending)
        }
    }

    /**
     * A colour value (not a resource id) for the status badge.
     */
    fun getStatusColor(): Int {
        // Only approved and rejected get their own colour; nothing uploaded and waiting for review
        // share the pending colour. StatusUtils.getColorFromContext turns the chosen entry into
        // the colour value.
        return StatusUtils.getColorFromContext(
            when (status) {
                STATUS_APPROVED -> StatusUtils.Color.PAID
                STATUS_REJECTED -> StatusUtils.Color.DANGER
                else -> StatusUtils.Color.PENDING
            }
        )
    }
}
