/*
 * Process-wide event bus in which each PublishSubject carries one kind of feed, user or search
 * event, and the notify methods push values into it. Subscribers only receive values emitted after
 * they subscribe, because nothing is replayed or buffered.
 */
package mobi.ixtevan.raylibrary.utils

import io.reactivex.subjects.PublishSubject
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed

object PostsEvents {
    val onFeedUpdated: PublishSubject<Feed> = PublishSubject.create<Feed>()
    val onFeedDeleted: PublishSubject<Int> = PublishSubject.create<Int>()
    val onFeedsUpdated: PublishSubject<Feed> = PublishSubject.create<Feed>()
    val onUserBlocked: PublishSubject<Int> = PublishSubject.create<Int>()
    val feedSearchEvents: PublishSubject<String> = PublishSubject.create<String>()

    @JvmStatic
    fun notifyFeedUpdated(feed: Feed) {
        onFeedUpdated.onNext(feed)
    }

    fun notifyFeedDeleted(feedId: Int) {
        onFeedDeleted.onNext(feedId)
    }

    fun notifyUserBlocked(userId: Int) {
        onUserBlocked.onNext(userId)
    }

    fun searchInsideFeed(searchQuery: String) {
        feedSearchEvents.onNext(searchQuery)
    }
}
