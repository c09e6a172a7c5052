/*
 * Holds four int identifiers returned for a bookmark and parcels them as four consecutive ints.
 * The Parcel constructor reads them back in declaration order, so writeToParcel must keep that
 * same order.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable

data class BookmarkResponse (val id: Int, val domainId:Int, val userId: Int, val resourceId: Int) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()) {
    }

    /**
     * This order must match the constructor's reads: id, domainId, userId, resourceId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(domainId)
        parcel.writeInt(userId)
        parcel.writeInt(resourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookmarkResponse> {
        override fun createFromParcel(parcel: Parcel): BookmarkResponse {
            return BookmarkResponse(parcel)
        }

        override fun newArray(size: Int): Array<BookmarkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
