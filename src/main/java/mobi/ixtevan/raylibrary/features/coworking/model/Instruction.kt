/*
 * Parcelable form of one instruction line: writeToParcel writes id, text and icon in that order,
 * and Creator reads them back in the same order.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of a resource's instructions (how to get there, where to park); icon names an
 * outlined svg asset drawn next to the text.
 */
data class Instruction(
    val id: Int,
    val text: String?,
    val icon: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(text)
        dest.writeString(icon)
    }

    class Creator : Parcelable.Creator<Instruction> {
        /**
         * Kotlin evaluates the arguments left to right, so the three reads follow the write order;
         * a null text or icon comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Instruction(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Instruction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
