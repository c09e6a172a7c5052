/*
 * Wraps an optional list of credit cards so it can travel in a Parcel. writeToParcel writes a
 * presence flag, then the size, then each card as a Serializable; the Parcel constructor reads
 * them back in that same order. A null list is written as flag 0, while an empty list is written
 * as flag 1 with size 0.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.`object`.CreditCard

data class CreditCardsResponse(
    val cards: List<CreditCard>?
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<CreditCard?>(size).apply {
                    // Each card is read with readSerializable and cast, and the list is then cast
                    // to List<CreditCard>.
                    repeat(size) { add(parcel.readSerializable() as CreditCard?) }
                } as List<CreditCard>
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cards.let {
            // A leading 0/1 flag marks whether the list is present
            if (it == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            // The size goes before the cards so the reader knows how many elements to read.
            parcel.writeInt(it.size)
            it.forEach { cc -> parcel.writeSerializable(cc) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditCardsResponse> {
        override fun createFromParcel(parcel: Parcel): CreditCardsResponse =
            CreditCardsResponse(parcel)

        override fun newArray(size: Int): Array<CreditCardsResponse?> = arrayOfNulls(size)
    }
}
