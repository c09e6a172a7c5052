/*
 * Holds a blocked user's id and names, and implements Parcelable by hand so the user can go into a
 * Bundle or be nested in BlockedUserWrapper's parcel.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.model

import android.os.Parcel
import android.os.Parcelable

data class BlockedUser(
    val userId: Int,
    val fname: String?,
    val lname: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, then the first name, then the last name, and the private Parcel constructor
     * reads them in that same order; changing one order without the other shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(userId)
            writeString(fname)
            writeString(lname)
        }
    }

    /**
     * Kotlin turns a companion named CREATOR into the static CREATOR field that Android looks up
     * to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<BlockedUser> {
        override fun createFromParcel(parcel: Parcel): BlockedUser {
            return BlockedUser(parcel)
        }

        override fun newArray(size: Int): Array<BlockedUser?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        userId = parcel.readInt(),
        fname = parcel.readString(),
        lname = parcel.readString()
    )
}
