/*
 * Wraps each moderation call of the injected service so that the work subscribes on the RxJava IO
 * scheduler and delivers its result on the Android main thread. The repository never subscribes
 * itself, so the caller must subscribe, typically from UI code.
 */
package mobi.ixtevan.raylibrary.features.moderation.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService

class ModerationRepository @Inject constructor(private val service: ModerationService) {

    fun deletePost(postId: Int): Single<SuccessResponse> {
        // subscribeOn moves the service work off the main thread, and observeOn hands the success
        // or the error back to the main thread.
        return service.deletePost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Passes both ids to the service in the same order.
     */
    fun deleteComment(postId: Int, commentId: Int): Single<SuccessResponse> {
        return service.deleteComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun lockPost(postId: Int): Single<SuccessResponse> {
        return service.lockPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun blurPost(postId: Int): Single<SuccessResponse> {
        return service.blurPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendTrendingNotification(postId: Int): Single<SuccessResponse> {
        return service.sendTrendingNotification(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
