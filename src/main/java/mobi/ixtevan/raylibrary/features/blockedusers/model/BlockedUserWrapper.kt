/*
 * A block record: its own id, the blocking user's id, the blocked user's id and an optional nested
 * BlockedUser. It is Parcelable, and the nested user is written behind a presence marker so that a
 * null user survives the round trip.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.model

import android.os.Parcel
import android.os.Parcelable

data class BlockedUserWrapper(
    val id: Int,
    val userId: Int,
    val blockedUserId: Int,
    val blockedUser: BlockedUser?,
) : Parcelable {

    /**
     * Joins the nested first and last name with one space, so "A" and "B" give "A B".
     */
    val displayName: String get() = "${blockedUser?.fname} ${blockedUser?.lname}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(userId)
            writeInt(blockedUserId)
            // Writes a 0 or 1 marker ahead of the nested user so the reader knows whether a
            // BlockedUser's three fields follow.
            if (this@BlockedUserWrapper.blockedUser == null) {
                writeInt(0)
            } else {
                writeInt(1)
                blockedUser.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BlockedUserWrapper> {
        override fun createFromParcel(parcel: Parcel): BlockedUserWrapper {
            return BlockedUserWrapper(parcel)
        }

        override fun newArray(size: Int): Array<BlockedUserWrapper?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        userId = parcel.readInt(),
        blockedUserId = parcel.readInt(),
        blockedUser = parcel.let {
            // A marker of 1 hands the same parcel to BlockedUser.createFromParcel, which reads the
            // id and both names right after the three Ints.
            if (it.readInt() == 0) null else BlockedUser.createFromParcel(it)
        }
    )

}
