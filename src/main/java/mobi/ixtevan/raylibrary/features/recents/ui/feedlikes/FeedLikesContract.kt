/*
 * Pairs a likes presenter built on the shared pagination presenter with a view that must supply
 * the feed whose likes are listed.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface FeedLikesContract {
    abstract class Presenter : PaginationPresenterImpl<View>()

    abstract class View : PaginationViewImpl() {
        abstract fun getFeedId(): Int
    }
}
