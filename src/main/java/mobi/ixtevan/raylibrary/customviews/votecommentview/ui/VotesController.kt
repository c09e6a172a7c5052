/*
 * Holds the vote state of one post or comment shown by a VoteCommentView. setUpController loads
 * the score and the user's vote. A click computes the next state, writes it into the Feed or
 * Comment object, and sends it through VotesService, which is fetched from Hilt at call time. The
 * response then either sets the server's score or restores the state saved before the click.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.ui

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.UpdateVoteResponse
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Up/down votes of a post or a comment: the view shows the new state at once, the vote is sent
 * (item_id, vote 1/-1/0, thread_comment_id for a comment) and the server's score then replaces the
 * local count; a failed call puts the old state back.
 */
class VotesController(private val view: VoteCommentView) {

    /**
     * valueOf maps these to 1, -1 and 0. That number is what is sent to the server and stored in
     * UserVote.
     */
    enum class STATE {
        UP_VOTED,
        DOWN_VOTED,
        NOT_VOTED
    }

    /**
     * Lets views that are not injected reach the service that NetworkModule provides.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface VotesServiceEntryPoint {
        fun votesService(): VotesService
    }

    private var apiView: BaseApiView? = null
    /**
     * Null until setUpController runs; vote() ignores clicks while it is null.
     */
    private var item: Any? = null
    private var itemId: Int = 0
    private var commentId: Int? = null
    private var score: Int = 0
    private var state: STATE = STATE.NOT_VOTED
    private var notifyVotesChanges = false
    private var isLocked = false

    /**
     * item is the Feed or the Comment voted on; it gets the new score and vote written back.
     */
    fun setUpController(
        apiView: BaseApiView?,
        item: Any,
        itemId: Int,
        commentId: Int?,
        score: Int,
        userVote: UserVote?,
        notifyVotesChanges: Boolean,
        isLocked: Boolean
    ) {
        this.apiView = apiView
        this.item = item
        this.itemId = itemId
        this.commentId = commentId
        this.score = score
        this.state = stateOf(userVote)
        this.notifyVotesChanges = notifyVotesChanges
        this.isLocked = isLocked
        showState()
    }

    fun onVoteUpClicked() {
        // Tapping the active arrow clears the vote. Otherwise the state becomes up, even when it
        // was down.
        vote(if (state == STATE.UP_VOTED) STATE.NOT_VOTED else STATE.UP_VOTED)
    }

    fun onVoteDownClicked() {
        vote(if (state == STATE.DOWN_VOTED) STATE.NOT_VOTED else STATE.DOWN_VOTED)
    }

    private fun vote(newState: STATE) {
        // Nothing set up yet, or a locked post: votes are not taken.
        if (item == null || isLocked) return

        val oldState = state
        val oldScore = score
        state = newState
        // Adjusts the score by the difference between the two vote values. From a down vote at
        // score 10, tapping up gives 10 - (-1) + 1 = 12. Clearing an up vote at 10 gives 10 - 1 +
        // 0 = 9.
        score = oldScore - valueOf(oldState) + valueOf(newState)
        applyToItem()
        showState()

        // The service is looked up on every vote through the application context, because this
        // class is not injected.
        val service = EntryPointAccessors.fromApplication(
            App.mContext,
            VotesServiceEntryPoint::class.java
        ).votesService()
        // commentId is null for a post.
        service.updateVote(itemId, valueOf(newState), commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SingleApiWrapper<UpdateVoteResponse>(apiView) {
                override fun onApiSuccess(response: UpdateVoteResponse) {
                    // The server's score replaces the local estimate, and the optimistic state is
                    // kept.
                    score = response.score
                    applyToItem()
                    showState()
                    // The observer disposes itself after its single result.
                    dispose()
                }

                override fun onApiError() {
                    // The base handling runs first. The rollback then uses oldState and oldScore
                    // captured at this click.
                    super.onApiError()
                    state = oldState
                    score = oldScore
                    applyToItem()
                    showState()
                    dispose()
                }
            })
    }

    private fun showState() {
        view.setVotesCount(score)
        view.updateUiState(state)
    }

    private fun applyToItem() {
        // A new UserVote is built from the current state on every write.
        val userVote = UserVote(valueOf(state))
        when (val current = item) {
            is Feed -> {
                current.score = score
                current.userVote = userVote
                // Only Feeds are broadcast through PostsEvents, and only when setUpController
                // asked for it. Comments are updated in place, and items of any other type are
                // left untouched.
                if (notifyVotesChanges) {
                    PostsEvents.notifyFeedUpdated(current)
                }
            }

            is Comment -> {
                current.score = score
                current.userVote = userVote
            }
        }
    }

    private fun stateOf(userVote: UserVote?): STATE = when {
        userVote == null -> STATE.NOT_VOTED
        // Any positive vote counts as up and any negative one as down, so a vote of 2 gives
        // UP_VOTED.
        userVote.vote > 0 -> STATE.UP_VOTED
        userVote.vote < 0 -> STATE.DOWN_VOTED
        else -> STATE.NOT_VOTED
    }

    private fun valueOf(state: STATE): Int = when (state) {
        STATE.UP_VOTED -> 1
        STATE.DOWN_VOTED -> -1
        STATE.NOT_VOTED -> 0
    }
}
