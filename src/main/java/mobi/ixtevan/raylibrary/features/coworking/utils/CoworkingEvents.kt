/*
 * Process-wide hub that broadcasts bookmark changes: callers push a removed coworking id, or an
 * added or updated Coworking, through the notify methods, and subscribers receive it from the
 * matching getter.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import io.reactivex.subjects.PublishSubject
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

internal object CoworkingEvents {
    /**
     * A PublishSubject passes on only events emitted after subscription; earlier ones are not
     * replayed.
     */
    private val onBookmarkRemoved: PublishSubject<Int> = PublishSubject.create()
    private val onBookmarkAdded: PublishSubject<Coworking> = PublishSubject.create()
    private val onBookmarkUpdated: PublishSubject<Coworking> = PublishSubject.create()

    /**
     * Returns the subject itself, so holders can also emit into it.
     */
    fun getOnBookmarkUpdated() : PublishSubject<Coworking> {
        return onBookmarkUpdated
    }

    fun getOnBookmarkAdded() : PublishSubject<Coworking> {
        return onBookmarkAdded
    }

    fun getOnBookmarkRemoved() : PublishSubject<Int> {
        return onBookmarkRemoved
    }

    fun notifyBookmarkRemoved(coworkingId: Int) {
        onBookmarkRemoved.onNext(coworkingId)
    }

    fun notifyBookmarkAdded(coworking: Coworking) {
        onBookmarkAdded.onNext(coworking)
    }

    fun notifyBookmarkUpdated(coworking: Coworking) {
        onBookmarkUpdated.onNext(coworking)
    }
}
