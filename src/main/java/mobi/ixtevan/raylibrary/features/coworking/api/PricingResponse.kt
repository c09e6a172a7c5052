/*
 * Holds a base and total price from the pricing endpoint and parcels them as two doubles.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable

data class PricingResponse(
    val basePrice: Double,
    val totalPrice:Double,

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel)
        {
            // basePrice goes first because the Parcel constructor reads the first double into
            // basePrice.
            writeDouble(basePrice)
            writeDouble(totalPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingResponse> {
        override fun createFromParcel(parcel: Parcel): PricingResponse {
            return PricingResponse(parcel)
        }

        override fun newArray(size: Int): Array<PricingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
