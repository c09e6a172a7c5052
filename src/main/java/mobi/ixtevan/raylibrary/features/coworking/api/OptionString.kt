/*
 * Holds an option id and title, mapping the JSON key option_id and writing both strings to a
 * Parcel.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OptionString(
    @field:Json(name = "option_id") val optionId: String,
    val title: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // optionId must be written before title to match the read order.
        parcel.writeString(optionId)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionString> {
        override fun createFromParcel(parcel: Parcel): OptionString {
            return OptionString(parcel)
        }

        override fun newArray(size: Int): Array<OptionString?> {
            return arrayOfNulls(size)
        }
    }
}
