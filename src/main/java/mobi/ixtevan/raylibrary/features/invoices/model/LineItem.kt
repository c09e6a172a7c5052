/*
 * Parcelable invoice line item; total is stored as supplied rather than derived from quantity and
 * unitPrice.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineItem(
    val id: Int,
    val name: String,
    val description: String,
    val quantity: Int,
    val unitPrice: Double,
    val total: Double
) : Parcelable
