/*
 * Abstract base for Android fragments that sets up a toolbar from the subclass's config and logs a
 * screen view on each resume. It also turns a BaseViewModel's LiveData events into toasts,
 * snackbars, dialogs and navigation. Subclasses supply viewModel and toolbarConfig, and onStart
 * wires the observers once. performExplicitLogout clears the session, notifications, domain
 * features, push token, database and preferences, then opens the launcher and finishes the
 * activity.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.analytics.AnalyticsLogger
import mobi.ixtevan.raylibrary.analytics.AnalyticsScreen
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_mvvm.navigation.NavigationCommand
import mobi.ixtevan.raylibrary.database.AppDatabase
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.features.notifications.utils.RayNotificationManager
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils
import mobi.ixtevan.raylibrary.view.RayToolbar

abstract class BaseFragment<VM : ViewModel> : Fragment(), AnalyticsScreen {

    /**
     * Assigned only in onViewCreated when the layout has a RayToolbar with id toolbar; otherwise
     * it stays uninitialized and reading it throws.
     */
    lateinit var toolbar: RayToolbar

    /**
     * May return null; the value is passed unchanged to setupHeader.
     */
    abstract fun toolbarConfig(): ToolbarConfig?
    abstract val viewModel: VM

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    /**
     * Guards onStart so that a stop followed by a restart does not add a second set of observers,
     * which would show each message twice.
     */
    private var observersRegistered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early, skipping header setup, when the view has no toolbar id or it is not a
        // RayToolbar.
        toolbar = view.findViewById<View>(R.id.toolbar) as? RayToolbar ?: return
        toolbar.setupHeader(requireActivity(), toolbarConfig())
    }

    open fun consumeBackPressed(): Boolean {
        return false
    }

    open fun onScreenSelectedFromBottomTabs() {
        //Do nothing
    }

    open fun onScreenSelectedFromBottomTabsWithArgs(arg: Any? = null) {
        //Do nothing
    }

    open fun onScreenLongClickFromBottomTabs() {
        //Do nothing
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment from another screen logs it again.
        AnalyticsLogger.sendScreen(requireActivity(), this)
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException unless the view model extends BaseViewModel.
        val viewModel = viewModel as BaseViewModel
        // The observers are tied to the fragment's own lifecycle, not the view's, and are added
        // on the first onStart only.
        if (observersRegistered) return
        observersRegistered = true
        viewModel.showToastInt.observe(this) {
            Toast.makeText(activity, getString(it), Toast.LENGTH_LONG).show()
        }
        viewModel.showToast.observe(this) {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
        viewModel.showSnackBar.observe(this) {
            // Null snackbar values are ignored.
            it?.let {
                Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
            }
        }
        viewModel.showSnackBarInt.observe(this) {
            Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show()
        }

        viewModel.showSnackBarOnResumed.observe(this) {
            // A value that arrives while the fragment is started but not resumed is dropped, not
            // queued. Once resumed, the value is re-posted through the plain snackbar LiveData,
            // which delivers it on the main thread.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                viewModel.showSnackBar.postValue(it)
            }
        }

        viewModel.showSnackBarIntOnResumed.observe(this) {
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                viewModel.showSnackBarInt.postValue(it)
            }
        }

        // Each command maps to one NavController call; BackTo pops down to destinationId and keeps
        // that destination, since inclusive is false.
        viewModel.navigationCommand.observe(this) { command ->
            when (command) {
                is NavigationCommand.To -> findNavController().navigate(command.directions)
                is NavigationCommand.Back -> findNavController().popBackStack()
                is NavigationCommand.BackTo -> findNavController().popBackStack(
                    command.destinationId,
                    false
                )
            }
        }

        viewModel.showErrorAndFinishActivityDialog.observe(this) {
            // A null message falls back to the generic error_again text; confirming finishes the
            // host only when it is a FragmentContainerActivity.
            val message = it ?: getString(R.string.error_again)
            DialogUtils.showConfirmationDialog(
                requireContext(),
                getString(R.string.error),
                message,
                false
            ) {
                (requireActivity() as? FragmentContainerActivity)?.finish()
            }
        }

        viewModel.showWarningDialog.observe(this) {
            // The pair's first value is the title and the second the message, with the same
            // error_again fallback; the confirm callback is empty.
            val message = it.second ?: getString(R.string.error_again)
            DialogUtils.showConfirmationDialog(
                requireContext(),
                it.first,
                message,
                true
            ) {
            }
        }

    }

    /**
     * Needs the fragment attached, because each step calls requireContext; the redirect runs last
     * because it finishes the activity.
     */
    fun performExplicitLogout() {
        RayNotificationManager.clearAllNotifications(requireContext())
        Session.get().logout(requireContext())
        S.prefs.setLoggedIn(requireContext(), false)
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("mobi.ixtevan.action.LOGGED_OUT"))
        // The feature lists of every known domain are emptied before the active domain is unset.
        DomainManager.getDomains().forEach {
            it.value.features.clear()
        }
        DomainManager.clearActiveDomain()
        firebaseUtils.deactivateToken()
        clearData()
        redirectToLoginScreen()
    }

    private fun redirectToLoginScreen() {
        Intent(requireContext(), LauncherActivity::class.java).apply {
            putExtra("isLogOut", true)
            startActivity(this)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
        requireActivity().finish()
    }

    private fun clearData() {
        // clearAllTables runs on an IO thread and errors are only printed, so the wipe may still
        // be running when the launcher opens.
        Completable.fromAction {
            appDatabase.clearAllTables()
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })

        // Preferences are cleared synchronously, possibly before the database wipe has finished.
        S.prefs.clearPrefs(requireContext())
    }

}
