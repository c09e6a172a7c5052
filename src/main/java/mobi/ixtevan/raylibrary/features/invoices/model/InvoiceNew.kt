/*
 * Holds one invoice's amounts, dates, int-coded flags and nested records, and moves it between
 * Android components through a Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together or every later read shifts. Each
 * nullable scalar, list or object is preceded by an int marker, 0 for null and 1 for present. Each
 * list then writes its size and then each element. Helper methods turn the int flags into
 * booleans, and status maps to InvoiceStatus on each read.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseKt

/**
 * Only isRejected and paymentProofs are var; all other properties are fixed once the object is
 * built.
 */
data class InvoiceNew(
    val id:Int,
    val userId:Int?,
    val sourceId:Int?,
    val source:Int,
    val status:Int,
    val invoiceType:Int,
    val requiresUserApproval:Int,
    val isApproved:Int,
    var isRejected:Int,
    val description: String?,
    val remainingAmount: Double,
    val totalAmount: Double,
    val grossAmount: Double,
    val discountPercentage: Double,
    val discountAmount: Double,
    val netAmount: Double,
    val vatPercentage: Double,
    val vatAmount: Double,
    val currency: String,
    val issuedOn: String,
    val settledOn: String,
    val canceledOn: String,
    val dueOn: String,
    val lineItems: List<LineItem>?,
    val payments:List<InvoicePayment>?,
    var paymentProofs:List<PaymentProof>?,
    val issuingEntityBillingAddress: BillingAddress,
    val userBillingAddress: BillingAddress?,
    val submission: List<InvoiceSubmissionItem>?,
    val lease: LeaseKt?,
    val externalId: String?,
    val isPayable:Boolean,
):Parcelable {

    /**
     * Not stored or parcelled: it is mapped again from status through InvoiceStatus.fromInt on
     * every access.
     */
    val invoiceStatus: InvoiceStatus
        get() = InvoiceStatus.fromInt(status)

    /**
     * Only the value 1 counts as true here and in the two flag methods below; 0, 2 or any other
     * int gives false.
     */
    fun needsApproval():Boolean{
        return requiresUserApproval == 1
    }

    fun isApprovedFlag():Boolean{
        return isApproved == 1
    }

    fun isRejectedFlag():Boolean{
        return isRejected == 1
    }

    /**
     * Each nullable Int is read as a marker and then, only if the marker is non-zero, a value.
     * Currency and the four date strings are asserted non-null, so a parcel holding null in those
     * slots throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt()==0) null else ArrayList<LineItem>().apply {
            // The size follows the presence marker. For example, marker 1 and size 2 are followed
            // by two LineItem records, read one after another.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<LineItem>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else ArrayList<InvoicePayment>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<InvoicePayment>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else ArrayList<PaymentProof>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<PaymentProof>().createFromParcel(parcel))
            }
        },
        parcelableCreator<BillingAddress>().createFromParcel(parcel),
        if (parcel.readInt()==0) null else parcelableCreator<BillingAddress>().createFromParcel(parcel),
        if (parcel.readInt()==0) null else ArrayList<InvoiceSubmissionItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(InvoiceSubmissionItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else LeaseKt.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A null userId writes the single int 0, while a present one writes 1 and then the id,
        // matching the conditional read in the constructor.
        if (userId==null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(userId)}
        if (sourceId == null) dest.writeInt(0) else {dest.writeInt(1);dest.writeInt(sourceId)}
        dest.writeInt(source)
        dest.writeInt(status)
        dest.writeInt(invoiceType)
        dest.writeInt(requiresUserApproval)
        dest.writeInt(isApproved)
        dest.writeInt(isRejected)
        dest.writeString(description)
        dest.writeDouble(remainingAmount)
        dest.writeDouble(totalAmount)
        dest.writeDouble(grossAmount)
        dest.writeDouble(discountPercentage)
        dest.writeDouble(discountAmount)
        dest.writeDouble(netAmount)
        dest.writeDouble(vatPercentage)
        dest.writeDouble(vatAmount)
        dest.writeString(currency)
        dest.writeString(issuedOn)
        dest.writeString(settledOn)
        dest.writeString(canceledOn)
        dest.writeString(dueOn)
        if (lineItems == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The size comes before the items so that the reader knows how many LineItem records
            // to pull before it reads the next field.
            dest.writeInt(lineItems.size)
            for (lineItem in lineItems) {
                lineItem.writeToParcel(dest, flags)
            }
        }
        if (payments == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(payments.size)
            for (payment in payments) {
                payment.writeToParcel(dest,flags)
            }
        }
        if (paymentProofs == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // paymentProofs is a var, so Kotlin cannot smart-cast it after the null check and the
            // !! assertions are required.
            dest.writeInt(paymentProofs!!.size)
            for (proof in paymentProofs!!) {
                proof.writeToParcel(dest,flags)
            }
        }
        // The issuing address is non-null and is written with no marker, which matches the
        // unconditional read in the constructor.
        issuingEntityBillingAddress.writeToParcel(dest,flags)
        if (userBillingAddress == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            userBillingAddress.writeToParcel(dest,flags)
        }
        if (submission == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(submission.size)
            for (item in submission) {
                item.writeToParcel(dest,flags)
            }
        }
        if (lease == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            lease.writeToParcel(dest,flags)
        }
        dest.writeString(externalId)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if(isPayable) 1 else 0)
    }

    /**
     * Returns 0, so the parcel is declared to hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelable objects. Here createFromParcel
     * delegates to the parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceNew> {
        override fun createFromParcel(parcel: Parcel): InvoiceNew {
            return InvoiceNew(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceNew?> {
            return arrayOfNulls(size)
        }
    }
}
