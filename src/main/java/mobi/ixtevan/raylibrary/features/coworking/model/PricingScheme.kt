/*
 * Describes how an item is priced, in money and in credits, and parcels it. The credit checks
 * build on getPaymentMethodsList, which parses the JSON id list in paymentMethods anew on every
 * call. The Parcel constructor reads all twelve fields in the order writeToParcel writes them.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class PricingScheme(
    val id: Int,
    val name: String,
    val isNameVisible: Int = 0,
    val type: Int,
    val tag: String?,
    val free: Int,
    val allowCardPayments: Int,
    val allowSubscriptions: Int,
    val unitPriceAmount: Double,
    val unitPriceCurrency: String,
    val unitPriceCredits: Double,
    val paymentMethods: String?, // JSON array of payment method ids
) : Parcelable {
    /**
     * Null or empty text gives an empty list; otherwise Gson parses it, so "[1,4]" yields [1, 4].
     */
    fun getPaymentMethodsList(): List<Int> {
        return if (paymentMethods.isNullOrEmpty()) {
            emptyList()
        } else {
            val gson = Gson()
            val type: Type = object : TypeToken<List<Int>>() {}.type
            gson.fromJson(paymentMethods, type)
        }
    }

    fun getBookingType(): BookingType = BookingType.fromInt(type)

    fun isFree(): Boolean = free == 1

    /**
     * True only when the ids include 1 (SUBSCRIPTION) and the credit price is non-zero. For
     * example, "[1]" with unitPriceCredits 2.0 gives true, but 0.0 gives false.
     */
    fun isPayableWithCredits(): Boolean =
        getPaymentMethodsList().contains(PaymentMethod.SUBSCRIPTION.value) &&
        unitPriceCredits != 0.0

    /**
     * Adds the rule that the money price is exactly 0.0, so a scheme priced in both credits and
     * money returns false.
     */
    fun isPayableWithCreditsOnly(): Boolean =
        isPayableWithCredits() && unitPriceAmount == 0.0

    /**
     * tag and paymentMethods may be read back as null, but a null name or unitPriceCurrency throws
     * through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(isNameVisible)
        parcel.writeInt(type)
        parcel.writeString(tag)
        parcel.writeInt(free)
        parcel.writeInt(allowCardPayments)
        parcel.writeInt(allowSubscriptions)
        parcel.writeDouble(unitPriceAmount)
        parcel.writeString(unitPriceCurrency)
        parcel.writeDouble(unitPriceCredits)
        parcel.writeString(paymentMethods)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PricingScheme> {
        override fun createFromParcel(p: Parcel) = PricingScheme(p)
        override fun newArray(size: Int) = arrayOfNulls<PricingScheme>(size)
    }
}
