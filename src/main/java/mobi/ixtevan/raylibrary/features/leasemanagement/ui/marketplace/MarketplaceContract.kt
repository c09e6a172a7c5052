/*
 * Pairs the marketplace screen and its presenter as abstract classes built on the shared
 * pagination view and presenter, with the presenter typed to drive this View.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface MarketplaceContract {
    abstract class View : PaginationViewImpl()

    /**
     * The shared pagination presenter plus a text search over the marketplace units.
     */
    abstract class Presenter : PaginationPresenterImpl<View>()
}
