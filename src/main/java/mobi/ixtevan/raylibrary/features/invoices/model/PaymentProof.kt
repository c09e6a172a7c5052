/*
 * Describes a payment proof file attached to an invoice, so it can appear as an attachment row and
 * be passed in Parcelable form.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem

/**
 * Parcelize writes and restores every constructor property, including the nullable
 * rejectionReason.
 */
@Parcelize
data class PaymentProof(
    override val id               : Int,
    override val url              : String,
    override val fileType         : String,
    override val fileName         : String,
    val fileSize                  : String,
    val invoiceId                 : Int,
    override val status           : Int,
    override val rejectionReason  : String? = null
) : Parcelable, AttachmentRowItem {

    // Ignored: the file type of a payment proof cannot be changed
    override fun setFileType(type: String) { }
}
