/*
 * Hosts the bottom-tab screen. GUI builds a fresh BottomTabsHandler, a pager the user cannot swipe
 * with one fragment per tab (capped at MAX_TABS), and a navigation menu whose item ids are the tab
 * positions. Taps and selectTab both end in showTab, which moves the pager and tells the tab's
 * fragment it was shown. The weak instance in the companion lets static callers reach the live
 * screen.
 */
package mobi.ixtevan.raylibrary

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.ActivityMainBinding
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.features.notifications.utils.RayNotificationManager
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment as MvvmBaseFragment

/**
 * Main tab host: one page per bottom tab (built by BottomTabsHandler from the app configuration
 * and the user's role), switched through the bottom navigation. The tab handler and the running
 * instance are kept in the companion so any screen can ask whether a feature has a tab and select
 * it.
 */
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * This is the tab shown first and the tab that back returns to. setupTabs sets it from
     * AppConfig when that is a valid position, else to 0.
     */
    private var defaultTabIndex = 0

    companion object {
        /**
         * Tabs of the running main screen; until one is created it holds no tab, so hasFeature is
         * false for every feature.
         */
        @JvmField
        var bottomTabsHandler: BottomTabsHandler = BottomTabsHandler()

        /** At most this many tabs fit in the bottom navigation. */
        private const val MAX_TABS = 5

        /**
         * The reference is weak, so a static field cannot keep a destroyed activity alive. GUI
         * sets it and onDestroy clears it.
         */
        private var instance: WeakReference<MainActivity>? = null

        /**
         * Selects the tab at index; arg is handed to the tab's fragment (a coworking category id,
         * a notification to open...). Does nothing without a main screen or for an unknown index.
         */
        @JvmStatic
        @JvmOverloads
        fun selectBottomTab(index: Int, arg: Any? = null) {
            instance?.get()?.selectTab(index, arg)
        }

        @JvmStatic
        fun showNotificationsTabDot() {
            instance?.get()?.setNotificationsDotVisible(true)
        }

        @JvmStatic
        fun hideNotificationsTabDot() {
            instance?.get()?.setNotificationsDotVisible(false)
        }
    }

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    override fun toolbarConfig(): ToolbarConfig? = null

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        instance = WeakReference(this)
        // The binding is made on the view already shown as the first child of the content frame,
        // not on a new inflation, so its views are the ones on screen.
        binding = ActivityMainBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Each build of the screen replaces the companion's handler, so static hasFeature queries
        // and index lookups use this screen's tabs.
        bottomTabsHandler = BottomTabsHandler.create()
        setupTabs()
        setupBackPress()
    }

    override fun postGUI(savedInstanceState: Bundle?) {
        super.postGUI(savedInstanceState)
        setNotificationsDotVisible(SharedPreferencesHelper.getInt(NotificationUtils.UNREAD_NOTIFICATIONS_COUNT) > 0)
        openNotificationFromIntent()
    }

    override fun onDestroy() {
        // The check makes only this activity clear the reference; if a newer MainActivity has
        // already registered itself, its reference is kept.
        if (instance?.get() === this) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * Example: a handler with 7 tabs gives 5, so tabs 5 and 6 get neither a page nor a menu item,
     * and every index check here rejects them.
     */
    private fun tabsCount(): Int = bottomTabsHandler.getTabsCount().coerceAtMost(MAX_TABS)

    private fun setupTabs() {
        val count = tabsCount()
        binding.pager.isUserInputEnabled = false
        // All pages stay alive off screen, so switching tabs does not recreate fragments. The
        // minimum of 1 keeps the limit valid with no tabs, because ViewPager2 rejects 0.
        binding.pager.offscreenPageLimit = count.coerceAtLeast(1)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = count

            override fun createFragment(position: Int): Fragment = bottomTabsHandler.getTabFragmentAt(position)
        }

        val menu = binding.bottomNavigation.menu
        menu.clear()
        for (position in 0 until count) {
            // The icon comes from the configuration whose index equals this position; if there is
            // none, or its icon is 0, the item has only its title.
            val config = bottomTabsHandler.featuresConfigurationMap.values.firstOrNull { it.index == position }
            // The item id and the order both equal the position, which is what showTab, selectTab
            // and the badge calls rely on.
            val item = menu.add(Menu.NONE, position, position, bottomTabsHandler.getTabNameAt(position))
            if (config != null && config.icon != 0) {
                item.setIcon(config.icon)
            }
        }
        binding.bottomNavigation.visibility = if (count > 1) View.VISIBLE else View.GONE

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId, null)
            true
        }
        // Tapping the shown tab again calls onScrollToTop on BaseFragment tabs or the long-click
        // hook on MVVM ones; other fragment types ignore the tap.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            when (val fragment = bottomTabsHandler.getTabFragmentAt(item.itemId)) {
                is BaseFragment -> fragment.onScrollToTop()
                is MvvmBaseFragment<*> -> fragment.onScreenLongClickFromBottomTabs()
            }
        }

        // Example: with 3 tabs, a configured index of 4 or -1 falls back to 0.
        defaultTabIndex = AppConfig.defaultTabIndex.takeIf { it in 0 until count } ?: 0
        // With no tabs there is no item to select and no page to show.
        if (count > 0) {
            binding.bottomNavigation.selectedItemId = defaultTabIndex
            // It is called directly as well because the default item may already be checked, and
            // then the navigation calls the reselected listener instead of the selected one.
            showTab(defaultTabIndex, null)
        }
    }

    private fun showTab(index: Int, arg: Any?) {
        if (index !in 0 until tabsCount()) {
            return
        }
        binding.pager.setCurrentItem(index, false)
        // Both fragment types get the same two calls in the same order, the plain selection first
        // and then the argument, which is null for taps.
        when (val fragment = bottomTabsHandler.getTabFragmentAt(index)) {
            is BaseFragment -> {
                fragment.onScreenSelectedFromBottomTabs()
                fragment.onScreenSelectedFromBottomTabsWithArgs(arg)
            }
            is MvvmBaseFragment<*> -> {
                fragment.onScreenSelectedFromBottomTabs()
                fragment.onScreenSelectedFromBottomTabsWithArgs(arg)
            }
        }
    }

    private fun selectTab(index: Int, arg: Any?) {
        if (index !in 0 until tabsCount()) {
            return
        }
        if (binding.bottomNavigation.selectedItemId != index) {
            // Selecting the item shows the tab through the listener; the argument goes after.
            binding.bottomNavigation.selectedItemId = index
        }
        showTab(index, arg)
    }

    private fun setNotificationsDotVisible(isVisible: Boolean) {
        // Static callers can arrive before GUI has bound the views; such calls are dropped, and
        // postGUI later sets the dot from the stored unread count.
        if (!::binding.isInitialized) {
            return
        }
        // If there is no notifications tab, or MAX_TABS cuts it off, no badge is shown.
        val index = bottomTabsHandler.getNotificationsTabIndex()
        if (index !in 0 until tabsCount()) {
            return
        }
        if (isVisible) {
            binding.bottomNavigation.getOrCreateBadge(index).isVisible = true
        } else {
            binding.bottomNavigation.removeBadge(index)
        }
    }

    /**
     * A push notification tapped in the tray arrives here (through the launcher): it is opened in
     * the notifications tab when there is one, else on its own screen.
     */
    private fun openNotificationFromIntent() {
        // From API 33 the typed getSerializableExtra is used; older versions use the untyped one
        // with an as? cast that gives null for any other type, and with no notification the method
        // returns.
        val notification = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(RayNotificationManager.EXTRA_NOTIFICATION, Notification::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(RayNotificationManager.EXTRA_NOTIFICATION) as? Notification
        } ?: return
        // Removing the extra stops the same notification from opening again if this intent is read
        // a second time.
        intent.removeExtra(RayNotificationManager.EXTRA_NOTIFICATION)
        val notificationsIndex = bottomTabsHandler.getNotificationsTabIndex()
        if (notificationsIndex in 0 until tabsCount()) {
            selectTab(notificationsIndex, notification)
        } else {
            FragmentContainerActivity.openFragment(this, NotificationsFragment.newInstance(notification))
        }
    }

    /**
     * The highlights viewer (opened for result from a home highlight) hands back the card whose
     * feature to open: its tab when it has one, else its screen, as the home tile does.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val card = data?.getSerializableExtra("CARD") as? Card
        if (requestCode != HighLightsActivity.HighlightRequestCode || resultCode != RESULT_OK || card == null) return
        // The card's feature id is looked up as a string in the active domain; with no active
        // domain or no matching feature, nothing opens.
        val feature = DomainManager.getActiveDomain()?.getFeatureByID(card.featureId.toString()) ?: return
        if (bottomTabsHandler.hasFeature(feature)) {
            selectTab(bottomTabsHandler.getFeatureIndex(feature), null)
        } else {
            FeatureActionHelper.openFeature(this, feature)
        }
    }

    /**
     * Back goes first to the shown tab (which may scroll up or close its search), then to the
     * default tab, and only from there leaves the app.
     */
    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current = binding.pager.currentItem
                // Each fragment type has its own consume method; a fragment not yet added counts
                // as not consuming.
                val consumed = when (val fragment = bottomTabsHandler.getTabFragmentAt(current)) {
                    is BaseFragment -> fragment.isAdded && fragment.consumeBackPress()
                    is MvvmBaseFragment<*> -> fragment.isAdded && fragment.consumeBackPressed()
                    else -> false
                }
                if (consumed) {
                    return
                }
                // Example: with no tabs, the default index 0 is not below a count of 0, so back
                // goes straight to leaving.
                if (current != defaultTabIndex && tabsCount() > defaultTabIndex) {
                    selectTab(defaultTabIndex, null)
                    return
                }
                // Disabling this callback before re-dispatching passes the press to the next
                // handler, by default finishing the activity, instead of looping back here; it is
                // re-enabled for the next press.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }
}
