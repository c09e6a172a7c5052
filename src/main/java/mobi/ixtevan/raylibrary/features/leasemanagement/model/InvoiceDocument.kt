package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem

/**
 * A file (proof of payment) attached to an invoice, as the upload endpoints return it. Shown as a
 * row of the attachments view.
 */
@Parcelize
data class InvoiceDocument(
    override val id: Int,
    override val url: String,
    override val fileType: String,
    override val fileName: String,
    val fileSize: String?,
    val invoiceId: Int,
    override val status: Int,
    override val rejectionReason: String? = null
) : Parcelable, AttachmentRowItem {

    /**
     * The size as the server formatted it, or an empty text when it sent none.
     */
    val fileSizeStr: String
        get() = fileSize ?: ""

    // The file type of an uploaded document is fixed by the server
    override fun setFileType(type: String) {}
}
