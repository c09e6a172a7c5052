/*
 * Parcelable configuration whose booking policy and pricing scheme are each optional; each nested
 * object is written by its own writeToParcel and read back by its own CREATOR.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One way a resource can be booked: a booking policy paired with a pricing scheme. A resource with
 * several configurations lets the user pick one before booking.
 */
data class ResourceConfiguration(
    val id: Int,
    val bookingPolicy: BookingPolicy?,
    val pricingScheme: PricingScheme?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Each nested object is preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (bookingPolicy == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested object's fields follow its flag inline, so BookingPolicy's write and read
            // orders must match as well.
            bookingPolicy.writeToParcel(dest, flags)
        }
        if (pricingScheme == null) dest.writeInt(0) else {
            dest.writeInt(1)
            pricingScheme.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ResourceConfiguration> {
        override fun createFromParcel(parcel: Parcel) = ResourceConfiguration(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else BookingPolicy.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PricingScheme.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ResourceConfiguration>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
