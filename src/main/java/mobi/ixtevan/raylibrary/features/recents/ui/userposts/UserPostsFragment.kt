/*
 * Shows one user's profile header above that user's posts by reusing the recents feed. newInstance
 * packs the user id, name and image into the arguments, and onCreate reads them back. onCreateView
 * switches the parent into user-posts mode before its view is built. onViewCreated shows a loader
 * and wires the follow, subscribe and block-event actions to the presenter. setUserInfo fills the
 * header from a loaded profile, chooses which controls to show, and installs the block or unblock
 * menu.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.userposts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

class UserPostsFragment : RecentsFragment(), PopupMenu.OnMenuItemClickListener {
    /**
     * Assigned only in setUserInfo, and every click handler and menu action reads it, so they all
     * depend on that call having happened first.
     */
    private lateinit var userProfile : UserProfile
    private var userId = ""
    private var userFullName = ""
    private var userImage = ""
    companion object {
        private const val ARG_USER_FULL_NAME = "ARG_USER_FULL_NAME"
        private const val ARG_USER_ID = "ARG_USER_ID"
        private const val ARG_USER_IMAGE = "ARG_USER_IMAGE"

        fun newInstance(userId: String, userFullName: String, userImage: String?): UserPostsFragment{
            val bundle = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_USER_FULL_NAME, userFullName)
                // A null image is stored as an empty string, so onCreate always reads a non-null
                // value.
                putString(ARG_USER_IMAGE, userImage.orEmpty())
            }
            return UserPostsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun toolbarConfig() = ToolbarConfig(R.string.profile, RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs only when arguments exist, so requireArguments cannot throw here; any
        // missing key falls back to an empty string.
        arguments?.run {
            userId = requireArguments().getString(ARG_USER_ID, "")
            userFullName = requireArguments().getString(ARG_USER_FULL_NAME, "")
            userImage = requireArguments().getString(ARG_USER_IMAGE, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both flags are set before super.onCreateView so they are already in place when the
        // parent builds its view.
        isUserPostsMode = true
        feedAdapter.setIsOtherPostsMode(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header stays hidden behind the loader until setUserInfo swaps these two back.
        binding.userInfoLoader.setVisible()
        binding.userPostsContainer.setGone()
        binding.followCard.setOnClickListener {
            // Disabled to stop repeat taps while the request runs; only setUserInfo sets the
            // enabled state of this card and followingText again.
            binding.followCard.isEnabled = false
            presenter.onFollowUser(userProfile)
        }

        binding.followingText.setOnClickListener {
            binding.followingText.isEnabled = false
            presenter.onFollowUser(userProfile)
        }

        binding.subscribedImg.setOnClickListener {
            // The icon flips at once, before the presenter answers; both subscribe icons call the
            // same onSubscribeToUser with the same profile.
            binding.subscribedImg.setGone()
            binding.subscribeImg.setVisible()
            presenter.onSubscribeToUser(userProfile)
        }

        binding.subscribeImg.setOnClickListener {
            binding.subscribedImg.setVisible()
            binding.subscribeImg.setGone()
            presenter.onSubscribeToUser(userProfile)
        }

        // A block event triggers presenter.onViewStarted again; the subscription goes into
        // disposable along with the parent's others.
        disposable.add(PostsEvents.onUserBlocked.subscribe {
            presenter.onViewStarted()
        })
    }

    override fun getUserId(): Int? {
        // toInt throws NumberFormatException for a non-numeric id, including the empty default.
        return userId.toInt()
    }

    override fun setUserInfo(userInfo: UserProfile) {
        userProfile = userInfo
        binding.run {
            usernamePostText.text = userProfile.displayName
            // The zoom viewer is only attached when there is a non-blank image to open.
            if (userProfile.image.isNullOrBlank().not()) {
                usernamePostImage.setOnClickListener {
                    ImageZoomInOutActivity.openImage(
                        context,
                        userProfile.displayName,
                        userProfile.image
                    )
                }
            }
            val initials = userProfile.getInitials()
            initialsCard.setGone()
            usernamePostImage.setVisible()
            // The lambda shows the initials card when initials exist; with no initials it falls
            // back to the big placeholder image.
            usernamePostImage.setGlideImageUrl(userProfile.image, R.drawable.profile_placeholder_big, {
                if (!initials.isNullOrEmpty()) {
                    usernamePostImage.setGone()
                    initialsText.text = initials
                    initialsCard.setVisible()
                } else {
                    usernamePostImage.setImageResource(R.drawable.profile_placeholder_big)
                    initialsCard.setGone()
                    usernamePostImage.setVisible()
                }
            })

            // Blocked takes priority over follow state: every follow and subscribe control is
            // hidden and only the blocked text shows.
            if (userProfile.ownerBlockedByCurrentUser != null) {
                followCard.setGone()
                followingText.setInvisible()
                subscribedImg.setGone()
                subscribeImg.setGone()
                blockedText.setVisible()
            } else {
                blockedText.setGone()
                // Followed: the following text replaces the follow card. The icon tracks
                // isSubscribed, so a value of 1 shows subscribedImg, while 0 or null shows
                // subscribeImg.
                if (userProfile.feedFollowingUser?.followState == FollowState.FOLLOWED.value) {
                    followCard.setInvisible()
                    followCard.isEnabled = false
                    followingText.isEnabled = true
                    followingText.setVisible()
                    if (userProfile.feedFollowingUser?.isSubscribed == 1) {
                        subscribedImg.setVisible()
                        subscribeImg.setGone()
                    } else {
                        subscribedImg.setGone()
                        subscribeImg.setVisible()
                    }
                } else {
                    // Not followed: only the follow card shows, and it is re-enabled in case an
                    // earlier tap disabled it.
                    followCard.isEnabled = true
                    followCard.setVisible()
                    followingText.setInvisible()
                    subscribedImg.setGone()
                    subscribeImg.setGone()
                }
            }
            userInfoLoader.setGone()
            userPostsContainer.setVisible()
            // Rebuilt on every setUserInfo, so the menu always matches the current block state.
            setPostActions()
        }
    }

    private fun setPostActions() {
        // A non-null ownerBlockedByCurrentUser selects the unblock menu; otherwise the block menu
        // is used.
        val menu = PopupMenu(context, binding.userActions)
        menu.inflate(
            if (userProfile.ownerBlockedByCurrentUser != null)
            R.menu.unblock_menu else R.menu.block_menu
        )
        menu.setOnMenuItemClickListener(this)
        binding.userActions.setOnClickListener { menu.show() }
    }

    /**
     * Both items only open a confirmation dialog. The presenter is called from the positive button
     * with userId_2, and Cancel passes a null action. True means the item was handled; false
     * leaves other ids unhandled.
     */
    override fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.block_menu_item -> {
            // The dialog is given an empty title, so only the message text identifies the action.
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                requireContext(),
                "",
                requireContext().getString(R.string.feed__block_user_message),
                requireContext().getString(R.string.block), {
                    presenter.blockUser(userProfile.userId_2)
                },
                requireContext().getString(R.string.cancel), null
            )
            true
        }

        R.id.unblock_menu_item -> {
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                requireContext(),
                "",
                requireContext().getString(R.string.unblock_user),
                requireContext().getString(R.string.unblock),
                {
                    presenter.unblockUser(userProfile.userId_2)
                },
                requireContext().getString(R.string.cancel), null
            )
            true
        }

        else -> false
    }
}
