package mobi.ixtevan.raylibrary.features.blockedusers.ui

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

/**
 * Pairs the blocked-users presenter and view on the shared pagination base classes, adding an
 * unblock action to the presenter and a removal notice to the view.
 */
interface BlockedUsersContract {
    abstract class Presenter : PaginationPresenterImpl<View>() {
        abstract fun unblockUser(blockedUserId: Int)
    }

    abstract class View : PaginationViewImpl() {
        abstract fun notifyUserUnblocked(unblockedUserId: Int)
    }
}
