/*
 * Represents one coworking booking, with its resource, payments, invitees and invoices, and lets
 * Android pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order, because a Parcel carries no field names. Each
 * nullable object, list or Int is preceded by an Int flag, 0 for null and 1 for present, and each
 * list is also preceded by its size. The status Int is mapped through MyBookingStatus for the
 * status checks, while check-in and check-out count only when their value is 1.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * status, startTime and endTime are var, so they can change after construction; because this is a
 * data class, equals and hashCode include them and change with them.
 */
data class MyBooking(
    val id: Int,
    var status: Int,
    var startTime: String,
    var endTime: String,
    val title: String?,
    val note: String?,
    val cancellationReason: String?,
    val resource: Coworking,
    val payments: List<CoworkingPayment>?,
    val subResource: CoworkingSubResource?,
    val userId: Int,
    val userFullName: String,
    val checkedIn: Int?,
    val checkedOut: Int?,
    val appointmentType: AppointmentType?,
    val visitId: Int?,
    val contactId: Int?,
    val invitees: List<MyCoworkingInvitee>?,
    val invoices: List<LinkedInvoiceId>?,
    val qrCode: String? = null,
    val bookingPolicy: BookingPolicy? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyBooking> =
            object : Parcelable.Creator<MyBooking> {
                // Reads values strictly in the order they were written; requireNotNull throws
                // IllegalArgumentException if startTime, endTime or userFullName comes back null.
                override fun createFromParcel(parcel: Parcel): MyBooking =
                    MyBooking(
                        id = parcel.readInt(),
                        status = parcel.readInt(),
                        startTime = requireNotNull(parcel.readString()),
                        endTime = requireNotNull(parcel.readString()),
                        title = parcel.readString(),
                        note = parcel.readString(),
                        cancellationReason = parcel.readString(),
                        resource = Coworking.CREATOR.createFromParcel(parcel),
                        payments = if (parcel.readInt() == 0) null
                        else ArrayList<CoworkingPayment>()
                            .also { list ->
                                repeat(parcel.readInt()) {
                                    // The size read just before the loop sets the repeat count, so
                                    // a list of 3 payments reads flag 1, then size 3, then three
                                    // payment records.
                                    list.add(CoworkingPayment.CREATOR.createFromParcel(parcel))
                                }
                            },
                        subResource = if (parcel.readInt() == 0) null
                        else CoworkingSubResource.CREATOR.createFromParcel(parcel),
                        userId = parcel.readInt(),
                        userFullName = requireNotNull(parcel.readString()),
                        checkedIn = if (parcel.readInt() == 0) null else parcel.readInt(),
                        checkedOut = if (parcel.readInt() == 0) null else parcel.readInt(),
                        appointmentType = if (parcel.readInt() == 0) null
                        else AppointmentType.CREATOR.createFromParcel(parcel),
                        visitId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        contactId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        invitees = if (parcel.readInt() == 0) null
                        else ArrayList<MyCoworkingInvitee>()
                            .also { list ->
                                repeat(parcel.readInt()) {
                                    list.add(MyCoworkingInvitee.CREATOR.createFromParcel(parcel))
                                }
                            },
                        invoices = if (parcel.readInt() == 0) null
                        else ArrayList<LinkedInvoiceId>()
                            .also { list ->
                                repeat(parcel.readInt()) {
                                    list.add(LinkedInvoiceId.CREATOR.createFromParcel(parcel))
                                }
                            },
                        qrCode = parcel.readString(),
                        bookingPolicy = if (parcel.readInt() == 0) null
                        else BookingPolicy.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<MyBooking?> = arrayOfNulls(size)
            }
    }

    /**
     * Computed from status on every access, so a change to the var shows at once; codes outside 1
     * to 5 give UNKNOWN.
     */
    val bookingStatus: MyBookingStatus
        get() = MyBookingStatus.fromInt(status)

    fun isCancelled(): Boolean = bookingStatus == MyBookingStatus.CANCELLED

    /**
     * Only exactly 1 counts; null, 0 or any other value gives false, and isCheckedOut follows the
     * same rule.
     */
    fun isCheckedIn(): Boolean = checkedIn == 1

    fun isCheckedOut(): Boolean = checkedOut == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(status)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(title)
        dest.writeString(note)
        dest.writeString(cancellationReason)
        // resource has no presence flag because it cannot be null; Coworking.CREATOR must read
        // back exactly what this writes.
        resource.writeToParcel(dest, flags)
        // A list writes flag 1, its size, then each item, so two payments write 1, 2, then both
        // records; null writes just 0.
        if (payments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payments.size)
            for (item in payments) item.writeToParcel(dest, flags)
        }
        if (subResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subResource.writeToParcel(dest, flags)
        }
        dest.writeInt(userId)
        dest.writeString(userFullName)
        // Nullable Ints write the flag and then the value, so checkedIn = 1 writes 1, 1, and null
        // writes only 0.
        if (checkedIn == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(checkedIn) }
        if (checkedOut == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(checkedOut) }
        if (appointmentType == null) dest.writeInt(0) else { dest.writeInt(1); appointmentType.writeToParcel(dest, flags) }
        if (visitId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(visitId) }
        if (contactId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(contactId) }
        if (invitees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invitees.size)
            for (item in invitees) item.writeToParcel(dest, flags)
        }
        if (invoices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invoices.size)
            for (item in invoices) item.writeToParcel(dest, flags)
        }
        // qrCode needs no flag because Parcel.writeString and readString carry null themselves.
        dest.writeString(qrCode)
        if (bookingPolicy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bookingPolicy.writeToParcel(dest, flags)
        }
    }
}
