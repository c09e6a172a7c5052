package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An amount a unit owes (service charge, utility...), listed on the unit screen and opened in the
 * balance due screen.
 */
@Parcelize
data class UnitBalance(
    val id: Int,
    val unitId: Int,
    val name: String?,
    val description: String?,
    val amount: Double,
    val currency: String?,
    val dueOn: String?,
    val status: Int
) : Parcelable
