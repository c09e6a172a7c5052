/*
 * Holds the metadata of one audio clip attached to a comment and lets it travel through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable Int is written as a 0/1 presence flag, followed by its value only when present.
 */
package mobi.ixtevan.raylibrary.features.comments.model

import android.os.Parcel
import android.os.Parcelable

data class PostAudio(
    val id: Int? = null,
    val itemId: Int? = null,
    val threadCommentId: Int? = null,
    val fileName: String? = null,
    val duration: Int? = null,
    var localFilePath: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null id writes only the flag 0, while id = 7 writes 1 then 7, so a reader must check
        // the flag before reading a value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }

        if (threadCommentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(threadCommentId)
        }

        // Strings are written directly because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(fileName)

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }

        parcel.writeString(localFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAudio> {
        override fun createFromParcel(parcel: Parcel): PostAudio {
            // Kotlin evaluates the arguments left to right, so each flag read is followed by its
            // value read in exactly the order writeToParcel used.
            return PostAudio(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostAudio?> {
            return arrayOfNulls(size)
        }
    }
}
