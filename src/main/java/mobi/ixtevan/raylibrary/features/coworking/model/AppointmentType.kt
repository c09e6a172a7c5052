/*
 * Parcelable pair of id and name; writeToParcel and Creator must handle the fields in the same
 * order, id then name, or reading shifts every value.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of appointment a booking was made for, as named by the server.
 */
data class AppointmentType(
    val id: Int,
    val name: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AppointmentType> {
        override fun createFromParcel(parcel: Parcel) = AppointmentType(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<AppointmentType>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks it up when unparcelling.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
