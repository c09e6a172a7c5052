/*
 * Parcels a payment's id, amount, currency and optional payment method in one fixed order, shared
 * by the writer and CREATOR.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class CoworkingPayment(
    val id: Int,
    val amount: Double,
    val currency: String,
    val paymentMethod: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeInt(id)
            writeDouble(amount)
            writeString(currency)
            // The nullable method is written last, after a 0/1 flag. Method 3 writes 1 then 3, and
            // null writes only 0.
            if (paymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentMethod)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoworkingPayment> {
        override fun createFromParcel(parcel: Parcel): CoworkingPayment {
            return CoworkingPayment(
                id = parcel.readInt(),
                amount = parcel.readDouble(),
                currency = parcel.readString()!!,
                paymentMethod = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CoworkingPayment?> {
            return arrayOfNulls(size)
        }
    }
}
