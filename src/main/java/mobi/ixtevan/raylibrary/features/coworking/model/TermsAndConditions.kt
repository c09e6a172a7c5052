/*
 * Parcelable terms record; writeToParcel and Creator agree on the order id, type, url, text,
 * mandatory flag.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Terms attached to a booking policy. type "url" opens url in the policy screen, type "text" shows
 * text as HTML; a mandatory set of terms has to be accepted before booking.
 */
data class TermsAndConditions(
    val id: Int,
    val type: String?,
    val url: String?,
    val text: String?,
    val isMandatory: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(text)
        // isMandatory travels as 1 or 0 and reads back as true for any non-zero value.
        dest.writeInt(if (isMandatory) 1 else 0)
    }

    class Creator : Parcelable.Creator<TermsAndConditions> {
        /**
         * Arguments are evaluated left to right, so the three string reads land in type, url and
         * text as written.
         */
        override fun createFromParcel(parcel: Parcel) = TermsAndConditions(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditions>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
