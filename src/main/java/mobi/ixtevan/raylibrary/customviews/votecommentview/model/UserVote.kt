/*
 * Wraps a user's vote integer so it can be passed through an Android Parcel or Java serialization.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UserVote(
        val vote: Int) : Parcelable, Serializable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vote)
    }

    companion object CREATOR : Parcelable.Creator<UserVote> {
        /**
         * Reads back the one int that writeToParcel writes, so the two must stay in matching
         * order.
         */
        override fun createFromParcel(parcel: Parcel): UserVote = UserVote(parcel.readInt())
        override fun newArray(size: Int): Array<UserVote?> = arrayOfNulls(size)
    }
}
