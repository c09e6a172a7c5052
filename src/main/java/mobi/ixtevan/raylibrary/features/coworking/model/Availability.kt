/*
 * Parcelable time slot for one date, with available and booked flags. The writer and the Creator
 * must agree on the same order: three strings, then two ints.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class Availability(
    val date: String,
    val startTime: String,
    val endTime: String,
    val isAvailable: Boolean,
    val isBooked: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(startTime)
        dest.writeString(endTime)
        // Booleans travel as ints, 1 for true and 0 for false. When reading, any non-zero value
        // counts as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isBooked) 1 else 0)
    }

    class Creator : Parcelable.Creator<Availability> {
        /**
         * The three !! reads hold because writeToParcel writes only non-null strings in these
         * slots.
         */
        override fun createFromParcel(parcel: Parcel) = Availability(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Availability>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
