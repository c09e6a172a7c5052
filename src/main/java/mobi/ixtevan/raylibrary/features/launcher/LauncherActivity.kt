/*
 * Entry screen that decides where the app starts. GUI sets up the splash and the optional location
 * and role switch banners from intent extras. postGUI either routes to sign-in or registers
 * syncReceiver and starts the domain sync. From there, LauncherDataSyncManager drives the flow
 * through local broadcasts: domains, then features, then openNextScreen, with fallbacks to domain
 * data kept from before and a retry dialog. hasRouted ensures that only one route is ever taken,
 * and the receiver is unregistered when routing onward or on destroy.
 */
package mobi.ixtevan.raylibrary.features.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.databinding.ActivityLauncherBinding
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager
import mobi.ixtevan.raylibrary.features.notifications.utils.RayNotificationManager
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

/**
 * Splash screen and start router. Signed out (or opened with isLogOut after a logout) it goes to
 * sign-in. Signed in, it syncs the user's domains and then the active domain's features through
 * LauncherDataSyncManager, listening to its local broadcasts, and goes on to the intro (when
 * tutorial screens are configured and not yet seen) or to the main screen.
 */
class LauncherActivity : RayBaseActivity() {

    private lateinit var binding: ActivityLauncherBinding
    /**
     * Created with the activity; its results come back only as broadcasts to syncReceiver.
     */
    private val syncManager = LauncherDataSyncManager()
    /**
     * Tracks registration so that unregistering, done both when routing and in onDestroy, happens
     * at most once.
     */
    private var isReceiverRegistered = false
    /**
     * Set by the first route taken; after that, openSignIn and openNextScreen return at once.
     */
    private var hasRouted = false

    companion object {
        /**
         * Intent extra keys read in GUI and postGUI; each defaults to false when absent.
         */
        const val ARG_IS_LOG_OUT = "isLogOut"
        const val ARG_IS_ROLE_SWITCH = "isRoleSwitch"
        const val ARG_IS_LOCATION_SWITCH = "isLocationSwitch"

        /**
         * Actions that syncReceiver is registered for through LocalBroadcastManager.
         */
        const val ACTION_DOMAINS_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED"
        const val ACTION_DOMAINS_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR"
        const val ACTION_DOMAINS_UNAVAILABLE = "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE"
        const val ACTION_DOMAIN_DATA_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED"
        const val ACTION_DOMAIN_DATA_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR"
        const val ACTION_APP_UPDATE_NEEDED = "mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED"
    }

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_launcher

