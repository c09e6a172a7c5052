/*
 * Shows one feed post above its comment thread, in one of two modes chosen by the fragment
 * arguments: either a full Feed is passed in, or a feed id with optional comment and parent ids is
 * handed to the presenter to load. onCreate reads the arguments and derives live-stream and
 * podcast flags, which fix the adapter's reply button, the list direction and periodic reloading.
 * onViewCreated wires the refresh and submit controls and starts loading. The presenter then
 * drives the screen through the CommentsContract.View methods, while actions from CommentView and
 * FeedPostView are forwarded to the presenter or open other screens.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.FragmentCommentsBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment(),
    CommentsContract.View,
    CommentView.Callback,
    FeedPostView.CallBack {

    private var _binding: FragmentCommentsBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so code that may run after the view is
     * gone reads _binding instead.
     */
    private val binding: FragmentCommentsBinding get() = _binding!!

    @Inject
    lateinit var presenter: CommentsContract.Presenter
    /**
     * Built in onCreate rather than with the view, so it keeps its flags across view re-creation;
     * only isPostLocked is changed later, by setupLockedMode.
     */
    private lateinit var adapter: CommentsAdapter
    private val disposable = CompositeDisposable()
    /**
     * Kept as the default when the fragment has no arguments.
     */
    private var mode: Int = MODE_COMMENTS_AND_FEED_DETAILS
    /**
     * Set only in SINGLE_FEED_AND_REPLIES mode, where getModelId returns it; -1 means unset.
     */
    private var feedId: Int = -1
    private var commentId: Int? = null
    private var parentCommentId: Int? = null
    private var isPodcastPost: Boolean = false
    private var isLiveStreamPost: Boolean = false
    /**
     * Assigned from the arguments in MODE_COMMENTS_AND_FEED_DETAILS, otherwise only once
     * setupFeedMode or onFeedUpdated runs; reading it earlier throws, so isPostLocked and
     * getModelId read it only in the first mode.
     */
    private lateinit var feed: Feed


    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            if (mode == MODE_COMMENTS_AND_FEED_DETAILS || mode == SINGLE_FEED_AND_REPLIES) R.string.post else R.string.discussion,
            RayToolbar.Type.MAIN,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // getInt returns 0 for a missing key, which matches neither mode constant, so no feed
            // or ids are read in that case.
            mode = requireArguments().getInt(ARG_MODE)
            if (mode == MODE_COMMENTS_AND_FEED_DETAILS) {
                feed = requireArguments().getSerializable(ARG_FEED_MODEL) as Feed
            } else if (mode == SINGLE_FEED_AND_REPLIES) {
                feedId = requireArguments().getInt(ARG_FEED_ID)
                commentId = requireArguments().getInt(ARG_COMMENT_ID)
                parentCommentId = requireArguments().getInt(ARG_PARENT_COMMENT_ID)
            }
            // A missing or zero id comes back from getInt as 0, so 0 is turned into null; for
            // example, comment id 0 reaches getSingleFeed as null.
            if (commentId == 0) {
                commentId = null
            }
            if (parentCommentId == 0) {
                parentCommentId = null
            }
        }

        // The isInitialized check is needed because in single mode feed is not set yet, so posts
        // opened by id are never treated as live here, even if the loaded feed turns out to be
        // live.
        isLiveStreamPost =
            mode == MODE_COMMENTS_AND_FEED_DETAILS && ::feed.isInitialized && feed.isStreamStillLive

        isPodcastPost =
            mode == MODE_COMMENTS_AND_FEED_DETAILS && ::feed.isInitialized && feed.isPodcastPost

        // Receives only values known at creation time; a lock applied later reaches it through
        // setupLockedMode.
        adapter = CommentsAdapter(
            presenter = presenter,
            commentsCallback = this,
            isPostLocked = isPostLocked(),
            hideReplyButton = isLiveStreamPost || isPodcastPost,
            userCanModeratePost = presenter.userCanModeratePost(null),
            isFeedMode = mode == MODE_COMMENTS_AND_FEED_DETAILS || mode == SINGLE_FEED_AND_REPLIES
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Live-stream and podcast posts lay the list out in reverse.
        binding.recycler.setAdapter(adapter)
        binding.recycler.setReverseLayout(isLiveStreamPost || isPodcastPost)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, because the list shows its own loading state through
            // setContentLoading.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.getInitialComments()
        }
        binding.viewAllComments.setOnClickListener {
            presenter.getInitialComments()
        }

        binding.submitActionView.onAddClicked {
            addMainModelComment()
        }

        // In single mode nothing is drawn for the post here; its header appears only when
        // setupFeedMode or onFeedUpdated is later called with the loaded feed.
        when (mode) {
            MODE_COMMENTS_AND_FEED_DETAILS -> {
                setupFeedMode(feed)
                presenter.getInitialComments()
            }
            SINGLE_FEED_AND_REPLIES -> {
                presenter.getSingleFeed(feedId, commentId, parentCommentId)
            }
        }

        // Only live-stream and podcast posts keep reloading comments.
        if (isLiveStreamPost || isPodcastPost) {
            presenter.loadCommentsPeriodically()
        }

        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the presenter already holds the view when onCreate
        // calls userCanModeratePost.
        presenter.onViewAttached(this)
    }

    /**
     * Stops any playing recorded audio and clears subscriptions before dropping the binding, then
     * tells the presenter the view has stopped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RecordedAudioUtils.currentPlayingPresenter?.onDestroy()
        disposable.clear()
        _binding = null
        presenter.onViewStopped()
    }

    /**
     * Opens the add-comment screen for the post itself, with no parent id. The presenter is cast
     * to AddEditCommentFragment.Callback, so the cast throws ClassCastException if the presenter
     * does not implement it.
     */
    private fun addMainModelComment() {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        replaceFragment(
            AddEditCommentFragment.addComment(
                itemId = getModelId(),
                callback = (presenter as AddEditCommentFragment.Callback)
            ),
            true,
            true,
            3
        )
    }

    /**
     * Returns false in any other mode without touching feed, which may be uninitialized there.
     */
    private fun isPostLocked(): Boolean {
        return mode == MODE_COMMENTS_AND_FEED_DETAILS && feed.isLocked
    }

    /**
     * A still-live stream or podcast goes into liveCommentsModelContainer and anything else goes
     * into modelContainer. Only the container being shown is emptied, so a repeated call replaces
     * the header instead of stacking another one.
     */
    override fun setupFeedMode(feed: Feed) {
        this.feed = feed
        if (feed.isStreamStillLive || feed.isPodcastStillLive) {
            binding.liveCommentsModelContainer.removeAllViews()
            binding.liveCommentsModelContainer.isVisible = true
            binding.modelContainer.isVisible = false
        } else {
            binding.modelContainer.removeAllViews()
            binding.liveCommentsModelContainer.isVisible = false
            binding.modelContainer.isVisible = true
        }
        val modelView = FeedPostView(requireContext())

        modelView.setContent(
            apiView = this,
            feed = feed,
            callback = this,
            currentUser = S.prefs.getUserProfile(),
            isMyPostsMode = false,
            isCommentsMode = true,
            notifyVotesChanges = isLiveStreamPost || isPodcastPost
        )
        // On a locked post the submit bar is hidden and the header's reply action is left unwired.
        if (feed.isLocked) {
            binding.submitActionView.isVisible = false
        } else {
            modelView.onReplyClicked {
                addMainModelComment()
            }
        }
        modelView.hideBottomSeparator()

        // Uses the same live test as above, so the view lands in the container that was just
        // cleared and shown.
        if (feed.isStreamStillLive || feed.isPodcastStillLive) {
            binding.liveCommentsModelContainer.addView(modelView)
        } else {
            binding.modelContainer.addView(modelView)
        }
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setLoadingComplete() {
        binding.recycler.setLoadingComplete(false)
    }

    override fun setError() {
        binding.recycler.setError(R.string.no_items_found)
    }

    /**
     * Shows the error and also removes the submit bar and pull-to-refresh, so the user cannot post
     * or reload.
     */
    override fun setDisableScreenError() {
        setError()
        binding.submitActionView.isVisible = false
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Unknown modes give -1.
     */
    override fun getModelId(): Int =
        when (mode) {
            MODE_COMMENTS_AND_FEED_DETAILS -> feed.id
            SINGLE_FEED_AND_REPLIES -> feedId
            else -> -1
        }

    override fun setComments(sortedComments: ArrayList<Any>) {
        adapter.setComments(sortedComments)
    }

    /**
     * Opens the add-comment screen as a reply under parentId, unlike addMainModelComment, which
     * targets the post.
     */
    override fun addComment(itemId: Int, parentId: Int) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        replaceFragment(
            AddEditCommentFragment.addComment(
                itemId = itemId,
                parentId = parentId,
                callback = (presenter as AddEditCommentFragment.Callback)
            ),
            true,
            true,
            3
        )
    }

    override fun onEditCommentClicked(comment: Comment) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        replaceFragment(
            AddEditCommentFragment.editComment(
                comment,
                (presenter as AddEditCommentFragment.Callback)
            ),
            true,
            true,
            3
        )
    }

    /**
     * Asks for confirmation in a dialog with an empty title; audio is paused again on confirm,
     * just before the presenter deletes the comment.
     */
    override fun onDeleteCommentClicked(comment: Comment) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            context,
            "",
            getString(R.string.are_you_sure_you_want_to_delete_this_comment),
            getString(R.string.delete),
            {
                RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
                presenter.deleteComment(comment)
            },
            getString(R.string.cancel),
            null
        )
    }

    override fun onReportCommentClicked(comment: Comment) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        // The comment id is converted to Int and sent together with the post id.
        replaceFragment(
            ReportItemsFragment.report(comment.id.toInt(), getModelId())
        )
    }

    override fun onCommentEdited(comment: Comment) {
        adapter.updateComment(comment)
    }

    override fun onBlockUserClicked(blockUserId: Int?) {
        // A null user id is sent as -1.
        presenter.blockUser(blockUserId ?: -1)
    }

    override fun modDeleteComment(comment: Comment) {
        presenter.modDeleteComment(comment)
    }

    override fun exitScreen() {
        onBackPressed()
    }

    override fun onFeedUpdated(feed: Feed) {
        this.feed = feed
        setupFeedMode(feed)
    }

    override fun toggleAllCommentsContainerVisibility(isVisible: Boolean) {
        binding.viewAllCommentsContainer.isVisible = isVisible
    }

    /**
     * Every row depends on the lock flag, so the whole list is rebound.
     */
    override fun setupLockedMode() {
        adapter.isPostLocked = true
        adapter.notifyDataSetChanged()
    }

    override fun isLiveCommentsPost(): Boolean {
        return isLiveStreamPost || isPodcastPost
    }

    override fun scrollToBottom() {
        // Runs after a 200 ms delay. It reads _binding because the view may be destroyed before
        // then. It scrolls to the height of the first child, which is the full content height.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                _binding?.nestedScrollView?.let { scrollView ->
                    scrollView.smoothScrollTo(
                        0,
                        scrollView.getChildAt(0).height
                    )
                }
            },
            200
        )
    }

    override fun isScrolledToBottom(): Boolean {
        // canScrollVertically(1) is false only when no more content lies below.
        return !binding.nestedScrollView.canScrollVertically(1)
    }

    override fun onReplyClicked(feed: Feed) {
        // Replies are ignored on a locked post, matching setupFeedMode, which hides the submit bar
        // for locked posts.
        if (!isPostLocked()) {
            addMainModelComment()
        }
    }

    override fun onFollowClicked(feed: Feed) {}

    override fun onFeedSelected(feed: Feed) {
        // Events take precedence over news; the elvis return guards against the event becoming
        // null between the check and the call.
        if (feed.event != null) {
            EventDetailsActivity.openEvent(context, feed.event ?: return)
        } else if (feed.news != null) {
            val fragment = NewsDetailsFragment.newInstance(feed.newsId)
            FragmentContainerActivity.openFragment(context, fragment)
        }
    }

    override fun onEditFeedClicked(feed: Feed) {
        // The result comes back through a static callback on PostFeedActivity; a non-null updated
        // feed rebuilds the header, and null is ignored.
        PostFeedActivity.callback = PostFeedActivity.Callback { updatedFeed ->
            updatedFeed?.let { fd ->
                this.feed = fd
                setupFeedMode(fd)
            }
        }
        val i = Intent(requireActivity(), PostFeedActivity::class.java)
        i.putExtra(PostFeedActivity.ARG_FEED, feed)
        startActivity(i)
    }

    override fun onDeleteFeedClicked(feed: Feed) {
        presenter.deleteFeed(feed)
    }

    override fun onReportFeedClicked(feed: Feed) {
        replaceFragment(
            ReportItemsFragment.report(null, feed.id)
        )
    }

    override fun modDeleteFeed(feed: Feed) {
        presenter.onModDeletePost(feed)
    }

    override fun modLockFeed(feed: Feed) {
        presenter.onModLockPost(feed)
    }

    override fun blurFeed(feed: Feed) {
        presenter.blurFeed(feed)
    }

    override fun sendTrendingNotification(feed: Feed) {
        presenter.sendTrendingNotification(feed)
    }

    override fun openLikesList(feedId: Int) {
        FragmentContainerActivity.openFragment(
            context,
            FeedLikesFragment.newInstance(feedId)
        )
    }

    override fun onSearchFeed(searchQuery: String) {
        // Posts the search query as an event, then leaves this screen.
        PostsEvents.searchInsideFeed(searchQuery)
        exitScreen()
    }

    override fun getLifecycleOwner() = this

    companion object {
        /**
         * Only these two mode values select a layout; SINGLE_FEED_AND_REPLIES is public while the
         * other constants are private.
         */
        private const val MODE_COMMENTS_AND_FEED_DETAILS = 1
        const val SINGLE_FEED_AND_REPLIES = 4

        private const val ARG_MODE = "COMMENTS_MODE"
        private const val ARG_FEED_MODEL = "FEED_MODEL"
        private const val ARG_FEED_ID = "ARG_FEED_ID"
        private const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        private const val ARG_PARENT_COMMENT_ID = "ARG_PARENT_COMMENT_ID"
    }
}
