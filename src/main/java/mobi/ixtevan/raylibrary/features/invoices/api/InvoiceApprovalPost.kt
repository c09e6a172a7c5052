/*
 * Carries a user's approval decision for an invoice as the body posted by
 * InvoiceService.updateApproval, and is Parcelable so it can pass between Android components.
 * Parcel values are read back by position, not name, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.Domain.DomainManager

data class InvoiceApprovalPost(
    val userApproval: Boolean,
    val id: Int,
    val domainId: String = DomainManager.getActiveDomainId(),
    val userComment:String? = null
    ):Parcelable
{
    // Reads fields in writeToParcel's order, and the Boolean comes back from an Int where only 0
    // means false.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (userApproval) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(domainId)
        parcel.writeString(userComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceApprovalPost> {
        override fun createFromParcel(parcel: Parcel): InvoiceApprovalPost {
            return InvoiceApprovalPost(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceApprovalPost?> {
            return arrayOfNulls(size)
        }
    }
}
