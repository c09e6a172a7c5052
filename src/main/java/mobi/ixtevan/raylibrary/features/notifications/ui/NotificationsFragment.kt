/*
 * Shows the user's notifications in a paged list backed by an activity-scoped view model, and
 * opens a notification's rating sheet, action sheet or feature screen when it is tapped. Each
 * fetch emits a page through viewModel.notifications; the observer builds a fresh list with
 * headers when the adapter is empty and appends otherwise, so every refresh path empties the
 * adapter before fetching. An optional Notification, from the arguments or from a bottom-tab
 * selection, picks the initial role filter and is opened once it appears in a loaded page. A
 * broadcast receiver, registered with each view and unregistered in onDestroyView, inserts pushed
 * notifications while the view is alive.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.AttachmentHandler
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getRolesByLevel
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility
import mobi.ixtevan.raylibrary.databinding.FragmentNotificationsBinding
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationState
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.NotificationsActionListener
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingListener
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.features.notifications.utils.RayNotificationManager
import mobi.ixtevan.raylibrary.features.notifications.utils.SupportedNotification
import mobi.ixtevan.raylibrary.utils.DownloadingInterface
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * argument is an optional instance of Notification, which is opened once it is found in the loaded list
 * */

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment<NotificationsViewModel>(),
    DownloadingInterface {

    /**
     * activityViewModels shares one view model with the host activity, so the filter mode and
     * loading state outlive this fragment's view.
     */
    override val viewModel: NotificationsViewModel by activityViewModels()

    /**
     * Set in onCreateView; consumeBackPressed checks isInitialized because it can run before any
     * view exists.
     */
    private lateinit var _binding: FragmentNotificationsBinding
    /**
     * Built in setupRecycler; the observers, the chip listener and the receiver all use it, so
     * setupRecycler must run before them.
     */
    private lateinit var adapter: NotificationsAdapter
    private var starRatingBottomSheet: StarRatingBottomSheet? = null
    private var actionsBottomSheet: ActionsBottomSheet? = null
    /**
     * Pending notification to open; cleared once it has been opened so later pages do not open it
     * again.
     */
    private var argNotification: Notification? = null
    /**
     * Kept so onDestroyView unregisters the same instance that was registered.
     */
    private var fcmReceiver: BroadcastReceiver? = null

    // ======================================================================= Toolbar

    override fun toolbarConfig() =
        ToolbarConfig(R.string.notifications, RayToolbar.Type.MAIN, "notifications")

    // ======================================================================= Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 34 the typed getSerializable is used; older levels cast with as?, so a value of
        // another type becomes null instead of throwing. With no arguments or no entry, the elvis
        // keeps any value already stored.
        argNotification = arguments?.let {
            if (Build.VERSION.SDK_INT >= 34) {
                it.getSerializable(
                    "arg_notification",
                    Notification::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("arg_notification") as? Notification
            }
        } ?: argNotification // as a tab: the one handed on by onScreenSelectedFromBottomTabsWithArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Binding LiveData to the view lifecycle stops binding updates after the view is
        // destroyed, even though the view model lives on.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()
        setupObserversAndListeners()
        setupMultiRolesFilterChips()
        handlePushNotification()

        // true is passed on the first load and after every path that empties the adapter; the
        // adapter's load-more callback calls it with no argument.
        viewModel.fetchNotifications(true)
    }

    // ======================================================================= Init

    private fun handlePushNotification() {
        if (argNotification != null) {
            val resourceType = argNotification?.resourceType
            if (resourceType != null) {
                // A resourceType with no matching filter gives null and leaves the filter mode
                // unchanged.
                NotificationsRoleFilter.fromValue(resourceType)?.let { filter ->
                    viewModel.toggleFilterMode(filter)
                }
            }
        }
    }

    private fun setupToolbar() {
        _binding.toolbar.setRightButton(R.drawable.ic_toolbar_more) {
            PopupMenu(requireContext(), _binding.toolbar.rightButton).apply {
                menuInflater.inflate(R.menu.notifications_menu, menu)
                // Returns true for every item, so clicks are consumed even when the item is not
                // mark-as-read.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.mark_read_menu_item) {
                        viewModel.markAllAsRead()
                    }
                    true
                }
                show()
            }
        }
    }

    private fun setupMultiRolesFilterChips() {
        val roles = getRolesByLevel()
        // With one role or none, the whole chip row is hidden and no listener is attached, so the
        // filter changes only through handlePushNotification.
        if (roles.size > 1) {
            if (!roles.map { role -> role.id }.contains(UserRole.ADMIN.value)) {
                _binding.adminChip.setGone()
            }
            if (!roles.map { role -> role.id }.contains(UserRole.SECURITY.value)) {
                _binding.securityChip.setGone()
            }
            if (!roles.map { role -> role.id }.contains(UserRole.TENANT.value)) {
                _binding.tenantChip.setGone()
            }

            // Calculate default filter
            when (argNotification?.resourceType ?: getCurrentUserRoleWrapper()?.id) {
                // The pushed notification's resourceType wins over the current role; if neither
                // matches ADMIN, SECURITY or TENANT, no chip starts checked.
                UserRole.ADMIN.value -> {
                    _binding.adminChip.isChecked = true
                }

                UserRole.SECURITY.value -> {
                    _binding.securityChip.isChecked = true
                }

                UserRole.TENANT.value -> {
                    _binding.tenantChip.isChecked = true
                }
            }
            // Attached after the default chip is checked, so that initial check triggers no toggle
            // or refetch. Only the first checked id is read, and any id besides the three role
            // chips selects ALL.
            _binding.rolesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                when (checkedIds[0]) {
                    R.id.admin_chip -> viewModel.toggleFilterMode(NotificationsRoleFilter.ADMIN)
                    R.id.security_chip -> {
                        viewModel.toggleFilterMode(NotificationsRoleFilter.SECURITY)
                    }

                    R.id.tenant_chip -> viewModel.toggleFilterMode(NotificationsRoleFilter.TENANT)
                    else -> {
                        viewModel.toggleFilterMode(NotificationsRoleFilter.ALL)
                    }
                }

                // Reset recycler
                adapter.setList(listOf())
                // The adapter was just emptied, so this page takes the setNotificationsWithHeaders
                // path in the observer.
                viewModel.fetchNotifications(true)
            }
        } else {
            _binding.chipsScroll.setGone()
        }
    }

    private fun setupObserversAndListeners() {
        viewModel.notifications.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                // An empty adapter means this emission is a first page and gets headers built from
                // both parts of the pair; otherwise it is appended.
                if (adapter.itemCount == 0) {
                    adapter.setNotificationsWithHeaders(pair.first, pair.second)
                } else {
                    adapter.addToList(pair.first, pair.second)
                }
                // If the pending notification's id is not in the loaded list, it stays pending and
                // is checked again when the next page arrives.
                argNotification?.let { notification ->
                    val notificationAndPosition =
                        adapter.getNotificationAndPositionById(notification.id)
                    notificationAndPosition?.let {
                        onListItemClick(notificationAndPosition.first, notificationAndPosition.second)
                        argNotification = null
                    }
                }
            }
        }

        viewModel.markAsReadResult.observe(viewLifecycleOwner) {
            // Updates the read state in place from the view model's result, without refetching.
            adapter.updateNotificationToRead(it)
        }

        viewModel.markAllAsReadResult.observe(viewLifecycleOwner) {
            // Should fetch again the list
            adapter.setList(listOf())
            viewModel.fetchNotifications(true)
        }

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off at once, not when the new data arrives.
            _binding.swipeRefreshLayout.isRefreshing = false
            // Should fetch again the list
            adapter.setList(listOf())
            viewModel.fetchNotifications(true)
        }

        // The receiver is registered on each onViewCreated and unregistered in onDestroyView, so
        // only one receiver is live per view. Not exported, so only broadcasts from this app
        // reach it.
        fcmReceiver = FcmNotificationBroadcastReceiver()
        // The action string must match the one used by whoever broadcasts pushed notifications;
        // ContextCompat applies the not-exported flag across API levels.
        ContextCompat.registerReceiver(
            requireContext(),
            fcmReceiver,
            IntentFilter("receive_fcm_to_fragment"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun onListItemClick(notification: Notification, position: Int) {
        // Every unread item is marked read before anything else, whatever its state; position lets
        // the result update that row.
        if (!notification.hasRead()) {
            viewModel.markSingleNotificationAsRead(listOf(notification.id), position)
        }

        if (notification.state == NotificationState.STAR_RATING) {
            // An already reacted rating does nothing, and the return keeps rating notifications
            // from falling through to feature navigation.
            if (!notification.hasReacted()) {
                starRatingBottomSheet = StarRatingBottomSheet(
                    notification.id, notification.message,
                    StarRatingListener {
                        adapter.updateToReacted(position)
                        starRatingBottomSheet?.dismiss()
                    }
                )
                starRatingBottomSheet?.show(parentFragmentManager, "StarRatingBottomSheet")
            }
            return
        }

        if (notification.state == NotificationState.API_CALL) {
            val actionsModelParams =
                NotificationUtils.parseActionsModelParams(notification.params)

            // Null params, null or empty actions, or an earlier reaction all leave the tap with no
            // effect beyond marking it read.
            actionsModelParams?.actions?.let { actions ->
                if (actions.isNotEmpty()) {
                    if (!notification.hasReacted()) {
                        actionsBottomSheet = ActionsBottomSheet(
                            notification.id, actionsModelParams.actions,
                            NotificationsActionListener {
                                adapter.updateToReacted(position)
                                actionsBottomSheet?.dismiss()
                                viewModel.showSnackBarInt.value = R.string.successfully_submitted
                            })
                        actionsBottomSheet?.show(
                            parentFragmentManager,
                            "NotificationActionsBottomSheet"
                        )
                    }
                }
            }
        } else {
            // Tenant notifications are looked up by featureName alone; others use featureName,
            // '@', then resourceType. For example, feature F from an admin resource gives "F@"
            // followed by ADMIN's value.
            val key =
                if (notification.resourceType == UserRole.TENANT.value) notification.featureName else "${notification.featureName}@${notification.resourceType}"
            val supportedNotification = SupportedNotification.fromName(key)

            // If the host is a FragmentContainerActivity it is finished first, so the bottom tab
            // is selected in the main activity underneath; a feature not present in the tabs shows
            // a snackbar instead.
            val navigateToNotificationFeature: () -> Unit = {
                if (MainActivity.bottomTabsHandler.hasFeature(supportedNotification.feature)) {
                    (requireActivity() as? FragmentContainerActivity)?.finish()
                    MainActivity.selectBottomTab(MainActivity.bottomTabsHandler.getFeatureIndex(supportedNotification.feature))
                } else {
                    viewModel.showSnackBarInt.value = R.string.forms__feature_not_available
                }
            }

            // Only these three notification types get a navigation callback; every other type gets
            // null.
            val callback: (() -> Unit)? = if (listOf(
                    SupportedNotification.METER_READING, SupportedNotification.LOCKERS, SupportedNotification.SECURITY_VALET
                ).contains(supportedNotification)
            ) {
                { navigateToNotificationFeature() }
            } else {
                null
            }

            // Check user_role
            when (UserRole.fromString(notification.resourceType)) {
                // LIMITED_TENANT, and any role the when does not list, open nothing.
                UserRole.LIMITED_TENANT -> {}

                UserRole.TENANT -> {
                    NotificationUtils.openTenantNotification(
                        requireActivity(),
                        supportedNotification,
                        notification.params,
                        callback
                    )
                }

                UserRole.ADMIN -> {
                    NotificationUtils.openAdminNotification(
                        requireActivity(),
                        supportedNotification,
                        notification.params,
                        callback
                    )
                }

                UserRole.SECURITY -> {
                    NotificationUtils.openSecurityNotification(
                        requireActivity(),
                        supportedNotification,
                        notification.params,
                        callback
                    )
                }
            }
        }
    }

    private fun setupRecycler() {
        // The listener takes three handlers: row tap, attachment tap, and the trailing load-more
        // callback.
        adapter = NotificationsAdapter(NotificationsListener(
            { notification, position ->
                onListItemClick(notification, position)
            },
            { uri, notificationId, position ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Below Android 13 the attachment opens only when the permissions are already
                    // granted; otherwise they are requested under code 91 and the tap ends, so the
                    // user must tap again.
                    if (!RayPermissionsUtility.checkIfPermissionsGranted(
                            requireContext(),
                            *getPermissions()
                        )
                    ) {
                        (requireActivity() as? RayBaseActivity)?.requestPermissions(91,
                            *getPermissions())
                        return@NotificationsListener
                    }
                }
                AttachmentHandler(this).openAttachment(requireContext(), uri)
                // The notification is marked read only after the attachment was handed to
                // AttachmentHandler.
                viewModel.markSingleNotificationAsRead(listOf(notificationId), position)
            }) {
            // Called by the adapter to load the next page, using the fetch's default argument.
            viewModel.fetchNotifications()
        })
        // the layout's app:layoutManager can't be read here (README: RecyclerView's attributes)
        _binding.notificationsRecycler.layoutManager = LinearLayoutManager(requireContext())
        _binding.notificationsRecycler.adapter = adapter
    }

    override fun downloading() {
        // postValue allows these callbacks to run off the main thread.
        viewModel.showLoading.postValue(true)
    }

    override fun doneDownloading() {
        viewModel.showLoading.postValue(false)
    }

    override fun consumeBackPressed(): Boolean {
        // Back is consumed only when the list can still scroll up: it scrolls to the top and
        // returns true. At the top, or with no view yet, returning false lets normal back handling
        // run.
        if (!this::_binding.isInitialized || !_binding.notificationsRecycler.canScrollVertically(-1)) {
            return false
        }
        _binding.notificationsRecycler.smoothScrollToPosition(0)
        return true
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in setupObserversAndListeners, so each
        // view has at most one live receiver.
        fcmReceiver?.let { requireContext().unregisterReceiver(it) }
        fcmReceiver = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the app's notifications from the system tray.
        RayNotificationManager.clearAllNotifications(requireContext())
    }

    override fun onScreenSelectedFromBottomTabsWithArgs(arg: Any?) {
        super.onScreenSelectedFromBottomTabsWithArgs(arg)
        // A Notification argument is stored as pending and opened once it appears in a loaded
        // page; any other argument leaves the pending value as it was.
        if(arg is Notification){
            argNotification = arg
        }
        NotificationUtils.hideDotForNotificationsTab()
    }

    companion object {
        @JvmStatic
        fun newInstance(notification: Notification?): NotificationsFragment {
            val args = Bundle().apply {
                // Same key that onCreate reads; a null notification is stored as null, which
                // onCreate treats as absent.
                putSerializable("arg_notification", notification)
            }

            return NotificationsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Inner so it can reach adapter and viewModel. A missing "data" extra, or one that is not a
     * Notification, is ignored; otherwise the notification is inserted directly, without a fetch,
     * and the no-data state is turned off.
     */
    inner class FcmNotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val notification = if (Build.VERSION.SDK_INT >= 34)
                intent?.getSerializableExtra(
                    "data",
                    Notification::class.java
                ) else intent?.getSerializableExtra("data") as? Notification

            notification?.let {
                adapter.addSingleNotification(notification)
                viewModel.showNoData.postValue(false)
            }
        }
    }
}
