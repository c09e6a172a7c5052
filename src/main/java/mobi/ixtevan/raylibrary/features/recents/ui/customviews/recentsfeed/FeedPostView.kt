/*
 * Renders one feed post: the author header, body text with tappable hashtags and links, a YouTube
 * player or link preview, a media carousel with a sensitive-content cover, the event or news
 * title, the post time and state, and a popup actions menu. The host calls setContent with a Feed
 * and a CallBack. That call stores them in lateinit fields and then runs the private setters in a
 * fixed order, all of which read feed, currentUser and currentUserId. So setContent must run
 * before any click or menu handler can fire. Taps and menu choices go to the CallBack, and the
 * destructive ones pass through a confirmation dialog first. Each YouTube player added here
 * observes the callback's lifecycle owner and is released when content is set again.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.color.MaterialColors
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import java.util.regex.Matcher
import java.util.regex.Pattern

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedMedia
import mobi.ixtevan.raylibrary.databinding.ViewFeedPostBinding
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date_time.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.linkpreview.ViewListener
import mobi.ixtevan.raylibrary.utils.spannables.Truss

/**
 * Also acts as the listener for its own actions popup menu, and as the carousel callback, so that
 * the inline slider follows the position reached in the zoomable carousel.
 */
class FeedPostView : ConstraintLayout, PopupMenu.OnMenuItemClickListener, ZoomableCarouselFragment.Callback {

    /**
     * Every constructor calls init, so the binding exists whichever constructor the inflater or
     * the code uses.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, styleDef: Int) : super(
        context, attributeSet, styleDef
    ) {
        init()
    }

    private lateinit var binding: ViewFeedPostBinding
    /**
     * These lateinit fields are assigned in setContent. Reading them earlier, for example from a
     * click handler, throws UninitializedPropertyAccessException.
     */
    private lateinit var feed: Feed
    private lateinit var currentUser: User
    private var isMyPostsMode = false
    private var isOtherPostsMode = false
    /**
     * Set to true by configureHashtags when the body has at least one hashtag match. The
     * postContent click listener reads it to decide whether a tap opens the post.
     */
    private var hasHashtags = false
    /**
     * The string form of currentUser.id. It is compared with feed.userId to choose the menu, to
     * hide the follow card and to route profile taps.
     */
    private var currentUserId: String = ""
    private lateinit var callback: CallBack


