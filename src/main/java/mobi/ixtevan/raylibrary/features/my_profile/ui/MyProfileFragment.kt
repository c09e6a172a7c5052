/*
 * The account screen fills itself from MyProfileViewModel.user. reload() runs when the view is
 * created, on every resume, and when the profile-picture upload broadcast arrives. showUser
 * redraws name, contact rows and feed rows from each value. Row taps open other screens or
 * activities. The role and logout actions end by restarting the app or signing out.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.activity.AccountDataActivity
import mobi.ixtevan.raylibrary.activity.ChangePasswordActivity
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getRolesByLevel
import mobi.ixtevan.raylibrary.authentication.model.setCurrentUserRole
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.PetitionListener
import mobi.ixtevan.raylibrary.comm.Petition
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileBinding
import mobi.ixtevan.raylibrary.databinding.ItemUserPrefSheetBinding
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.features.my_profile.ui.settings.MyProfileSettingsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.StringUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The account tab: the signed-in user (picture, name, e-mail, phone) and the account actions:
 * edit profile, posts and followers (when the domain has the feed), activity, blocked users,
 * role switch (users with several roles), password, account data, settings and logout.
 */
@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment<MyProfileViewModel>() {

    /**
     * Created lazily on first access, scoped to this fragment, through the Hilt factory that the
     * base supplies.
     */
    override val viewModel: MyProfileViewModel by viewModels()

    private var _binding: FragmentMyProfileBinding? = null
    private val binding get() = _binding!!

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(R.string.account, RayToolbar.Type.MAIN, "my_profile")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        // The layout binds viewModel directly, and the view lifecycle owner stops its LiveData
        // bindings when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so a recreated
        // view never gets two observers.
        viewModel.user.observe(viewLifecycleOwner) { showUser(it) }
        setupActions()
        // Registered per view and unregistered in onDestroyView, so the receiver only calls
        // reload() while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            profileReceiver, IntentFilter("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED")
        )
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored user when returning from screens started here, such as profile
        // editing. On first show this runs right after the read in onViewCreated.
        viewModel.reload()
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView, while requireContext() still succeeds because
        // the fragment is still attached.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(profileReceiver)
        super.onDestroyView()
        _binding = null
    }

    /**
     * A property, so it exists from construction, before onViewCreated registers it.
     */
    private val profileReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.reload()
        }
    }

    private fun showUser(user: User?) {
        val profile = user?.profile
        // The name falls back to fname and lname when fullname is null or blank. A null user gives
        // "" and hides the e-mail and phone rows.
        binding.nameText.text = profile?.fullname?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(profile?.fname, profile?.lname).joinToString(" ")
        binding.emailText.text = user?.email
        binding.emailText.visibility = if (user?.email.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.phoneText.text = profile?.mobileNumber
        binding.phoneText.visibility = if (profile?.mobileNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.profileImage.setGlideImageUrl(profile?.image, R.drawable.profile_placeholder_big)

        // The feed rows show when any one of the three features is on, and hide together
        // otherwise.
        val hasFeed = DomainManager.hasFeature("feed") || DomainManager.hasFeature("feed_with_highlights") ||
            DomainManager.hasFeature("activity")
        val feedRowsVisibility = if (hasFeed) View.VISIBLE else View.GONE
        binding.myPostsRow.visibility = feedRowsVisibility
        binding.followersRow.visibility = feedRowsVisibility
        binding.followingRow.visibility = feedRowsVisibility
        binding.blockedUsersRow.visibility = feedRowsVisibility
        // Counts are written only with a user and the feed on, for example the followers label
        // followed by " (12)".
        if (user != null && hasFeed) {
            binding.followersRow.text = "${getString(R.string.followers)} (${user.followersCount})"
            binding.followingRow.text = "${getString(R.string.following)} (${user.followeesCount})"
        }
        // Role switching is offered only with more than one role.
        binding.switchRoleRow.visibility = if (getRolesByLevel().size > 1) View.VISIBLE else View.GONE
    }

    private fun setupActions() {
        binding.editProfileRow.setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java).putExtra("arg_is_input", true))
        }
        binding.myPostsRow.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), RecentsFragment.openMyPostsMode(true))
        }
        binding.followersRow.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), FollowershipFragment.openFolloweeMode())
        }
        binding.followingRow.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), FollowershipFragment())
        }
        binding.myActivityRow.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), MyRecentsFragment())
        }
        binding.blockedUsersRow.setOnClickListener {
            startActivity(Intent(requireContext(), BlockedUsersActivity::class.java))
        }
        binding.switchRoleRow.setOnClickListener { showRolesSheet() }
        binding.changePasswordRow.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        binding.accountDataRow.setOnClickListener {
            startActivity(Intent(requireContext(), AccountDataActivity::class.java))
        }
        binding.settingsRow.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), MyProfileSettingsFragment())
        }
        binding.logoutRow.setOnClickListener {
            // Only the positive button runs logout(). Cancel passes null as its action.
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                requireContext(),
                getString(R.string.a8_logout),
                getString(R.string.a8_logout_confirmation),
                getString(R.string.a8_logout),
                { logout() },
                getString(R.string.cancel),
                null
            )
        }
    }

    /** Tells the server the session ends (Petition.explicitLogout), then signs out here whatever it answers. */
    private fun logout() {
        val petition = Petition.explicitLogout(requireContext())
        // Both outcomes call performExplicitLogout, so a failed server call does not stop the
        // local sign-out.
        petition.setListener(object : PetitionListener(requireActivity(), false) {
            override fun onSuccessful(result: Any?, cached: Boolean) = performExplicitLogout()

            override fun onFailed() = performExplicitLogout()
        })
        petition.run()
    }

    /** Lists the user's roles; picking another one restarts the app in that role. */
    private fun showRolesSheet() {
        // currentId may be null, and then no row is checked and any tap switches.
        val roles = getRolesByLevel()
        val currentId = getCurrentUserRoleWrapper()?.id
        val dialog = BottomSheetDialog(requireContext())
        val list = android.widget.LinearLayout(requireContext())
        list.orientation = android.widget.LinearLayout.VERTICAL
        for (role in roles) {
            val row = ItemUserPrefSheetBinding.inflate(layoutInflater, list, false)
            // A role without a usable name shows its id with each word capitalised.
            row.prefTitleText.text = role.name?.takeIf { it.isNotBlank() } ?: StringUtils.capitalizeFirstLetterInWords(role.id)
            row.prefCheckImage.visibility = if (role.id == currentId) View.VISIBLE else View.GONE
            row.root.setOnClickListener {
                dialog.dismiss()
                // The sheet closes in both cases. Tapping the current role does nothing else.
                if (role.id != currentId) {
                    setCurrentUserRole(role.id)
                    val intent = Intent(requireContext(), LauncherActivity::class.java)
                    intent.putExtra(LauncherActivity.ARG_IS_ROLE_SWITCH, true)
                    // The role is stored before the launcher starts. NEW_TASK with CLEAR_TASK ends
                    // the current task, so the app starts afresh in the new role.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
            list.addView(row.root)
        }
        dialog.setContentView(list)
        dialog.show()
    }
}
