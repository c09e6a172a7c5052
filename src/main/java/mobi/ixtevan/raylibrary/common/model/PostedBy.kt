/*
 * Describes a post's author by name parts, picture, about text and an optional follow link, and
 * derives display text from the names. It parcels itself with the nested FeedFollow written inline
 * behind a presence flag.
 */
package mobi.ixtevan.raylibrary.common.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class PostedBy(
    val userId: Int,
    val fname: String?,
    val lname: String?,
    val image: String?,
    val fullname: String?,
    val about: String?,
    var feedFollow: FeedFollow? = null
) : Parcelable, Serializable {

    /**
     * Uses fullname when it is non-empty; otherwise joins fname and lname with a space, leaving
     * lname out when it is null or empty, e.g. Ann with no lname gives Ann.
     */
    val displayName: String
        get() = when {
            !fullname.isNullOrEmpty() -> fullname
            else -> "$fname${if (!lname.isNullOrEmpty()) " $lname" else ""}"
        }

    /**
     * Takes the upper-cased first letter of each non-empty name part, e.g. ann and lee give AL,
     * only lee gives L, and no names give null.
     */
    val initials: String?
        get() = when {
            !fname.isNullOrEmpty() && !lname.isNullOrEmpty() -> "${fname.first().uppercaseChar()}${lname.first().uppercaseChar()}"
            !fname.isNullOrEmpty() -> "${fname.first().uppercaseChar()}"
            !lname.isNullOrEmpty() -> "${lname.first().uppercaseChar()}"
            else -> null
        }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FeedFollow.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(fname)
        parcel.writeString(lname)
        parcel.writeString(image)
        parcel.writeString(fullname)
        parcel.writeString(about)
        
        // Writes 1 and then the FeedFollow's fields, or just 0; the parcel constructor reads this
        // flag first to decide whether to build one.
        feedFollow?.let { 
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostedBy> = object : Parcelable.Creator<PostedBy> {
            override fun createFromParcel(parcel: Parcel): PostedBy = PostedBy(parcel)
            override fun newArray(size: Int): Array<PostedBy?> = arrayOfNulls(size)
        }
    }
}
