/*
 * Keeps a feed post's like count and the user's like state in step with its view. A like toggle is
 * shown at once and then confirmed or undone by the votes service. setupController must run before
 * onLikeClicked, because feed and apiView are lateinit, and it seeds the counts from the feed.
 * Each change is written back into the shared Feed object by updateFeed and may also be broadcast
 * through PostsEvents.
 */
package mobi.ixtevan.raylibrary.features.feed.customviews

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.UpdateVoteResponse
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

class FeedLikeCommentController {

    /**
     * likesCount and isLikedByUser mirror feed.score and feed.userVote, and updateFeed copies them
     * back so the Feed object other screens hold stays current.
     */
    private var likesCount: Int = 0
    private var commentsCount: Int = 0
    private var isLikedByUser = false
    private var isPostLocked = false
    /**
     * When true, every updateFeed call also broadcasts the changed feed through PostsEvents.
     */
    private var notifyVotesChanges: Boolean = false


    val view: FeedLikeCommentView
    private lateinit var feed: Feed
    private lateinit var apiView: BaseApiView

    /**
     * Resolved once per controller from the application's Hilt graph, and supplies the votes
     * service that callUpdateVoteApi uses.
     */
    val entryPoint = EntryPointAccessors.fromApplication(
        App.mContext,
        VotesController.VotesServiceEntryPoint::class.java
    )

    constructor(view: FeedLikeCommentView) {
        this.view = view
    }

    fun setupController(
        apiView: BaseApiView,
        feed: Feed,
        notifyVotesChanges: Boolean,
        isPostLocked: Boolean
    ) {
        this.apiView = apiView
        this.feed = feed
        this.notifyVotesChanges = notifyVotesChanges
        this.isPostLocked = isPostLocked

        likesCount = feed.score
        // Only a vote above zero counts as liked, so a null or zero userVote starts the button
        // unliked.
        isLikedByUser = isFeedLikedByUser()
        view?.updateLikeUiState(isLikedByUser, likesCount)
        commentsCount = feed.childrenCount
        view?.updateCommentsUiState(commentsCount)
    }


    private fun isFeedLikedByUser(): Boolean {
        return feed.userVote != null && feed.userVote.vote > 0
    }

    fun onLikeClicked() {

        // The previous state is kept for the error rollback: liked with 10 likes becomes unliked
        // with 9, and a failed call restores liked with 10.
        val oldStateIsLiked = isLikedByUser
        val oldStateLikesCount = likesCount
        isLikedByUser = !oldStateIsLiked

        if (!oldStateIsLiked) {
            likesCount = oldStateLikesCount + 1
        } else {
            likesCount = oldStateLikesCount - 1
        }

        updateFeed()
        view?.updateLikeUiState(isLikedByUser, likesCount)
        callUpdateVoteApi(oldStateIsLiked, oldStateLikesCount)
    }

    private fun callUpdateVoteApi(oldStateIsLiked: Boolean, oldStateLikesCount: Int) {
        val service = entryPoint.votesService()
        // Sends 1 to like and 0 to unlike, with the request on the io scheduler and the callbacks
        // on the main thread, so the view updates run on the UI thread.
        val single = service.updateVote(feed.id, if (isLikedByUser) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribeWith(object :
            SingleApiWrapper<UpdateVoteResponse>(apiView) {
            override fun onApiSuccess(response: UpdateVoteResponse) {
                // The server's score replaces the optimistic count, so it also reflects votes made
                // by others in the meantime.
                likesCount = response.score
                updateFeed()
                view?.updateLikeUiState(isLikedByUser, likesCount)
                dispose()
            }

            override fun onApiError() {
                super.onApiError()
                // roll back the optimistic like state
                likesCount = oldStateLikesCount
                isLikedByUser = oldStateIsLiked
                updateFeed()
                view?.updateLikeUiState(isLikedByUser, likesCount)
                dispose()
            }
        })
    }


    /**
     * Replaces feed.userVote with a new UserVote of 1 or 0 rather than editing the existing one.
     */
    private fun updateFeed() {
        feed.score = likesCount
        val userVote = UserVote(if (isLikedByUser) 1 else 0)
        feed.userVote = userVote
        if (notifyVotesChanges) {
            PostsEvents.notifyFeedUpdated(feed)
        }
    }
}
