/*
 * Describes a coworking location that can be parceled and can also act as a LocationSheetItem.
 * CoworkingCategory writes and reads it directly, right after its own presence flag.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem

data class CoworkingLocation(
    override val id: Int,
    override val name: String,
    override val latitude: String?,
    override val longitude: String?,
    val timezone: String
) : Parcelable, LocationSheetItem {
    /**
     * No presence flags are needed here, because every nullable field is a String and Parcel
     * strings can hold null themselves.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.apply {
            writeInt(id)
            writeString(name)
            writeString(latitude)
            writeString(longitude)
            writeString(timezone)
        }
    }

    /**
     * Returns the LocationSheetItem default unchanged.
     */
    override fun isEqualTo(item: LocationSheetItem): Boolean {
        return super.isEqualTo(item)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoworkingLocation> {
        override fun createFromParcel(parcel: Parcel): CoworkingLocation {
            return CoworkingLocation(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                latitude = parcel.readString(),
                longitude = parcel.readString(),
                timezone = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoworkingLocation?> {
            return arrayOfNulls(size)
        }
    }
}
