/*
 * Displays a paginated list of followership rows plus a loader row, and turns taps into
 * confirmation dialogs or profile navigation. Rows come from the inherited dataSet.
 * getItemViewType picks a view type per entry, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder fills the followership rows. The isFolloweeMode flag, set from outside and
 * read on each bind, decides whether a row offers to remove a follower or to unfollow. Confirmed
 * actions go back to the contract view, and deleteFollowershipFromList drops a row and reports an
 * empty list to that view.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ViewFollowershipBinding
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DialogUtils

class FollowershipAdapter(private val apiView: FollowershipContract.View) : PaginationAdapter() {

    /**
     * Read on every bind, but setting it triggers no notify, so a change only affects rows bound
     * afterwards; set it before the list is shown.
     */
    private var isFolloweeMode = false

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a Followership, such as the pagination loader entry, gets the
        // loader view type.
        return when (dataSet[position]) {
            is Followership -> {
                ITEM_VIEW_TYPE_FOLLOWERSHIP
            }
            else -> {
                ITEM_VIEW_TYPE_LOADER
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the followership type gets a bound holder; every other view type falls through to
        // the plain loader view.
        return if (viewType == ITEM_VIEW_TYPE_FOLLOWERSHIP) {
            val binding = ViewFollowershipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FollowershipItemViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowershipItemViewHolder) {
            val context = holder.binding.root.context
            // The cast holds because only Followership entries map to the view type that creates a
            // FollowershipItemViewHolder.
            val followership = dataSet[position] as Followership
            val userId = followership.userId
            val image = followership.image
            val displayName = followership.getDisplayName()

            // Listeners are set again on every bind because holders are recycled, so the captured
            // userId and displayName always belong to the current position.
            if (isFolloweeMode) {
                holder.binding.followershipStateText.setText(R.string.remove)
                holder.binding.followershipStateText.setOnClickListener { showConfirmRemoveFollowerDialog(context, userId, displayName) }
            } else {
                holder.binding.followershipStateText.setText(R.string.following)
                holder.binding.followershipStateText.setOnClickListener { showConfirmUnfollowUserDialog(context, userId, displayName) }
            }

            holder.binding.usernameText.setText(displayName)
            holder.binding.userImage.setImageUrl(image, R.drawable.small_profile_placeholder)

            holder.binding.root.setOnClickListener { openProfile(context, followership) }
        }
    }

    /**
     * Does nothing when userId is null, so such a row shows no dialog; the confirm button calls
     * onRemoveFollowee, and the cancel button has no action.
     */
    private fun showConfirmRemoveFollowerDialog(context: Context, userId: Int?, username: String?) {
        userId?.let {
            DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    context.getString(R.string.remove_v1, username),
                    context.getString(R.string.remove_followee_desc, username),
                    context.getString(R.string.remove),
                    Runnable { apiView.onRemoveFollowee(userId) },
                    context.getString(R.string.cancel),
                    null)
        }
    }

    /**
     * Same shape as the removal dialog, but confirming calls onUnfollow; a null userId again shows
     * nothing.
     */
    private fun showConfirmUnfollowUserDialog(context: Context, userId: Int?, username: String?) {
        userId?.let {
            DialogUtils.showConfirmationWithNegativeBtnDialog(context,
                    context.getString(R.string.unfollow_name, username),
                    context.getString(R.string.unfollow_name_desc, username),
                    context.getString(R.string.unfollow),
                    Runnable { apiView.onUnfollow(userId) },
                    context.getString(R.string.cancel),
                    null)
        }
    }

    fun setFolloweeMode(isFolloweeMode: Boolean) {
        this.isFolloweeMode = isFolloweeMode
    }

    /**
     * NOT_ALLOWED ignores the tap. PROFILE_FIELDS opens the profile screen with a User built from
     * the row. FEED_POSTS opens the user's posts, passing the id as a string.
     */
    private fun openProfile(context: Context, followership: Followership) {
        when (AppConfig.profileViewMode) {
            ProfileViewMode.NOT_ALLOWED -> {}
            ProfileViewMode.PROFILE_FIELDS -> {
                RayProfileActivity.openUserProfile(context, User(followership))
            }
            ProfileViewMode.FEED_POSTS -> FragmentContainerActivity.openFragment(context,
                    UserPostsFragment.newInstance(followership.userId.toString(), followership.getDisplayName(), followership.image))
        }
    }

    /**
     * Matches the given id against each row's userId and removes only the first match. It notifies
     * that single position, so the list animates the removal instead of rebinding every row.
     */
    fun deleteFollowershipFromList(followershipId: Int) {
        for ((index, o) in dataSet.withIndex()) {
            if (o is Followership && o.userId == followershipId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                // Stopping right after removeAt keeps the loop from stepping on through a list it
                // has just changed.
                break
            }
        }

        // Checks the whole dataSet, so a remaining loader entry keeps the empty state from
        // showing; the check also runs when no row matched.
        if (dataSet.isEmpty()) {
            apiView.emptyFollowershipState()
        }
    }

    class FollowershipItemViewHolder(val binding: ViewFollowershipBinding) : RecyclerView.ViewHolder(binding.root)
}
