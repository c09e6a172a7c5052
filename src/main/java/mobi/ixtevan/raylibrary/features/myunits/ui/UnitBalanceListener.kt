/*
 * Wraps a lambda so adapters and layouts can call onClick with a balance.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance

/**
 * Tap on a balance row of a unit.
 */
open class UnitBalanceListener(val clickListener: (balance: UnitBalance) -> Unit) {
    fun onClick(balance: UnitBalance) = clickListener(balance)
}
