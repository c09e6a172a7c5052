/*
 * Drives a comments screen for one post. It loads comments through the comments, recents,
 * block-user and moderation repositories, and keeps one flat list of comment rows and "load more"
 * rows that it hands to the view after each change. Every network call is an Rx subscription added
 * to the shared CompositeDisposable, except blocking a user, which runs as a coroutine in
 * presenterScope. All results are written back into formattedComments and queriedCommentIds.
 * onViewAttached must come first, because every other path reads the view. For live comment posts,
 * pages are counted in liveCommentsPageNumber, and a 5-second poll fetches comments newer than
 * lastFetchedTime and puts them at the head of the list.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository
import mobi.ixtevan.raylibrary.features.comments.api.GetCommentsResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository
import mobi.ixtevan.raylibrary.features.moderation.utils.ModerationUtils
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * The CompositeDisposable is injected and shared by all Rx calls, so clearing it in onViewStopped
 * drops every pending response handler at once.
 */
class CommentsPresenterImpl @Inject constructor(
    @ApplicationContext
    val context: Context,
    private val repo: CommentsRepository,
    private val disposable: CompositeDisposable,
    private val recentsRepo: RecentsRepository,
    private val blockUserRepo: BlockUsersRepository,
    private val moderationRepo: ModerationRepository,
) :
    CommentsContract.Presenter {

    /**
     * Set only by onViewAttached. Calling any method that reads the view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: CommentsContract.View
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Because onViewStopped only
     * cancels children, the scope can still launch new work after a restart.
     */
    private var presenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Mixes Comment rows and CommentReplies rows (load-more and view-more-replies entries) in
     * display order. The whole list is passed to view.setComments after each change.
     */
    private val formattedComments = arrayListOf<Any>()
    /**
     * Holds the ids of every comment already placed in the list, including nested replies and
     * locally added comments. removeAlreadyAddedComments uses it to drop repeats.
     */
    private val queriedCommentIds = hashSetOf<Long>()
    /**
     * Starts at 1 and is only ever increased, by getNextPageComments. getInitialComments reuses
     * the current value instead of resetting it.
     */
    private var liveCommentsPageNumber = 1
    /**
     * Empty until the first live load sets it. Each poll sends the previous value and stores the
     * new current time.
     */
    private var lastFetchedTime: String = ""


    override fun onViewAttached(view: CommentsContract.View) {
        this.view = view
    }

    /**
     * Clearing the disposable also stops the periodic poll. Cancelling the scope's children stops
     * any block request still in flight.
     */
    override fun onViewStopped() {
        disposable.clear()
        presenterScope.coroutineContext.cancelChildren()
    }

    override fun getView() = view

    override fun onViewStarted() {
    }

    /**
     * Resets the list and the seen-id set before loading, so a reload does not filter out the
     * comments it is about to fetch again.
     */
    override fun getInitialComments() {
        formattedComments.clear()
        queriedCommentIds.clear()
        view.setContentLoading()
        view.toggleAllCommentsContainerVisibility(false)
        if (view.isLiveCommentsPost()) {
            // Live posts ask for depth 1 with the live page counter. Other posts ask for page 1
            // with depth 2, so replies arrive nested.
            getComments(
                depthsToQueryFromApi = 1,
                pageNumber = liveCommentsPageNumber,
                perPage = 8
            )
            // Set after the request starts rather than when it returns. The first poll therefore
            // asks for comments newer than this moment.
            lastFetchedTime = StringDateConverter.getCurrentTimeUtc(StringDateConverter.API_DATE_FORMAT)
        } else {
            getComments(
                depthsToQueryFromApi = 2,
                pageNumber = 1
            )
        }
    }


    /**
     * Serves two cases. With parentId null it loads a page of top-level comments. With a parentId
     * it loads a page of replies and splices them below that parent, using commentRepliesView to
     * reset the row if the call fails.
     */
    private fun getComments(
        depthsToQueryFromApi: Int,
        pageNumber: Int,
        parentId: Int? = null,
        currentCommentDepth: Int = 0,
        commentRepliesView: CommentRepliesView? = null,
        perPage: Int = 8
    ) {
        val getCommentsCall = repo.getComments(
            itemId = view.getModelId(),
            depth = depthsToQueryFromApi,
            page = pageNumber,
            parentId = parentId,
            perPage = perPage,
        )
        disposable.add(
            getCommentsCall.subscribeWith(object : SingleApiWrapper<GetCommentsResponse>(view) {
                override fun onApiSuccess(response: GetCommentsResponse) {
                    // Strips comments already in the list before flattening. If items is null, the
                    // response is left as it is.
                    removeAlreadyAddedComments(response.items)?.let {
                        response.items = it
                    }

                    if (parentId != null) {
                        val newComments =
                            CommentsUtils.flattenThreadedComments(
                                context,
                                response.items,
                                currentCommentDepth
                            )

                        // If every returned reply was a duplicate, the list and the view stay
                        // unchanged.
                        if (newComments.isEmpty()) {
                            return
                        }

                        // Falls back to the first position when the parent isn't in the list
                        val index =
                            formattedComments.indexOfFirst { it is Comment && it.id == parentId.toLong() }
                                .coerceAtLeast(0)
                        val commentToAddRepliesTo = formattedComments[index] as Comment
                        // First batch of replies for this parent. The entry directly after the
                        // parent is removed and the replies go in its place. For example, with the
                        // parent at index 2 and 4 new rows, the replies fill indices 3 to 6 and
                        // the view-more row goes at 7.
                        if ((commentToAddRepliesTo.comments?.size ?: 0) == 0) {
                            formattedComments.removeAt(index + 1)
                            commentToAddRepliesTo.comments = arrayListOf()
                            commentToAddRepliesTo.comments?.addAll(response.items)
                            formattedComments.addAll(index + 1, newComments)
                            CommentsUtils.addViewMoreRepliesView(
                                context = context,
                                comment = commentToAddRepliesTo,
                                list = formattedComments,
                                index = index + newComments.size + 1,
                                nextPageNumber = pageNumber + 1
                            )
                        } else {
                            // Later batch. The parent's existing CommentReplies row is replaced in
                            // place. For example, with that row at index 5 and 3 new rows, the
                            // replies fill 5 to 7 and the new view-more row, for page pageNumber +
                            // 1, goes at 8.
                            val commentRepliesViewIndex =
                                formattedComments.indexOfFirst { it is CommentReplies && it.parentId == parentId }
                                    .coerceAtLeast(0)
                            formattedComments.removeAt(commentRepliesViewIndex)
                            commentToAddRepliesTo.comments?.addAll(response.items)
                            formattedComments.addAll(commentRepliesViewIndex, newComments)
                            CommentsUtils.addViewMoreRepliesView(
                                context = context,
                                comment = commentToAddRepliesTo,
                                list = formattedComments,
                                index = commentRepliesViewIndex + newComments.size,
                                nextPageNumber = pageNumber + 1
                            )
                        }

                    } else {
                        // setLoadingComplete is called only on this top-level path. A reply load
                        // never changes the screen's loading state.
                        addTopLevelComments(response, pageNumber)
                        view.setLoadingComplete()
                    }
                    view.setComments(formattedComments)
                    if (view.isLiveCommentsPost()) {
                        view.scrollToBottom()
                    }
                }

                override fun onApiError() {
                    super.onApiError()
                    // A failed reply page only resets its own row. A failed top-level load puts
                    // the whole screen into its error state.
                    if (commentRepliesView != null) {
                        commentRepliesView.setupInitialState()
                    } else {
                        view.setError()
                    }
                }
            })
        )
    }

    /**
     * This function remove comments that already fetched. it will happen when - new commtns added to modle end up a pagination,
     * comment can be added multiple times in two different pages. this function will remove duplicate comments.
     * */
    private fun removeAlreadyAddedComments(comments: List<Comment>?): List<Comment>? {
        // The check runs depth-first and records ids as it goes. In a page A(B, C) followed by
        // D(B), B is kept under A and dropped from D's replies.
        if (comments == null) {
            return null
        }
        val finalComments = arrayListOf<Comment>()
        for (comment in comments) {
            if (queriedCommentIds.contains(comment.id)) {
                continue
            }
            finalComments.add(comment)
            queriedCommentIds.add(comment.id)
            (removeAlreadyAddedComments(comment.comments) as ArrayList<Comment>?)?.let {
                comment.comments = it
            }
        }
        return finalComments
    }

    /**
     * Called once per top-level page. The trailing load-more row from the previous page is removed
     * first, so at most one such row stays at the end.
     */
    private fun addTopLevelComments(response: GetCommentsResponse, pageNumber: Int) {
        val allComments = CommentsUtils.flattenThreadedComments(
            context, response.items, 0
        )

        if (formattedComments.isNotEmpty() && formattedComments.last() is CommentReplies) {
            formattedComments.removeLastOrNull()
        }

        formattedComments.addAll(allComments)

        // For example, page 1 with hasMore appends a load-more row carrying page 2. Tapping it
        // leads back here with pageNumber 2.
        if (response.hasMore) {
            formattedComments.add(
                CommentReplies(
                    parentId = null,
                    repliesCount = context.getString(R.string.load_more),
                    pageNumber = pageNumber + 1,
                    depth = 0,
                )
            )
        }
    }

    /**
     * Depth 0 asks only for direct replies. The page, parent and depth all come from the tapped
     * replies row, so each tap fetches the page stored on that row.
     */
    override fun getReplies(commentRepliesView: CommentRepliesView) {
        getComments(
            depthsToQueryFromApi = 0,
            pageNumber = commentRepliesView.commentReplies.pageNumber,
            parentId = commentRepliesView.commentReplies.parentId,
            currentCommentDepth = commentRepliesView.commentReplies.depth,
            commentRepliesView = commentRepliesView
        )
    }

    override fun addComment(itemId: Int, parentId: Int) {
        view.addComment(itemId, parentId)
    }

    /**
     * On success the comment stays in the list and is only flagged as deleted. Its locally stored
     * audio is removed only after the server confirms the delete.
     */
    override fun deleteComment(comment: Comment) {
        view.setContentLoading()
        val deleteCommentCall = repo.deleteComment(commentId = comment.id)

        disposable.add(deleteCommentCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
            override fun onApiSuccess(response: SuccessResponse) {
                if (response.success) {
                    for (feed in formattedComments) {
                        if (feed !is Comment) {
                            continue
                        }
                        val item = feed
                        if (item.id == comment.id) {
                            item.isDeleted = true
                            view.onCommentEdited(item)
                            break
                        }
                    }
                    RecordedAudioUtils.deleteAudioFromLocalStorageForComment(comment)
                } else {
                    view.showMessage(R.string.error_again)
                }
                view.setLoadingComplete()
            }

            override fun onApiError() {
                super.onApiError()
                view.setLoadingComplete()
            }
        }))

    }

    /**
     * A parentId of 0 means a top-level comment. Any other value is matched against the ids of
     * loaded comments. If no loaded comment matches, the new comment is not inserted, but its id
     * is still recorded.
     */
    override fun onCommentAdded(comment: Comment, parentId: Int) {

        if (parentId != 0) {
            var commentPosition = 0
            for (item in formattedComments) {
                // Position right after the current item, where a reply gets inserted
                commentPosition++
                if (item is Comment) {
                    if (item.id.toInt() == parentId) {
                        // The reply is placed directly under its parent, not after the parent's
                        // existing replies. For example, with the parent at index 2,
                        // commentPosition is 3, the reply goes to index 3, and its depth is the
                        // parent's depth plus one.
                        comment.depth = item.depth + 1
                        item.childrenCount = item.childrenCount + 1
                        if (item.comments == null) {
                            item.comments = arrayListOf()
                        }
                        item.comments?.add(comment)
                        // The list is changed during the loop. The break right after keeps the
                        // loop from stepping on.
                        formattedComments.add(commentPosition, comment)
                        break
                    }
                }
            }
        } else {
            if (view.isLiveCommentsPost()) {
                // Live posts keep the newest comments at index 0, matching where polled comments
                // are inserted.
                formattedComments.add(0, comment)
            } else {
                // Inserting before a trailing load-more row keeps that row last, so a later page
                // can still find and remove it.
                if (formattedComments.isNotEmpty() && formattedComments.last() is CommentReplies) {
                    formattedComments.add(formattedComments.lastIndex, comment)
                } else {
                    formattedComments.add(comment)
                }
            }
        }
        // Recording the id keeps a later page or poll that returns this same comment from showing
        // it twice.
        queriedCommentIds.add(comment.id)
        view.setComments(formattedComments)
        if (view.isLiveCommentsPost()) {
            view.scrollToBottom()
        }
    }

    /**
     * Only content, audio and the edited flag are copied onto the existing row. Depth, replies and
     * position stay as they were.
     */
    override fun onCommentEdited(comment: Comment) {
        for (feed in formattedComments) {
            if (feed !is Comment) {
                continue
            }
            val item = feed
            if (item.id == comment.id) {
                item.content = comment.content
                item.audio = comment.audio
                item.isEdited = true
                view.onCommentEdited(item)
                break
            }
        }
    }

    override fun blockUser(blockUserId: Int) {
        view.setContentLoading()
        // Runs on the main dispatcher, so the view calls after the suspend call happen on the main
        // thread.
        presenterScope.launch {
            val result = blockUserRepo.blockUser(blockUserId = blockUserId)
            when {
                // Counts as success only when the result succeeded and the response carries a
                // non-empty blocked user id. A success without that id shows the failure message.
                result.succeeded && (result as Result.Success<BlockUserResponse>).data.blockedUserId.isNullOrEmpty().not() -> {
                    view.showMessage(R.string.user_blocked_successfully)
                }
                else -> {
                    view.showMessage(R.string.failed_to_block_user)
                }
            }
            view.setLoadingComplete()
        }
    }

    /**
     * Loads the post first so the view can set up its header. Only then does it load comments: the
     * single thread when commentId is given, otherwise the first page.
     */
    override fun getSingleFeed(
        feedId: Int,
        commentId: Int?,
        parentCommentId: Int?,
    ) {
        view.setContentLoading()
        val singleFeedCall = recentsRepo.getSingleFeed(feedId = feedId)

        disposable.add(
            singleFeedCall.subscribeWith(object : SingleApiWrapper<GetThreadedPostsResponse>(view) {
                override fun onApiSuccess(response: GetThreadedPostsResponse) {
                    when {
                        // A regular post in items takes priority. A livestream is used only when
                        // items is empty.
                        response.items.isNotEmpty() -> {
                            view.setupFeedMode(response.items[0] as Feed)
                            if (commentId != null) {
                                getSingleThreadComment(feedId, commentId, parentCommentId)
                            } else {
                                getInitialComments()
                            }
                        }
                        (response.livestreams.isNullOrEmpty().not()) -> {
                            view.setupFeedMode(response.livestreams!![0] as Feed)
                            if (commentId != null) {
                                getSingleThreadComment(feedId, commentId, parentCommentId)
                            } else {
                                getInitialComments()
                            }
                        }
                        else -> {
                            // Neither list has an entry, so no comments are requested and the
                            // screen shows its disabled error.
                            view.setLoadingComplete()
                            view.setDisableScreenError()
                        }
                    }
                }

                override fun onApiError() {
                    super.onApiError()
                    view.setLoadingComplete()
                }
            })
        )
    }

    /**
     * Works like deleteComment but calls the moderation endpoint for the current post and records
     * the current user's profile id as deletedBy. No local audio is removed on this path.
     */
    override fun modDeleteComment(comment: Comment) {
        view.setContentLoading()
        val modDeleteCommentCall =
            moderationRepo.deleteComment(postId = view.getModelId(), commentId = comment.id.toInt())
        disposable.add(
            modDeleteCommentCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
                override fun onApiSuccess(response: SuccessResponse) {
                    if (response.success) {
                        for (feed in formattedComments) {
                            if (feed !is Comment) {
                                continue
                            }
                            val item = feed
                            if (item.id == comment.id) {
                                item.isDeleted = true
                                item.deletedBy = S.prefs.getUserProfile().id
                                view.onCommentEdited(item)
                                break
                            }
                        }
                    } else {
                        view.showMessage(R.string.error_again)
                    }
                    view.setLoadingComplete()
                }

                override fun onApiError() {
                    super.onApiError()
                    view.setLoadingComplete()
                }
            })
        )
    }

    /**
     * Uses plain success and error lambdas. On success, listeners are told the post is gone before
     * the screen closes.
     */
    override fun deleteFeed(feed: Feed) {
        val deleteFeedCall = recentsRepo.deleteFeed(feedId = feed.getId())
        disposable.add(
            deleteFeedCall.subscribe(
                {
                    PostsEvents.notifyFeedDeleted(feedId = feed.getId())
                    view.exitScreen()
                },
                {
                    view.showMessage(R.string.error_again)
                })
        )
    }

    /**
     * On success, other screens are notified through PostsEvents before this one exits. Both
     * failure paths show the same retry message.
     */
    override fun onModDeletePost(feed: Feed) {
        view.setLoadingComplete()
        val modDeletePostCall = moderationRepo.deletePost(postId = feed.getId())
        disposable.add(
            modDeletePostCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
                override fun onApiSuccess(response: SuccessResponse) {
                    if (response.success) {
                        PostsEvents.notifyFeedDeleted(feedId = feed.getId())
                        view.exitScreen()
                    } else {
                        view.showMessage(R.string.error_again)
                    }
                }

                override fun onApiError() {
                    super.onApiError()
                    view.showMessage(R.string.error_again)
                }
            })
        )
    }

    /**
     * On success, the post object is changed in place, the view is refreshed, and the change is
     * broadcast so other screens holding this feed can update.
     */
    override fun onModLockPost(feed: Feed) {
        view.setContentLoading()
        val lockPostCall = moderationRepo.lockPost(postId = feed.getId())
        disposable.add(lockPostCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
            override fun onApiSuccess(response: SuccessResponse) {
                if (response.success) {
                    feed.setLocked(true)
                    view.onFeedUpdated(feed)
                    PostsEvents.notifyFeedUpdated(feed)
                    view.setLoadingComplete()
                } else {
                    view.showMessage(R.string.feed__failed_to_lock_post)
                }
            }

            override fun onApiError() {
                super.onApiError()
                view.showMessage(R.string.feed__failed_to_lock_post)
                view.setLoadingComplete()
            }
        }))
    }

    /**
     * timer emits once after 5 seconds and repeat resubscribes when it completes, so
     * getNewThreadComments runs about every 5 seconds, on an io thread, until the disposable is
     * cleared.
     */
    override fun loadCommentsPeriodically() {
        val loadPeriodicallyCall = Observable.timer(5L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .repeat()
        disposable.add(loadPeriodicallyCall.subscribe { getNewThreadComments() })
    }

    /**
     * The window starts at the previous fetch time and the stored time moves forward before the
     * request. If the request fails, the old value is put back, so the next poll covers the missed
     * span again.
     */
    private fun getNewThreadComments() {
        val lastFetchedTimeTemp = lastFetchedTime
        lastFetchedTime = StringDateConverter.getCurrentTimeUtc(StringDateConverter.API_DATE_FORMAT)
        val newThreadCommentsCall = repo.getNewThreadComment(
            itemId = view.getModelId(),
            lastFetchedTime = lastFetchedTimeTemp
        )
        disposable.add(
            newThreadCommentsCall.subscribeWith(object : SingleApiWrapper<GetCommentsResponse>(view) {
                override fun onApiSuccess(response: GetCommentsResponse) {
                    removeAlreadyAddedComments(response.items)?.let {
                        response.items = it
                    }
                    // An empty or fully duplicate result leaves the list as it is and skips the
                    // scroll.
                    if (response.items.isEmpty()) {
                        return
                    }
                    // New comments are flattened at depth 0 and put at the head of the list, the
                    // same end where live top-level comments are added.
                    formattedComments.addAll(
                        0,
                        CommentsUtils.flattenThreadedComments(context, response.items, 0)
                    )
                    view.setComments(formattedComments)
                    view.scrollToBottom()
                }

                override fun onApiError() {
                    super.onApiError()
                    lastFetchedTime = lastFetchedTimeTemp
                }
            })
        )
    }

    /**
     * Increments before loading, so the first call asks for page 2 when the counter started at 1.
     * It reuses the top-level path, which replaces the trailing load-more row.
     */
    override fun getNextPageComments() {
        liveCommentsPageNumber++
        getComments(
            depthsToQueryFromApi = 1,
            pageNumber = liveCommentsPageNumber,
            perPage = 8
        )
    }

    /**
     * A global moderator can moderate any post. Otherwise the user needs moderator settings that
     * cover the given topic. A null topicId or no moderator settings gives false.
     */
    override fun userCanModeratePost(topicId: Int?): Boolean {

        val userProfile = S.prefs.getUserProfile()
        if (userProfile.moderatorSettings != null) {
            // User is global mod and can moderate all posts
            if (userProfile.moderatorSettings.isGlobalMod) {
                return true
            }

            // User isn't a global mod
            if (topicId != null && ModerationUtils.userCanModerateTopic(userProfile.moderatorSettings, topicId)) {
                return true
            }
        }

        return false
    }

    /**
     * Same flow as locking: on success, the post is flagged in place, the view refreshes, and the
     * update is broadcast.
     */
    override fun blurFeed(feed: Feed) {
        view.setContentLoading()
        val blurCall = moderationRepo.blurPost(postId = feed.getId())
        disposable.add(blurCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
            override fun onApiSuccess(response: SuccessResponse) {
                if (response.success) {
                    feed.setBlurred(true)
                    view.onFeedUpdated(feed)
                    PostsEvents.notifyFeedUpdated(feed)
                    view.setLoadingComplete()
                } else {
                    view.showMessage(R.string.error_again)
                }
            }

            override fun onApiError() {
                super.onApiError()
                view.showMessage(R.string.error_again)
                view.setLoadingComplete()
            }
        }))
    }

    /**
     * On success, the post is flagged as having sent its trending notification, which the view and
     * other listeners receive through the same update path as locking and blurring.
     */
    override fun sendTrendingNotification(feed: Feed) {
        view.setContentLoading()
        val sendNotificationCall = moderationRepo.sendTrendingNotification(postId = feed.getId())
        disposable.add(sendNotificationCall.subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
            override fun onApiSuccess(response: SuccessResponse) {
                if (response.success) {
                    feed.setTrendingNotificationSent(true)
                    view.onFeedUpdated(feed)
                    PostsEvents.notifyFeedUpdated(feed)
                    view.setLoadingComplete()
                } else {
                    view.showMessage(R.string.error_again)
                }
            }

            override fun onApiError() {
                super.onApiError()
                view.showMessage(R.string.error_again)
                view.setLoadingComplete()
            }
        }))
    }

    /**
     * Called from getSingleFeed in place of the first page. The returned thread is deduplicated
     * and appended as top-level rows, and no load-more row is added.
     */
    private fun getSingleThreadComment(
        modelId: Int,
        commentId: Int,
        parentCommentId: Int?,
    ) {
        val call = repo.getSingleThreadComment(
            modelId = modelId,
            commentId = commentId,
            parentCommentId = parentCommentId,
        )
        disposable.add(call.subscribeWith(object : SingleApiWrapper<GetCommentsResponse>(view) {
            override fun onApiSuccess(response: GetCommentsResponse) {
                removeAlreadyAddedComments(response.items)?.let {
                    response.items = it
                }
                formattedComments.addAll(
                    CommentsUtils.flattenThreadedComments(context, response.items, 0)
                )
                view.setComments(formattedComments)
                view.setLoadingComplete()
            }

            override fun onApiError() {
                super.onApiError()
                view.setLoadingComplete()
            }
        }))
    }
}
