/*
 * Parcelable amenity record with a paid check and an icon lookup. writeToParcel and
 * Creator.createFromParcel must keep the same field order (id, name, iconIdentifier, isFree) for a
 * round trip to work.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class Amenity(
    val id: Long,
    val name: String,
    val iconIdentifier: String?,
    val isFree: Int
) : Parcelable {
    /**
     * isFree is an Int, and only 0 counts as paid, so 1 or any other non-zero value means free.
     */
    fun isPaid(): Boolean = isFree == 0

    /**
     * A null identifier yields IconIdentifier.UNKNOWN without calling fromDesc.
     */
    fun icon() = when {
        iconIdentifier != null -> IconIdentifier.fromDesc(iconIdentifier)
        else -> IconIdentifier.UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(iconIdentifier)
        dest.writeInt(isFree)
    }

    class Creator : Parcelable.Creator<Amenity> {
        /**
         * name is read with !! because writeToParcel always writes the non-null name;
         * iconIdentifier may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = Amenity(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Amenity>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
