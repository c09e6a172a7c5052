/*
 * Pairs a paginated view with a paginated presenter that can also switch between units with and
 * without an active lease.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface LandlordUnitsContract {
    abstract class View : PaginationViewImpl() {}

    abstract class Presenter: PaginationPresenterImpl<View>() {
        abstract fun onTabSelected(hasActiveLease: Boolean)
    }
}
