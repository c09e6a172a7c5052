/*
 * Shows a podcast feed post with its author, title, vote and reply controls, and plays its HLS
 * livestream through an ExoPlayer that the tune button toggles. setFeed stores the feed, fills the
 * views, wires the callbacks and ends by building a player for the stream. Detaching releases the
 * player and resets the button, and reattaching rebuilds the player from the stored feed.
 * playerReleased and isPodcastPlaying are shared by those paths and by the button listener.
 */
package mobi.ixtevan.raylibrary.customviews.podcast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.ViewPodcastBinding
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User

class PodcastView : ConstraintLayout {
    private lateinit var feed: Feed
    private var currentUser: User? = null

    /**
     * Tracks the tune button's toggle, not the player's own state; it is reset to false whenever
     * the player is released.
     */
    private var isPodcastPlaying = false
    private lateinit var player: ExoPlayer
    /**
     * True only after a release, and a fresh player sets it back to false; this keeps reattach
     * from building a second player and keeps release from running twice.
     */
    private var playerReleased = false

    private var currentUserId = ""

    private lateinit var binding: ViewPodcastBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewPodcastBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The feed check covers a view attached before setFeed. The released check means the first
        // attach after setFeed keeps the player that setFeed built.
        if (playerReleased && ::feed.isInitialized) {
            setStream(feed.livestream.hlsStream)
        }
    }

    override fun onDetachedFromWindow() {
        // Releasing on detach frees the player, so a removed or recycled view stops playing.
        releasePlayer()
        super.onDetachedFromWindow()
    }

    /** Releases a player not yet released, and sets the button back to "Tune in". */
    private fun releasePlayer() {
        if (::player.isInitialized && !playerReleased) {
            player.release()
            playerReleased = true
            isPodcastPlaying = false
            binding.btnTune.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_filled, 0, 0, 0)
            binding.btnTune.setText(R.string.tune_in)
        }
    }

    fun setFeed(
        apiView: BaseApiView,
        feed: Feed?,
        callback: FeedPostView.CallBack,
        currentUser: User,
        notifyVotesChanges: Boolean = false,
        hideReplyButton: Boolean = false) {

        // A null feed hides the whole view and returns early, leaving any earlier feed, user and
        // player as they were.
        if (feed == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        this.feed = feed
        this.currentUser = currentUser
        this.currentUserId = currentUser.id.toString()

        //setup
        setFeedUserInfo()
        binding.podcastTitle.text = feed.body

        //vote
        binding.voteCommentView.setContentForFeedMode(apiView, feed, null, notifyVotesChanges, hideReplyButton)

        binding.root.setOnClickListener { callback.onFeedSelected(feed) }

        binding.podcastTitle.setOnClickListener { callback.onFeedSelected(feed) }

        binding.userImage.setOnClickListener { openProfile() }

        //reply
        binding.voteCommentView.onReplyClicked { callback.onReplyClicked(feed) }
        // A null or empty stream builds no player and attaches no new tune listener.
        setStream(feed.livestream.hlsStream)
    }

    private fun setFeedUserInfo() {
        // With no poster, the placeholder and the unknown user string are shown, and openProfile
        // later passes that text on.
        if (feed.postedBy != null) {
            binding.userImage.setImageUrl(feed.postedBy.image, R.drawable.profile_placeholder_big)
            binding.userName.text = feed.postedBy.displayName
        }
        else {
            binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
            binding.userName.text = binding.root.context.getString(R.string.unknown_user)
        }
    }

    private fun setStream(streamUrl: String?) {
        if (!streamUrl.isNullOrEmpty()) {
            // Each call with a stream builds and prepares a new player; an earlier one is
            // released here.
            releasePlayer()
            player = ExoPlayer.Builder(context).build()
            playerReleased = false
            val mediaItem: MediaItem = MediaItem.fromUri(streamUrl)

            player.setMediaItem(mediaItem)
            // prepare moves the player out of its idle state and starts loading, so the first play
            // call can begin playback.
            player.prepare()

            binding.btnTune.setOnClickListener {
                // Example: a fresh player starts with isPodcastPlaying false, so the first click
                // plays, shows pause with tune out and flips the flag to true; the next click
                // pauses and restores tune in.
                if (isPodcastPlaying) {
                    player.pause()
                    binding.btnTune.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_filled, 0, 0, 0)
                    binding.btnTune.setText(R.string.tune_in)
                } else {
                    player.play()
                    binding.btnTune.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_filled, 0, 0, 0)
                    binding.btnTune.setText(R.string.tune_out)
                }
                isPodcastPlaying = !isPodcastPlaying
            }
        }
    }

    private fun openProfile() {
        when (AppConfig.profileViewMode) {
            ProfileViewMode.FEED_POSTS -> {
                // The name and image URL are read back from the views that setFeedUserInfo filled,
                // not from feed.postedBy.
                FragmentContainerActivity.openFragment(context, UserPostsFragment.newInstance(feed.userId, binding.userName.text.toString(), binding.userImage.imageUrl))
            }
            ProfileViewMode.PROFILE_FIELDS -> {
                RayProfileActivity.openUserProfile(context, User(feed))
            }
            // In this mode, tapping the avatar does nothing.
            ProfileViewMode.NOT_ALLOWED -> return
        }
    }
}
