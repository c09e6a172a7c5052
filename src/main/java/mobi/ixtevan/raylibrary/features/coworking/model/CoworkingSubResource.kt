/*
 * Immutable sub-resource record that Android can pass between components through a Parcel.
 * writeToParcel and the private Parcel constructor must use the same field order (id, resourceId,
 * name, tags, enabled), or the fields are misread.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class CoworkingSubResource(val id: Int, val resourceId: Int, val name: String, val tags: String?,
                                val enabled: Boolean? = true) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CoworkingSubResource> {
        override fun createFromParcel(parcel: Parcel): CoworkingSubResource {
            return CoworkingSubResource(parcel)
        }

        override fun newArray(size: Int): Array<CoworkingSubResource?> {
            return arrayOfNulls(size)
        }
    }

    // A nullable Boolean is stored as a presence flag followed by its value.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let { v -> if (v == 0) null else parcel.readInt() != 0 })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(resourceId)
        // name is never null here, which the reading constructor relies on when it asserts
        // non-null with !!.
        dest.writeString(name)
        dest.writeString(tags)
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: false writes 1 then 0 and reads back as false, while null writes a single
            // 0.
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
