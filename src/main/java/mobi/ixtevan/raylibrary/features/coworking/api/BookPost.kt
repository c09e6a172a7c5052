/*
 * Holds the fields of a coworking booking request and flattens them into an Android Parcel so it
 * can be passed between components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. Each nullable number, the payment model and the invitee list
 * is preceded by a 0/1 presence flag. Strings go through writeString and readString, which carry
 * null themselves. CREATOR is what Android calls to rebuild an instance, and it delegates to the
 * Parcel constructor.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingInvitee
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel

/**
 * id and status default to -1 when not supplied, and both are always written and read as plain
 * ints, so -1 survives a round trip unchanged.
 */
data class BookPost(
    val bookingPolicyId: Int?,
    val pricingSchemeId: Int?,
    val type: Int,
    val startTime: String?,
    val endTime: String?,
    val note: String?,
    val subResourceId: Int?,
    val paymentModel: PaymentModel?,
    val subscriptionId: String?,
    val googlePayToken: String?,
    var inviteesEmails: List<CoworkingInvitee>?,
    val title: String?,
    var iterations: Int?,
    var id: Int = -1,
    var status: Int = -1
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. For a flagged field it reads the flag first and
     * reads the value only when the flag is nonzero. For example, a bookingPolicyId of 7 arrives
     * as 1 then 7, while null arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else PaymentModel.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it==0) null
            else {
                val arrayList = arrayListOf<CoworkingInvitee>()
                // The count is read once when the range is built, then that many invitees are read
                // back to back.
                for (i in 0 until parcel.readInt()) {
                    arrayList.add(CoworkingInvitee.createFromParcel(parcel))
                }
                arrayList
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookingPolicyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bookingPolicyId)
        }
        if (pricingSchemeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pricingSchemeId)
        }
        parcel.writeInt(type)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(note)
        if(subResourceId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(subResourceId)
        }
        if(paymentModel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paymentModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(subscriptionId)
        parcel.writeString(googlePayToken)
        if (inviteesEmails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(inviteesEmails!!.size)
            inviteesEmails!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(title)
        if(iterations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iterations!!)
        }
        parcel.writeInt(id)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<BookPost> {
        override fun createFromParcel(parcel: Parcel): BookPost {
            return BookPost(parcel)
        }

        override fun newArray(size: Int): Array<BookPost?> {
            return arrayOfNulls(size)
        }
    }
}
