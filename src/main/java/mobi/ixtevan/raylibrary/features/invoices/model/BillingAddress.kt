/*
 * Parcelable billing address record; every field except id may be null.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingAddress(
    val id: Int,
    val entityName: String?,
    val country: String?,
    val state: String?,
    val city: String?,
    val street: String?,
    val building: String?,
    val floor: String?,
    val taxNumber: String?
) : Parcelable
