/*
 * Records how a billing address links to a user and, optionally, a company, with an int default
 * flag, and writes it to and reads it from a Parcel. Each nullable id is stored as a presence int,
 * followed by the value only when present. BillingAddress embeds this record inside its own parcel
 * data.
 */
package mobi.ixtevan.raylibrary.features.billing_address.model

import android.os.Parcel
import android.os.Parcelable

data class UserBillingAddress(
    val billingAddressId: Int?,
    val domainId: Int,
    val id: Int,
    val companyId: Int?,
    var isDefault: Int,
    val userId: Int
): Parcelable
{
    // For each nullable id, this reads the flag and then the value only if the flag is nonzero,
    // mirroring writeToParcel. For example, billingAddressId 42 is stored as [1, 42] and null is
    // stored as [0].
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {}

    // Only exactly 1 counts as default, so 0 or any other value gives false. isDefault is a var,
    // so the result can change after construction.
    fun isDefaultSet(): Boolean
    {
        return isDefault == 1
    }


    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // A null id writes only the 0 flag, which keeps the stream aligned with the constructor's
        // conditional read.
        if (billingAddressId == null)
        {
            parcel.writeInt(0)
        } else
        {
            parcel.writeInt(1)
            parcel.writeInt(billingAddressId)
        }
        parcel.writeInt(domainId)
        parcel.writeInt(id)

        if (companyId == null)
        {
            parcel.writeInt(0)
        } else
        {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        // isDefault and userId are non-null, so they are written directly with no flag.
        parcel.writeInt(isDefault)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBillingAddress>
    {
        override fun createFromParcel(parcel: Parcel): UserBillingAddress
        {
            return UserBillingAddress(parcel)
        }

        override fun newArray(size: Int): Array<UserBillingAddress?>
        {
            return arrayOfNulls(size)
        }
    }
}
