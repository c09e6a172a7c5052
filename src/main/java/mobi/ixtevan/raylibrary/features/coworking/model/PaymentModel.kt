/*
 * Parcelable and Serializable payment option; the parcel form lists every field in constructor
 * order, and the companion object named CREATOR is itself the Parcelable.Creator that rebuilds it.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One payment option offered on the booking or invoice screens. For a card, displayInfo holds the
 * masked number, paymentInfo the card id and cardBrand the brand; the other methods only carry a
 * label in displayInfo. Equality is the data-class equality over all fields, so a model rebuilt
 * with the same values counts as the same selection.
 */
data class PaymentModel(
    val id: Int,
    val title: String,
    val imageIcon: Int,
    val paymentMethod: PaymentMethod,
    var displayInfo: String? = null,
    var paymentInfo: String? = null,
    var cardBrand: String? = null,
    var enabled: Boolean = true,
    var showChangeBtn: Boolean = false
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    // Read back in the same order by createFromParcel; the method travels as its int value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(imageIcon)
        parcel.writeInt(paymentMethod.value)
        parcel.writeString(displayInfo)
        parcel.writeString(paymentInfo)
        parcel.writeString(cardBrand)
        // Booleans travel as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (showChangeBtn) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        /**
         * Fixed serial version, so Java serialization keeps accepting streams written before
         * compatible field changes.
         */
        private const val serialVersionUID = 1L

        override fun createFromParcel(parcel: Parcel): PaymentModel = PaymentModel(
            id = parcel.readInt(),
            title = parcel.readString() ?: "",
            imageIcon = parcel.readInt(),
            paymentMethod = PaymentMethod.fromInt(parcel.readInt()),
            displayInfo = parcel.readString(),
            paymentInfo = parcel.readString(),
            cardBrand = parcel.readString(),
            enabled = parcel.readInt() != 0,
            showChangeBtn = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PaymentModel?> = arrayOfNulls(size)
    }
}
