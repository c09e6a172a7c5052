/*
 * Parcelable payment row. isPending compares the raw status Int with
 * InvoicePaymentStatus.PENDING's value, so status is kept as an Int and is never turned into the
 * enum here.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentStatus

/**
 * One payment (cash, card, transfer or check) made against a lease invoice. amount comes as text.
 */
@Parcelize
data class LeasePayment(
    val id: Int,
    val invoiceId: Int,
    val paymentMethod: Int,
    val checkId: Int,
    val status: Int,
    val amount: String,
    val currency: String,
    val receivedOn: String
) : Parcelable {
    val isPending: Boolean
        get() = status == InvoicePaymentStatus.PENDING.value
}