    /**
     * The splash has no toolbar.
     */
    override fun toolbarConfig(): ToolbarConfig? = null

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        // The base class inflates getContentView's layout, so the binding is attached to the first
        // child of the content view instead of inflating it again.
        binding = ActivityLauncherBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.launcherLayout.visibility = View.VISIBLE
        binding.getStartedContainer.visibility = View.GONE
        binding.locationSwitcherLayout.visibility =
            if (intent.getBooleanExtra(ARG_IS_LOCATION_SWITCH, false)) View.VISIBLE else View.GONE
        binding.roleSwitcherLayout.visibility =
            if (intent.getBooleanExtra(ARG_IS_ROLE_SWITCH, false)) View.VISIBLE else View.GONE
        // The active domain's name is set only when the location banner is visible; a null domain
        // leaves the text empty.
        if (binding.locationSwitcherLayout.visibility == View.VISIBLE) {
            binding.locationSwitchText.text = DomainManager.getActiveDomain()?.name
        }
    }

    override fun postGUI(savedInstanceState: Bundle?) {
        super.postGUI(savedInstanceState)
        // A logout extra forces sign-in even when the stored login state still reads as signed in.
        if (intent.getBooleanExtra(ARG_IS_LOG_OUT, false) || !isSignedIn()) {
            openSignIn()
            return
        }
        // The receiver is registered before the sync starts so that no result broadcast is missed.
        registerSyncReceiver()
        syncManager.syncUserDomains()
    }

    /**
     * Unregistering before super.onDestroy stops late broadcasts from reaching a destroyed
     * activity.
     */
    override fun onDestroy() {
        unregisterSyncReceiver()
        super.onDestroy()
    }

    /**
     * Both the stored preference and the in-memory session have to report logged in.
     */
    private fun isSignedIn(): Boolean {
        return S.prefs.isLoggedIn(this) && Session.get().isLoggedIn
    }

    private fun registerSyncReceiver() {
        val filter = IntentFilter().apply {
            addAction(ACTION_DOMAINS_SYNC_COMPLETED)
            addAction(ACTION_DOMAINS_SYNC_ERROR)
            addAction(ACTION_DOMAINS_UNAVAILABLE)
            addAction(ACTION_DOMAIN_DATA_SYNC_COMPLETED)
            addAction(ACTION_DOMAIN_DATA_SYNC_ERROR)
            addAction(ACTION_APP_UPDATE_NEEDED)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter)
        isReceiverRegistered = true
    }

    private fun unregisterSyncReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
            isReceiverRegistered = false
        }
    }

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The user's domains are stored: now the active domain's features.
                ACTION_DOMAINS_SYNC_COMPLETED -> syncManager.getFeatures()
                // Without a fresh list, the domains kept from the last start are used when any.
                ACTION_DOMAINS_SYNC_ERROR -> {
                    if (DomainManager.getActiveDomain() != null) {
                        syncManager.getFeatures()
                    } else {
                        showSyncError()
                    }
                }
                // The session is no longer valid or the user belongs to no domain.
                ACTION_DOMAINS_UNAVAILABLE -> performLogout()
                ACTION_DOMAIN_DATA_SYNC_COMPLETED -> openNextScreen()
                ACTION_DOMAIN_DATA_SYNC_ERROR -> {
                    // A failed feature sync still lets the user in when the active domain already
                    // has a non-empty feature list; a null domain or an empty list shows the retry
                    // dialog.
                    if (DomainManager.getActiveDomain()?.features?.isNotEmpty() == true) {
                        openNextScreen()
                    } else {
                        showSyncError()
                    }
                }
                // The dialog's title, text, button label and link come from the broadcast's
                // extras, and any of them may be null.
                ACTION_APP_UPDATE_NEEDED -> showUpdateDialog(
                    intent.getStringExtra("title"),
                    intent.getStringExtra("body"),
                    intent.getStringExtra("button"),
                    intent.getStringExtra("url")
                )
            }
        }
    }

    private fun openSignIn() {
        if (hasRouted) return
        hasRouted = true
        val signIn = Intent(this, PhoneLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so Back from sign-in doesn't return to the
        // launcher.
        signIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(signIn)
        finish()
    }

    /**
     * The intro when its screens are configured and not yet seen, else the main screen; a
     * notification the launcher was opened with is handed on to the main screen.
     */
    private fun openNextScreen() {
        if (hasRouted) return
        hasRouted = true
        // Stops listening before leaving so that a later broadcast can't open a dialog on a
        // finishing activity.
        unregisterSyncReceiver()
        val next = if (AppConfig.shouldShowTutorialScreens) {
            Intent(this, IntroActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // Only a notification passed in the launching intent is forwarded; without one, the next
        // screen starts plain.
        intent.getSerializableExtra(RayNotificationManager.EXTRA_NOTIFICATION)?.let {
            next.putExtra(RayNotificationManager.EXTRA_NOTIFICATION, it)
        }
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(next)
        finish()
    }

    private fun showSyncError() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.please_check_your_connection_and_try_again)
            .setCancelable(false)
            .setPositiveButton(R.string.a8_retry) { dialog, _ ->
                dialog.dismiss()
                // Retry restarts from the domain sync, not from the failed step; the dialog can't
                // be cancelled, so retrying is the only way forward.
                syncManager.syncUserDomains()
            }
            .show()
    }

    private fun showUpdateDialog(title: String?, message: String?, button: String?, url: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(button ?: getString(R.string.ok)) { _, _ ->
                if (!url.isNullOrEmpty()) {
                    // A null or empty url skips the view intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                // The launcher finishes in either case without routing anywhere, and hasRouted
                // stays false.
                finish()
            }
            .show()
    }
}
