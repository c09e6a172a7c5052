/*
 * Parcels a contact's full name and optional image URL, reading them back in the order they were
 * written.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

data class CoworkingContact(
    val fullname: String,
    val image: URL?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeString(fullname)
            // The URL goes through Java serialization, so a null image is written as null and read
            // back as null through the URL? cast.
            writeSerializable(image)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoworkingContact> {
        override fun createFromParcel(parcel: Parcel): CoworkingContact {
            return CoworkingContact(parcel.readString()!!, parcel.readSerializable() as URL?)
        }

        override fun newArray(size: Int): Array<CoworkingContact?> {
            return arrayOfNulls(size)
        }
    }
}
