/*
 * Holds a booking returned by the coworking API and round-trips it through a Parcel, writing and
 * reading its seven fields in the same fixed order. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable

data class BookResponse (val id: Int, val domainId:Int, val userId: Int, val status: Int, val startTime: String, val endTime: String, val resourceId: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(domainId)
        parcel.writeInt(userId)
        parcel.writeInt(status)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(resourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookResponse> {
        override fun createFromParcel(parcel: Parcel): BookResponse {
            return BookResponse(parcel)
        }

        override fun newArray(size: Int): Array<BookResponse?> {
            return arrayOfNulls(size)
        }
    }
}
