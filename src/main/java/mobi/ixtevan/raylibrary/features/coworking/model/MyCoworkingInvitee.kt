/*
 * Parcelable invitee with an optional user id; displayName also falls back to the e-mail when the
 * name is blank, and to an empty string when the e-mail is null too.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A person invited to a booking, either a contact (userId set) or an external e-mail.
 */
data class MyCoworkingInvitee(
    val id: Int,
    val userId: Int?,
    val email: String?,
    val name: String?
) : Parcelable {

    /**
     * The name when known, otherwise the e-mail.
     */
    fun displayName(): String = if (!name.isNullOrBlank()) name else email ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // userId is written as a 0/1 presence flag, then the value when present: 42 becomes 1 then
        // 42, null just 0.
        if (userId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(email)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MyCoworkingInvitee> {
        override fun createFromParcel(parcel: Parcel) = MyCoworkingInvitee(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MyCoworkingInvitee>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
