/*
 * Holds a billing address, with an optional user link record and an optional company link record,
 * and moves it through Android Parcels. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them. Each nested UserBillingAddress is preceded by an int flag, where 0
 * means absent. When the record is present, its reading and writing are handed to
 * UserBillingAddress. isDefaultBillingAddress combines the default flags of both nested records.
 */
package mobi.ixtevan.raylibrary.features.billing_address.model

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress
(
    val building: String?,
    val city: String?,
    val country: String?,
    val entityName: String?,
    val floor: String?,
    val id: Int,
    val state: String?,
    val street: String?,
    val taxNumber: String?,
    val commercialRegistrationNumber: String?,
    val userBillingAddress: UserBillingAddress?,
    val companyBillingAddress: UserBillingAddress?
) : Parcelable
{
    // The read order must match writeToParcel exactly, or every later value shifts. The two
    // trailing expressions first read a presence int, and read a nested record only when that int
    // is nonzero.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserBillingAddress.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserBillingAddress.createFromParcel(parcel)
    ) {
    }

    fun isDefaultBillingAddress(): Boolean
    {
        // Returns true when either nested record reports isDefaultSet; a missing record counts as
        // false. For example, user isDefault 0 and company isDefault 1 gives true.
        return getCompanyDefault() || getUserDefault()
    }

    private fun getCompanyDefault(): Boolean
    {
        return companyBillingAddress?.isDefaultSet() ?: false
    }

    private fun getUserDefault(): Boolean
    {
        return userBillingAddress?.isDefaultSet() ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(building)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(entityName)
        parcel.writeString(floor)
        parcel.writeInt(id)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(taxNumber)
        parcel.writeString(commercialRegistrationNumber)
        // The flag is written before the record so the constructor knows whether a record follows;
        // for null, only the single 0 is written.
        if (userBillingAddress == null)
        {
            parcel.writeInt(0)
        } else
        {
            parcel.writeInt(1)
            userBillingAddress.writeToParcel(parcel, flags)
        }
        // The company record is written after the user record, matching the constructor's read
        // order.
        if (companyBillingAddress == null)
        {
            parcel.writeInt(0)
        } else
        {
            parcel.writeInt(1)
            companyBillingAddress.writeToParcel(parcel, flags)
        }
    }

    // 0 declares that no special contents, such as file descriptors, are included.
    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAddress>
    {
        override fun createFromParcel(parcel: Parcel): BillingAddress
        {
            return BillingAddress(parcel)
        }

        override fun newArray(size: Int): Array<BillingAddress?>
        {
            return arrayOfNulls(size)
        }
    }
}
