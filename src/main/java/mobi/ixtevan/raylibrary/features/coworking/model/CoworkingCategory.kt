/*
 * Moves a coworking category, with an optional nested location, between Android components by
 * writing it into a Parcel and rebuilding it. writeToParcel and CREATOR.createFromParcel must use
 * the same field order, because Parcel fields carry no names.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class CoworkingCategory(
    val id: Int,
    val name: String,
    val location: CoworkingLocation? = null,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(name)
            // A 0/1 marker comes before the optional location. A null location writes only the 0,
            // and the reader then never calls CoworkingLocation.
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            writeString(icon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoworkingCategory> {
        override fun createFromParcel(parcel: Parcel): CoworkingCategory {
            return CoworkingCategory(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                location = if (parcel.readInt()==0) null else CoworkingLocation.createFromParcel(
                    parcel
                ),
                icon = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoworkingCategory?> {
            return arrayOfNulls(size)
        }
    }
}
