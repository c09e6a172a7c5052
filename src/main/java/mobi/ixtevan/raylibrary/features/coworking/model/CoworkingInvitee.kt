/*
 * Parcels an invitee whose id, email and name may each be null, using the same order to write and
 * read.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class CoworkingInvitee(
    val id: Int?,
    val email: String?,
    val name: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            // A Parcel int has no null form, so a 0/1 flag comes first. An id of 42 writes 1 then
            // 42, and a null id writes only 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(email)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoworkingInvitee> {
        override fun createFromParcel(parcel: Parcel): CoworkingInvitee {
            return CoworkingInvitee(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                email = parcel.readString(),
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoworkingInvitee?> {
            return arrayOfNulls(size)
        }
    }
}
