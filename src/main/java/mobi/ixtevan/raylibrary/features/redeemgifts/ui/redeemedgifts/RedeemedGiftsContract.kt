/*
 * Names the view and presenter types of the redeemed-gifts screen as abstract subclasses of the
 * shared pagination base classes.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface RedeemedGiftsContract {
    abstract class View : PaginationViewImpl()

    abstract class Presenter : PaginationPresenterImpl<View>()
}
