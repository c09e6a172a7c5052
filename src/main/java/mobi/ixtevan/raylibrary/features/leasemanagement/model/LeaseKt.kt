/*
 * Holds a lease reference with its lessee's name and writes both to a Parcel by hand. The reading
 * constructors consume values in the order writeToParcel produced them, so both sides must change
 * together.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The short form of a lease that other records (an invoice, an ID card) carry: its id, title and
 * lessee name.
 */
data class LeaseKt(
    val id: Int,
    val title: String?,
    val lessee: LeaseLessee?
) : Parcelable {

    data class LeaseLessee(
        val id: Int,
        val fname: String?,
        val middleName: String?,
        val lname: String?
    ) : Parcelable {
        /**
         * Reads the id, then the first, middle and last name, in the order writeToParcel writes
         * them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(fname)
            dest.writeString(middleName)
            dest.writeString(lname)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LeaseLessee> {
            override fun createFromParcel(parcel: Parcel): LeaseLessee = LeaseLessee(parcel)
            override fun newArray(size: Int): Array<LeaseLessee?> = arrayOfNulls(size)
        }
    }

    /**
     * A 0 flag means there is no lessee; otherwise the lessee's own fields follow directly, as
     * writeToParcel put them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LeaseLessee.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        if (lessee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The lessee's fields go straight into the same parcel after the 1 flag. For example,
            // lease 7 with a lessee writes 7, the title, 1, the lessee id and then the three
            // names.
            lessee.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeaseKt> {
        override fun createFromParcel(parcel: Parcel): LeaseKt = LeaseKt(parcel)
        override fun newArray(size: Int): Array<LeaseKt?> = arrayOfNulls(size)
    }
}
