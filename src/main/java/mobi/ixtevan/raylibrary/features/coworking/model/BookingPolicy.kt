/*
 * Holds a coworking booking policy's limits as raw integers and carries it across an Android
 * Parcel. Each count is paired with a unit code, which getters convert through
 * CoworkingDurationUnit.fromInt; the type code converts through BookingType.fromInt. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order. Nullable counts and
 * the terms are preceded by a presence flag.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class BookingPolicy(
    val id: Int,
    val name: String,
    val type: Int,
    val tag: String?,
    val requiresAdminApproval: Int,
    val minDurationCount: Int?,
    val minDurationUnit: Int,
    val maxDurationCount: Int?,
    val maxDurationUnit: Int,
    val cancellationBeforeCount: Int,
    val cancellationBeforeUnit: Int,
    val minLeadCount: Int?,
    val minLeadUnit: Int,
    val maxLeadCount: Int?,
    val maxLeadUnit: Int,
    val slotDurationCount: Int?,
    val slotDurationUnit: Int,
    val termsAndConditions: TermsAndConditions?
) : Parcelable {

    /**
     * Only the stored integer 1 yields true; 0, 2 or any other value means no approval is needed.
     */
    fun requiresAdminApproval() = requiresAdminApproval == 1

    fun getMinDurationUnit() = CoworkingDurationUnit.fromInt(minDurationUnit)
    fun getMaxDurationUnit() = CoworkingDurationUnit.fromInt(maxDurationUnit)
    fun getMaxCancellationBeforeUnit() = CoworkingDurationUnit.fromInt(cancellationBeforeUnit)
    fun getMinLeadUnit() = CoworkingDurationUnit.fromInt(minLeadUnit)
    fun getMaxLeadUnit() = CoworkingDurationUnit.fromInt(maxLeadUnit)
    fun getSlotDurationUnit() = CoworkingDurationUnit.fromInt(slotDurationUnit)
    /**
     * Codes outside 1 to 6 come back as HOURLY, because of BookingType.fromInt's fallback.
     */
    fun getBookingType() = BookingType.fromInt(type)

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the wire format, and Creator reads it by position, so adding or
        // moving a field in only one of the two places shifts every later value.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(type)
        // writeString accepts null itself, so tag gets no presence flag, unlike the Int? counts.
        dest.writeString(tag)
        dest.writeInt(requiresAdminApproval)
        // For example, minDurationCount = 30 writes 1 and then 30, while null writes only 0, so
        // the reader checks the flag before reading a count.
        if (minDurationCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minDurationCount)
        }
        dest.writeInt(minDurationUnit)
        if (maxDurationCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDurationCount)
        }
        dest.writeInt(maxDurationUnit)
        // cancellationBeforeCount is non-null, so it goes out without a flag.
        dest.writeInt(cancellationBeforeCount)
        dest.writeInt(cancellationBeforeUnit)
        if (minLeadCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minLeadCount)
        }
        dest.writeInt(minLeadUnit)
        if (maxLeadCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxLeadCount)
        }
        dest.writeInt(maxLeadUnit)
        if (slotDurationCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slotDurationCount)
        }
        dest.writeInt(slotDurationUnit)
        if (termsAndConditions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Terms are written inline after the flag, and reading depends on
            // TermsAndConditions.CREATOR consuming exactly what this call wrote.
            termsAndConditions.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<BookingPolicy> {
        override fun createFromParcel(parcel: Parcel): BookingPolicy {
            // Kotlin evaluates the arguments left to right, so each read takes the next value in
            // writeToParcel's order, and each flag read decides whether a second Int is consumed.
            return BookingPolicy(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The array starts filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<BookingPolicy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingPolicy> = Creator()
    }
}
