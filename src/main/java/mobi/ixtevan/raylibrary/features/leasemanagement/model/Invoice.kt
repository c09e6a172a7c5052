/*
 * Describes one lease invoice and turns its type and status numbers into display text. The status
 * checks feed getStatusAsText, and the type text depends on what InvoiceType.fromInt returns.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus

/**
 * A lease invoice (rent, down payment, deposit, bill...). status follows InvoiceStatus: 1 unpaid,
 * 2 paid, 3 canceled, 4 partially paid.
 */
@Parcelize
data class Invoice(
    val id: Int,
    val leaseId: Int,
    val invoiceType: Int,
    val status: Int,
    val currency: String?,
    val totalAmount: Double,
    val remainingAmount: Double,
    val issuedOn: String?,
    val dueOn: String?,
    val settledOn: String?,
    val canceledOn: String?,
    val payments: List<LeasePayment>?,
    var attachments: MutableList<InvoiceDocument>?
) : Parcelable {

    val isPaid: Boolean
        get() = status == InvoiceStatus.PAID.value

    val isCanceled: Boolean
        get() = status == InvoiceStatus.CANCELLED.value

    /**
     * Counts partially paid (4) as unpaid, as well as unpaid (1).
     */
    val isUnpaid: Boolean
        get() = status == InvoiceStatus.UNPAID.value || status == InvoiceStatus.PARTIALLY_PAID.value

    fun getInvoiceTypeAsText(context: Context): String {
        // The when has no else and covers every InvoiceType value, so a new type needs a branch
        // here before this compiles.
        return context.getString(
            when (InvoiceType.fromInt(invoiceType)) {
                InvoiceType.RENT -> R.string.rent
                InvoiceType.DOWN_PAYMENT -> R.string.down_payment
                InvoiceType.SECURITY_DEPOSIT -> R.string.security_deposit
                InvoiceType.BILL -> R.string.bill
                InvoiceType.MISC -> R.string.misc
            }
        )
    }

    fun getStatusAsText(context: Context): String {
        return context.getString(
            when {
                isPaid -> R.string.paid
                isCanceled -> R.string.canceled
                else -> R.string.pending_payment
            }
        )
    }
}
