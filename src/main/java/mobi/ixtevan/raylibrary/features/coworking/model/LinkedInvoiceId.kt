/*
 * Parcelable wrapper around a single invoice id: writeToParcel writes the int and Creator reads it
 * back; @JvmField exposes CREATOR as the static field Android reads.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reference from a booking to an invoice issued for it; the invoice itself is loaded by id.
 */
data class LinkedInvoiceId(
    val id: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    class Creator : Parcelable.Creator<LinkedInvoiceId> {
        /**
         * Each call yields a new instance; equal ids compare equal as data classes.
         */
        override fun createFromParcel(parcel: Parcel) = LinkedInvoiceId(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<LinkedInvoiceId>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
