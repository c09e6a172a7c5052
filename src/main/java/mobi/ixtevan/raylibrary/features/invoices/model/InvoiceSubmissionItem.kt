/*
 * Carries the form submission behind an invoice through a Parcel. writeToParcel writes the fields
 * by hand in a fixed order, and CREATOR reads them back in that same order.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A form submission an invoice was issued for: its id, display id, the form's task title and who
 * submitted it.
 */
data class InvoiceSubmissionItem(
    val id: Int,
    val displayId: String?,
    val taskTitle: String?,
    val userProfile: SubmissionUserProfile
) : Parcelable {

    /**
     * The submitter as shown on the invoice.
     */
    data class SubmissionUserProfile(
        val userId: Int?,
        val fullname: String?
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(displayId)
        dest.writeString(taskTitle)
        // Parcel has no nullable Int, so a 0/1 flag comes first. For example, userId 42 is written
        // as 1 then 42, and null as a lone 0.
        if (userProfile.userId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userProfile.userId)
        }
        dest.writeString(userProfile.fullname)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceSubmissionItem> {
        /**
         * Named arguments are evaluated in the order written, which matches writeToParcel: id,
         * displayId, taskTitle, the flag with its userId, then fullname. Reordering either side
         * shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): InvoiceSubmissionItem = InvoiceSubmissionItem(
            id = parcel.readInt(),
            displayId = parcel.readString(),
            taskTitle = parcel.readString(),
            userProfile = SubmissionUserProfile(
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                fullname = parcel.readString()
            )
        )

        override fun newArray(size: Int): Array<InvoiceSubmissionItem?> = arrayOfNulls(size)
    }
}
