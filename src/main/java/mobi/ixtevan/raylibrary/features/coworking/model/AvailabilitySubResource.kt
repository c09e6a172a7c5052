/*
 * Parcelable pairing of a sub-resource with its availability flags. The nested
 * CoworkingSubResource is flattened into the same parcel right after the flags, so writer and
 * reader must follow that exact sequence.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class AvailabilitySubResource(
    val isAvailable: Boolean,
    val isBooked: Boolean,
    val subResource: CoworkingSubResource
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a slot that is available but not booked writes 1, then 0.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isBooked) 1 else 0)
        // The sub-resource is written inline with no length or marker, so it must come after both
        // flags.
        subResource.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<AvailabilitySubResource> {
        /**
         * The sub-resource is read from the current parcel position, directly after the two flags,
         * mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = AvailabilitySubResource(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            CoworkingSubResource.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<AvailabilitySubResource>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
