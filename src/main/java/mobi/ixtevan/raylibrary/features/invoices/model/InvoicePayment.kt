/*
 * Parcelable payment record that stores method and status as raw integer codes and exposes enum
 * views of them.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoicePayment(
    val id: Int,
    val paymentMethod: Int,
    val invoiceId: Int,
    val checkId: Int,
    val status: Int,
    val amount: Double,
    val currency: String,
    val receivedOn: String
) : Parcelable {
    /**
     * Recomputed on each access; unknown codes such as 0 become FAILED.
     */
    val invoicePaymentStatus: InvoicePaymentStatus
        get() = InvoicePaymentStatus.fromInt(this.status)

    /**
     * Unknown method codes map to CASH.
     */
    val invoicePaymentMethod: InvoicePaymentMethod
        get() = InvoicePaymentMethod.fromInt(this.paymentMethod)
}