    private fun init() {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = ViewFeedPostBinding.inflate(
            LayoutInflater.from(context),
            this@FeedPostView,
            true
        )
        // Without LinkMovementMethod, the hashtag ClickableSpans and the Linkify links in the body
        // would not react to taps.
        binding.postContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Binds one post. isMyPostsMode shows the moderation state. isOtherPostsMode and
     * isCommentsMode hide the follow card. shrinkBody truncates long bodies. notifyVotesChanges
     * and hideReplyButton are passed through to the vote or like row.
     */
    fun setContent(
        apiView: BaseApiView,
        feed: Feed?,
        callback: CallBack,
        currentUser: User,
        isMyPostsMode: Boolean,
        isOtherPostsMode: Boolean = false,
        isCommentsMode: Boolean = false,
        notifyVotesChanges: Boolean = false,
        shrinkBody: Boolean = false,
        hideReplyButton: Boolean = false,
    ) {
        // A null feed only hides the root and returns. The fields keep whatever an earlier call
        // stored, and no listeners are set.
        if (feed == null) {
            binding.root.visibility = GONE
            return
        }
        this.feed = feed
        this.callback = callback
        this.currentUser = currentUser
        currentUserId = currentUser.id.toString()
        this.isMyPostsMode = isMyPostsMode
        this.isOtherPostsMode = isOtherPostsMode

        // The order matters. setPostContent clears youtubeContainer, so setupLivestream has to run
        // after it or its player would be removed. setupLivestream also runs after
        // setPostTimeField, so that its live label replaces the time text.
        setUserInfo()
        setPostContent(shrinkBody)
        setPostActions()
        setEventDateTime()
        setEventOrNewsTitle()
        setPostMedia()
        setPostTimeField(feed.postedAt, feed.state)
        setupLivestream()
        setFollowState(isOtherPostsMode, isCommentsMode)

        // The app-wide style flag decides which of the two bottom rows is visible and bound. The
        // other row is hidden.
        if (AppConfig.isThreadedFeedStyle) {
            binding.voteCommentView.visibility = VISIBLE
            binding.feedLikeCommentView.visibility = GONE
            binding.voteCommentView.setContentForFeedMode(
                apiView,
                feed,
                binding.imagesSliderView,
                notifyVotesChanges,
                hideReplyButton,
            )
            binding.voteCommentView.onReplyClicked {
                callback.onReplyClicked(feed)
            }
        } else {
            binding.voteCommentView.visibility = GONE
            binding.feedLikeCommentView.visibility = VISIBLE
            binding.feedLikeCommentView.setupView(
                apiView,
                feed,
                notifyVotesChanges,
                hideReplyButton,
                callback
            )
        }

        // Listeners are set again on every bind, so a recycled view points at the current feed.
        binding.root.setOnClickListener {
            callback.onFeedSelected(feed)
        }
        binding.content.setOnClickListener {
            callback.onFeedSelected(feed)
        }
        // Once the body has hashtags, tapping the text no longer opens the post, so the span taps
        // are handled on their own.
        binding.postContent.setOnClickListener {
            if (!hasHashtags) {
                callback.onFeedSelected(feed)
            }
        }
        binding.userImage.setOnClickListener { openProfile() }
        binding.userName.setOnClickListener { openProfile() }
        binding.initialsCard.setOnClickListener { openProfile() }

        // State codes map to labels: 0 hides the label, and 1 to 4 show pending, approved, deleted
        // or rejected in their status colours. Any other code leaves the label visible with its
        // earlier text.
        if (isMyPostsMode) {
            binding.postState.visibility = VISIBLE
            when (feed.state) {
                0 -> {
                    binding.postState.visibility = GONE
                }
                1 -> {
                    binding.postState.setText(R.string.pending)
                    binding.postState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING))
                }
                2 -> {
                    binding.postState.setText(R.string.approved)
                    binding.postState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.APPROVED))
                }
                3 -> {
                    binding.postState.setText(R.string.deleted)
                    binding.postState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DELETED))
                }
                4 -> {
                    binding.postState.setText(R.string.rejected)
                    binding.postState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.REJECTED))
                }
            }
        } else {
            binding.postState.visibility = GONE
        }

        // Lock icon and moderator badge follow the feed flags directly.
        binding.lockedIcon.visibility = if (feed.isLocked) VISIBLE else GONE
        binding.moderatorBadge.visibility = if (feed.isModeratorPost) VISIBLE else GONE
    }

    private fun setFollowState(isOtherPostsMode: Boolean, isComments: Boolean) {
        // The follow card is shown, with its click listener, only in the else branch.
        if (isComments || isOtherPostsMode || feed.userId == currentUserId || feed.postedBy.feedFollow?.followStateType == FollowState.FOLLOWED) {
            binding.followCard.setGone()
        } else {
            binding.followCard.setVisible()
            binding.followCard.setOnClickListener {
                callback.onFollowClicked(feed)
            }
        }
    }

    /**
     * liveStreamUrl goes through the same YouTube id extraction as the body. A URL with no
     * extractable id adds no player and hides the live dot.
     */
    private fun setupLivestream() {
        val liveVideoId = feed.liveStreamUrl?.let { getYouTubeId(it) } ?: ""
        if (liveVideoId.isNotEmpty()) {
            setupYoutubePlayer(liveVideoId)
            // For a stream still live, the post time text is overwritten with the live label, even
            // when setPostTimeField hid it for a zero time.
            if (feed.isStreamStillLive) {
                binding.liveDot.visibility = VISIBLE
                binding.postTime.visibility = VISIBLE
                binding.postTime.text = context.getString(R.string.live)
            } else {
                binding.liveDot.visibility = GONE
            }
        } else {
            binding.liveDot.visibility = GONE
        }
    }

    /**
     * Each bind first resets to the photo state with the initials card hidden, because the view
     * may be reused.
     */
    private fun setUserInfo() {
        val userImage = feed.postedBy.image
        val userName = feed.postedBy.displayName
        val initials = feed.postedBy.initials
        binding.userName.setText(userName)
        binding.initialsCard.setGone()
        binding.userImage.setVisible()
        binding.userImage.setGlideImageUrl(
            userImage,
            R.drawable.profile_placeholder_big,
            {
                // Inside the lambda given to setGlideImageUrl: when it runs, non-empty initials
                // replace the photo with the initials card; otherwise the placeholder drawable is
                // shown.
                if (!initials.isNullOrEmpty()) {
                    binding.userImage.setGone()
                    binding.initialsText.setText(initials)
                    binding.initialsCard.setVisible()
                } else {
                    binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
                    binding.userImage.setVisible()
                    binding.initialsCard.setGone()
                }
            }
        )
    }

    /**
     * The time is hidden for a zero timestamp or for state 1. Otherwise it shows the relative
     * time, wrapped in the streamed_on string when postWasLiveStreamed is true.
     */
    private fun setPostTimeField(postingTime: Long, feedState: Int) {
        if (postingTime == 0L) {
            binding.postTime.visibility = GONE
        } else {
            if (feedState == 1) {
                binding.postTime.visibility = GONE
            } else {
                binding.postTime.visibility = VISIBLE
                binding.postTime.text =
                    if (feed.postWasLiveStreamed()) context.getString(
                        R.string.streamed_on,
                        DateTimeHelper.getLastActionTimeText(
                            binding.root.context,
                            postingTime
                        )
                    ) else DateTimeHelper.getLastActionTimeText(binding.root.context, postingTime)
            }
        }
    }

    /**
     * Builds a new PopupMenu on each bind. The owner gets actions_menu and everyone else gets
     * report_menu. A global moderator then receives extra items with ids 111 to 114, which
     * onMenuItemClick handles.
     */
    private fun setPostActions() {
        val popupMenu = PopupMenu(context, binding.postActions)
        val menuRes: Int =
            if (feed.userId == currentUserId) R.menu.actions_menu else R.menu.report_menu
        popupMenu.inflate(menuRes)

        val moderatorSettings = currentUser.moderatorSettings
        if (moderatorSettings != null && moderatorSettings.isGlobalMod) {
            if (feed.isLocked.not() && moderatorSettings.canLockPosts)
                popupMenu.menu.add(0, 112, 0, R.string.lock_feed)

            if (moderatorSettings.canDeletePosts && feed.userId != currentUserId)
                popupMenu.menu.add(0, 111, 0, R.string.delete_as_moderator)

            // feedMedias?.isEmpty() == false is false for a null list, so the sensitive item needs
            // at least one media item.
            if (feed.isBlurred.not() && feed.feedMedias?.isEmpty() == false && moderatorSettings.canBlurPosts) {
                popupMenu.menu.add(0, 113, 0, R.string.mark_as_sensitive)
            }

            if (feed.isTrendingNotificationSent.not() && moderatorSettings.canSendTrendingNotifications) {
                popupMenu.menu.add(0, 114, 0, R.string.send_trending_notification)
            }
        }

        // The edit entry is taken out of whichever menu was inflated; removeItem does nothing when
        // that id is absent.
        popupMenu.menu.removeItem(R.id.edit_menu_item)
        popupMenu.setOnMenuItemClickListener(this)
        binding.postActions.setOnClickListener { popupMenu.show() }
    }


    /**
     * Players from the previous bind are detached from the lifecycle and released before the
     * container is cleared, so no stale observer stays on the owner.
     */
    private fun setPostContent(shrinkBody: Boolean) {
        for (i in 0 until binding.youtubeContainer.childCount) {
            val child = binding.youtubeContainer.getChildAt(i)
            if (child is YouTubePlayerView) {
                callback.getLifecycleOwner().lifecycle.removeObserver(child)
                child.release()
            }
        }
        binding.youtubeContainer.removeAllViews()
        binding.youtubeContainer.visibility = GONE
        binding.linkPreview.visibility = GONE
        val description: String? = feed.body
        when {
            // News and event posts hide the body text; their title and image come from
            // setEventOrNewsTitle and setPostMedia.
            feed.news != null -> {
                binding.postContent.visibility = GONE
                binding.eventOrNewsTitle.visibility = GONE
            }
            feed.event != null -> {
                binding.postContent.visibility = GONE
                binding.eventOrNewsTitle.visibility = GONE
            }
            description.isNullOrEmpty() -> {
                binding.postContent.visibility = GONE
            }
            else -> {
                // youtube case
                val youtubeId = getYouTubeId(description)
                // A YouTube id takes priority. Only when there is none does the first web link in
                // the body get a link preview, and the preview listener ignores both success and
                // error.
                if (youtubeId.isNotEmpty()) {
                    setupYoutubePlayer(youtubeId)
                } else {
                    val firstUrl = extractFirstLink(description)
                    //link preview case
                    if (!firstUrl.isNullOrBlank()) {
                        binding.linkPreview.visibility = VISIBLE
                        binding.linkPreview.loadUrl(firstUrl, object : ViewListener {
                            override fun onSuccess(status: Boolean) {}

                            override fun onError(e: Exception) {}
                        })
                    }
                }
                binding.postContent.visibility = VISIBLE

                // Example: a 350-character body with shrinkBody shows its first 200 characters,
                // then "..." and the read_more string. Both spans start at 0 of the empty builder,
                // so the whole suffix is bold and in the primary colour.
                if (shrinkBody && description.length > 200) {
                    val shortContent = SpannableStringBuilder()
                    val color = MaterialColors.getColor(binding.postContent, R.attr.colorPrimary)
                    val styleSpanColorPrimary = ForegroundColorSpan(color)
                    val styleSpanBold = StyleSpan(Typeface.BOLD)
                    val spacing = "..."
                    val readMore = context.getString(R.string.read_more)

                    val fullStringStartSpan = shortContent.length
                    val boldStart = shortContent.length
                    shortContent.append(spacing + readMore)
                    shortContent.setSpan(
                        styleSpanBold,
                        boldStart,
                        shortContent.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    shortContent.setSpan(
                        styleSpanColorPrimary,
                        fullStringStartSpan,
                        shortContent.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val truss = Truss()
                    val smallerDescription = description.substring(0, 200)

                    truss.append(smallerDescription).append(shortContent)
                    binding.postContent.text = truss.build()
                } else {
                    binding.postContent.text = description
                }
            }
        }
        // Runs after the text is final, so hashtag spans are computed on what is actually
        // displayed. Linkify then adds URL and other links on top.
        configureHashtags()
        Linkify.addLinks(binding.postContent, Linkify.ALL)
    }

    /**
     * Works on the plain string of postContent. When at least one match exists, a new
     * SpannableString built from that string replaces the displayed text.
     */
    private fun configureHashtags() {
        val description: CharSequence = binding.postContent.text.toString()
        if (description.isNotBlank()) {
            val formattedText = SpannableString(description)
            // Matches a '#' at the start or after a non-word position, followed by word
            // characters, but not when the tag is only digits or underscores. Example: "#android
            // rocks" gives "#android", while "#123" is skipped.
            val pattern = Pattern.compile("(^|\\B)#(?![0-9_]+\\b)([a-zA-Z0-9_]+)(\\b|\\r)")
            val matcher = pattern.matcher(description)
            while (matcher.find()) {
                hasHashtags = true
                val matchedString = matcher.group()
                val matchStart = matcher.start()
                val matchEnd = matchStart + matchedString.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The search query includes the leading '#'.
                        callback.onSearchFeed(matchedString)
                    }
                }
                // Primary colour from the theme, falling back to color_app when the attribute is
                // missing.
                fun getColor(): Int {
                    return MaterialColors.getColor(
                        context, R.attr.colorPrimary,
                        ContextCompat.getColor(context, R.color.color_app)
                    )
                }

                val styleSpan = ForegroundColorSpan(getColor())
                formattedText.setSpan(
                    clickableSpan,
                    matchStart,
                    matchEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formattedText.setSpan(
                    styleSpan,
                    matchStart,
                    matchEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (hasHashtags) {
                binding.postContent.text = formattedText
            }
        }
    }

    /**
     * Automatic initialization is turned off so the player can be started with custom IFrame
     * options. Those options hide the native controls, captions, annotations and related videos.
     */
    private fun setupYoutubePlayer(youtubeId: String) {
        val youTubePlayerView = YouTubePlayerView(context)
        youTubePlayerView.enableAutomaticInitialization = false
        youTubePlayerView.initialize(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    val defaultPlayerUiController =
                        DefaultPlayerUiController(youTubePlayerView, youTubePlayer)
                    defaultPlayerUiController.apply {
                        showFullscreenButton(false)
                        showYouTubeButton(false)
                        showMenuButton(false)
                    }
                    // cueVideo loads the video at 0 seconds without starting playback. The custom
                    // UI also hides the fullscreen, YouTube and menu buttons.
                    youTubePlayer.cueVideo(youtubeId, 0f)
                    youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
                }
            },
            false,
            IFramePlayerOptions.Builder().controls(0).ccLoadPolicy(0).ivLoadPolicy(0).rel(0).build()
        )

        binding.youtubeContainer.visibility = VISIBLE
        binding.youtubeContainer.addView(youTubePlayerView)
        // Observing the lifecycle lets the player follow the host. setPostContent removes this
        // observer on the next bind.
        callback.getLifecycleOwner().lifecycle.addObserver(youTubePlayerView)
    }

    /**
     * News is checked before event, so a feed carrying both shows the news title. An empty title
     * hides the view.
     */
    private fun setEventOrNewsTitle() {
        when {
            feed.news != null -> {
                if (feed.news?.title.isNullOrEmpty().not()) {
                    binding.eventOrNewsTitle.visibility = VISIBLE
                    binding.eventOrNewsTitle.text = feed.news?.title
                } else {
                    binding.eventOrNewsTitle.visibility = GONE
                }
            }
            feed.event != null -> {
                if (feed.event?.title.isNullOrEmpty().not()) {
                    binding.eventOrNewsTitle.visibility = VISIBLE
                    binding.eventOrNewsTitle.text = feed.event?.title
                } else {
                    binding.eventOrNewsTitle.visibility = GONE
                }
            }
            else -> {
                binding.eventOrNewsTitle.visibility = GONE
            }
        }
    }

    /**
     * The slider is recycled and its click listener cleared before rebinding. News and event posts
     * show their single image through the same carousel as regular media.
     */
    private fun setPostMedia() {
        binding.imagesSliderView.setOnClickListener(null)
        binding.imagesSliderView.recycle()
        when {
            feed.news != null -> {
                setPostImage(listOf(FeedMedia(feed.news.imageMain)))
            }
            feed.event != null -> {
                setPostImage(listOf(FeedMedia(feed.event.image)))
            }
            feed.feedMedias.isNullOrEmpty() -> {
                setPostImage(null)
            }
            else -> {
                setPostImage(feed.feedMedias)
            }
        }
    }


    /**
     * A null or empty list hides the whole image container.
     */
    private fun setPostImage(list: List<MediaSliderItem>?) {

        if (list.isNullOrEmpty()) {
            binding.imageContainer.visibility = GONE
        } else {
            binding.imageContainer.visibility = VISIBLE
            binding.imagesSliderView.setImages(list) { currentSliderItem ->
                if (binding.blurredView.visibility == android.view.View.GONE) {
                    FragmentContainerActivity.openFragment(
                        context,
                        ZoomableCarouselFragment.newInstance(
                            context.getString(R.string.post),
                            list,
                            currentSliderItem,
                            this
                        )
                    )
                }
            }

            // Blurred posts start covered. seeContentBtn removes the cover for this view only;
            // feed.isBlurred is unchanged, so the next bind covers the media again.
            toggleSensitiveContentVisibility(feed.isBlurred)

            binding.seeContentBtn.setOnClickListener {
                toggleSensitiveContentVisibility(false)
            }

            // The page indicator appears only with two or more items.
            val shouldShowIndicator = list.size > 1
            binding.imagesSliderView.toggleIndicatorVisibility(shouldShowIndicator)
        }
    }

    /**
     * true shows the cover: the title, the message, the button and blurredView. false hides all
     * four and exposes the media.
     */
    private fun toggleSensitiveContentVisibility(shouldBeVisible: Boolean) {
        if (shouldBeVisible) {
            binding.sensitiveContentTitle.visibility = VISIBLE
            binding.sensitiveContentMessage.visibility = VISIBLE
            binding.seeContentBtn.visibility = VISIBLE
            binding.blurredView.visibility = VISIBLE
        } else {
            binding.sensitiveContentTitle.visibility = GONE
            binding.sensitiveContentMessage.visibility = GONE
            binding.seeContentBtn.visibility = GONE
            binding.blurredView.visibility = GONE
        }

    }

    private fun setEventDateTime() {
        // A null or zero RSVP deadline hides the date. Otherwise the seconds value is converted to
        // a date string and reformatted from API_DATE_FORMAT to "dd, MMM, yyyy".
        if (feed.event?.rsvpDeadline == null || feed.event?.rsvpDeadline == 0L) {
            binding.eventDateTime.visibility = GONE
        } else {
            binding.eventDateTime.text = StringDateConverter.changeFormat(
                StringDateConverter.getDateFromSeconds(feed.event.rsvpDeadline),
                StringDateConverter.API_DATE_FORMAT,
                "dd, MMM, yyyy"
            )
            binding.eventDateTime.visibility = VISIBLE
        }
    }

    /**
     * Returns true for each id it handles and false otherwise. For destructive or moderator
     * actions, the callback runs only from the dialog's positive button.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            R.id.edit_menu_item -> {
                callback.onEditFeedClicked(feed)
                return true
            }
            R.id.delete_menu_item -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.are_you_sure_you_want_to_delete_this_post),
                    context.getString(R.string.delete),
                    { callback.onDeleteFeedClicked(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            R.id.report_menu_item -> {
                callback.onReportFeedClicked(feed)
                return true
            }
            R.id.block_menu_item -> {
                // feed.userId is parsed with toIntOrNull, so a non-numeric id reaches
                // onBlockUserClicked as null.
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__block_user_message),
                    context.getString(R.string.block),
                    { callback.onBlockUserClicked(feed.userId.toIntOrNull()) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            // Ids 111 to 114 match the items added in setPostActions: moderator delete, lock, mark
            // as sensitive and trending notification.
            111 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.are_you_sure_you_want_to_delete_this_post),
                    context.getString(R.string.delete),
                    { callback.modDeleteFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            112 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__lock_feed_message),
                    context.getString(R.string.lock_feed),
                    { callback.modLockFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            113 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__mark_as_sensitive_message),
                    context.getString(R.string.mark_as_sensitive),
                    { callback.blurFeed(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            114 -> {
                DialogUtils.showConfirmationWithNegativeBtnDialog(
                    context,
                    "",
                    context.getString(R.string.feed__send_trending_notification_message),
                    context.getString(R.string.send),
                    { callback.sendTrendingNotification(feed) },
                    context.getString(R.string.cancel),
                    null
                )
                return true
            }
            else -> return false
        }
    }

    /**
     * Splits the body on newlines and then on spaces. The first token that matches the broad
     * YouTube pattern and also yields an id is returned, and an empty string means none was found.
     */
    private fun getYouTubeId(bodyString: String?): String {
        if (bodyString.isNullOrEmpty()) return ""
        val allTokens = ArrayList<String>()
        val allSpacesTokens = bodyString.split("\n")
        for (word in allSpacesTokens) {
            allTokens.addAll(word.split(" "))
        }
        val youtubeRegex = Pattern.compile(
            "(?:https?:\\/\\/)?(?:www\\.)?youtu\\.?be(?:\\.com)?\\/?.*(?:watch|embed)?(?:.*v=|v\\/|\\/)[\\w\\-_]+\\&?"
        )
        val idRegex = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
        for (token in allTokens) {
            if (youtubeRegex.matcher(token).find()) {
                val expression: Matcher = idRegex.matcher(token)
                if (expression.find()) {
                    return expression.group()
                }
            }
        }
        return ""
    }

    /**
     * Routes the runnable to whichever bottom row the current AppConfig style uses.
     */
    fun onReplyClicked(runnable: Runnable) {
        if (AppConfig.isThreadedFeedStyle) {
            binding.voteCommentView.onReplyClicked(runnable)
        } else {
            binding.feedLikeCommentView.onCommentClicked(runnable)
        }
    }

    fun hideBottomSeparator() {
        binding.bottomSeparator.visibility = GONE
    }

    /**
     * Carousel callback that keeps the inline slider on the item last viewed in the zoomable
     * carousel.
     */
    override fun onScrolledToPosition(position: Int) {
        binding.imagesSliderView.scrollToPosition(position)
    }


    private fun extractFirstLink(text: String?): String? {
        // Check if the text is null or blank
        if (text.isNullOrBlank()) return null

        // Patterns.WEB_URL also matches bare domains without a scheme, and the first match found
        // is returned after passing through validUrl.
        val matcher: Matcher = Patterns.WEB_URL.matcher(text)

        if (matcher.find()) {
            val url = matcher.group()
            return url.validUrl()
        }
        return null
    }

    private fun String.validUrl(): String {
        var url = this
        // Only the scheme is lowercased; host, path and query keep their case.
        val schemeEnd = url.indexOf("://")
        if (schemeEnd >= 0) url = url.substring(0, schemeEnd).lowercase() + url.substring(schemeEnd)
        return when {
            url.startsWith("https://") -> url
            url.startsWith("http://") -> "https${url.substring(4)}"
            url.startsWith("//") -> "https:$url"
            else -> "https://$url"
        }
    }

    /**
     * FEED_POSTS mode: tapping the author of your own post outside my-posts mode opens your posts
     * list. Another author's posts open only when neither posts mode is active, so the tap does
     * nothing inside a posts list.
     */
    private fun openProfile() {
        when (AppConfig.profileViewMode) {
            ProfileViewMode.NOT_ALLOWED -> {}
            ProfileViewMode.PROFILE_FIELDS -> RayProfileActivity.openUserProfile(
                context,
                User(feed)
            )
            ProfileViewMode.FEED_POSTS -> {
                if (feed.userId == currentUserId && !isMyPostsMode) {
                    FragmentContainerActivity.openFragment(context, RecentsFragment.openMyPostsMode())
                } else if (!isOtherPostsMode && !isMyPostsMode) {
                    FragmentContainerActivity.openFragment(
                        context, UserPostsFragment.newInstance(
                            feed.userId,
                            binding.userName.text.toString(),
                            feed.postedBy.image,
                        )
                    )
                }
            }
        }
    }

    /**
     * Implemented by the host screen. The lifecycle owner anchors the YouTube players. The
     * callback is also passed to feedLikeCommentView in the non-threaded style.
     */
    interface CallBack {
        fun getLifecycleOwner(): LifecycleOwner
        fun openLikesList(feedId: Int)
        fun onFeedSelected(feed: Feed)
        fun onEditFeedClicked(feed: Feed)
        fun onDeleteFeedClicked(feed: Feed)
        fun onReportFeedClicked(feed: Feed)
        fun onBlockUserClicked(blockUserId: Int?)
        fun onReplyClicked(feed: Feed)
        fun onSearchFeed(searchQuery: String)
        fun modDeleteFeed(feed: Feed)
        fun modLockFeed(feed: Feed)
        fun blurFeed(feed: Feed)
        fun sendTrendingNotification(feed: Feed)
        fun onFollowClicked(feed: Feed)
    }
}
