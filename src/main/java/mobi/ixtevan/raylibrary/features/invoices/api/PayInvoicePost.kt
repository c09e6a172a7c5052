/*
 * Holds the payment request body posted by InvoiceService.payInvoice and is Parcelable so it can
 * pass between Android components. Its fields give the invoice, entity, amount and payment method,
 * plus optional cardId, googlePayToken, orderId, threedsId and csc values. writeToParcel and the
 * Parcel constructor handle all eleven fields in one fixed order.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import android.os.Parcel
import android.os.Parcelable

/**
 * If callers omit entityType and orderDue, both default to "due".
 */
data class PayInvoicePost(
    val invoiceId: Int,
    val entityId: Int,
    val amount: Double,
    val paymentMethod: Int,
    val cardId: String?,
    val googlePayToken: String?,
    val entityType: String = "due",
    val orderDue: String = "due",
    val orderId: String? = null,
    val threedsId: String? = null,
    val csc: String? = null
):Parcelable
{
    // Values are read by position, so this order must match writeToParcel. entityType and orderDue
    // use !! because they are non-null and are always written.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(invoiceId)
        parcel.writeInt(entityId)
        parcel.writeDouble(amount)
        parcel.writeInt(paymentMethod)
        parcel.writeString(cardId)
        parcel.writeString(googlePayToken)
        parcel.writeString(entityType)
        parcel.writeString(orderDue)
        parcel.writeString(orderId)
        parcel.writeString(threedsId)
        parcel.writeString(csc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayInvoicePost> {
        override fun createFromParcel(parcel: Parcel): PayInvoicePost {
            return PayInvoicePost(parcel)
        }

        override fun newArray(size: Int): Array<PayInvoicePost?> {
            return arrayOfNulls(size)
        }
    }
}
