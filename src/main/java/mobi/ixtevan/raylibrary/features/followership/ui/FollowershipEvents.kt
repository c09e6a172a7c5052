/*
 * Relays user ids for removed followers, unfollows and follows through three shared
 * PublishSubjects. Nothing is replayed, so only subscribers present at emission receive an id.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import io.reactivex.subjects.PublishSubject

object FollowershipEvents {

    val onFollowerRemoved = PublishSubject.create<Int>()
    val onUnfollowUser = PublishSubject.create<Int>()
    val onFollowUser = PublishSubject.create<Int>()

    fun notifyFollowerRemoved(userId: Int) {
        onFollowerRemoved.onNext(userId)
    }

    fun notifyUnfollowedUser(userId: Int) {
        onUnfollowUser.onNext(userId)
    }

    fun notifyFollowedUser(userId: Int) {
        onFollowUser.onNext(userId)
    }

}
