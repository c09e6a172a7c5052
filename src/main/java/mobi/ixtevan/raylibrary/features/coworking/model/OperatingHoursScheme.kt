/*
 * Holds an operating-hours scheme together with its list of day windows and carries it through an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The window list is stored as a count followed by each window's own parcel data, so
 * changing either side alone misreads every later value.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class OperatingHoursScheme(
    val id: Int,
    val name: String,
    val alwaysAvailable: Int,
    val isActive: Int,
    val operatingHoursWindows: List<OperatingHoursWindows>,
) : Parcelable {
    /**
     * Only the value 1 counts as always open; 0, 2 or any other value gives false.
     */
    fun isAlwaysOpen(): Boolean = alwaysAvailable == 1

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        kotlin.run {
            // The count written by writeToParcel says how many windows follow; a count of 0 yields
            // an empty list.
            val size = parcel.readInt()
            val list = mutableListOf<OperatingHoursWindows>()
            repeat(size) { list.add(OperatingHoursWindows.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(alwaysAvailable)
        parcel.writeInt(isActive)
        parcel.writeInt(operatingHoursWindows.size)
        operatingHoursWindows.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperatingHoursScheme> {
        override fun createFromParcel(p: Parcel) = OperatingHoursScheme(p)
        override fun newArray(size: Int) = arrayOfNulls<OperatingHoursScheme>(size)
    }
}
