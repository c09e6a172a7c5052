/*
 * Holds one opening window, a day index with opening and closing time strings, and parcels it.
 * OperatingHoursScheme reads windows back to back from one parcel, so constructor reads must
 * mirror writeToParcel's order.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class OperatingHoursWindows(
    val id: Int,
    val dayIndex: Int,
    val openingTime: String,
    val closingTime: String,
) : Parcelable {
    /**
     * Throws through !! if either time string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dayIndex)
        parcel.writeString(openingTime)
        parcel.writeString(closingTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperatingHoursWindows> {
        override fun createFromParcel(p: Parcel) = OperatingHoursWindows(p)
        override fun newArray(size: Int) = arrayOfNulls<OperatingHoursWindows>(size)
    }
}
