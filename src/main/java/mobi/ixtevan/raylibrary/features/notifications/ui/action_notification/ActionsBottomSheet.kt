/*
 * Shows a bottom sheet that lists a notification's actions as tappable rows. A tap sends the
 * action's body to its URL through the activity-scoped notifications view model, and the listener
 * is told only from that call's callback. init serializes the id and the actions into the fragment
 * arguments. The getters read them back on every access, so the action list is rebuilt from JSON
 * each time it is read.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemNotificationActionSheetBinding
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationAction
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel

/**
 * Lists the actions of an API_CALL notification; tapping one posts its body to its URL through
 * the notifications view model, then tells the listener.
 */
class ActionsBottomSheet(
    notificationId: Long = 0,
    actions: List<NotificationAction> = emptyList(),
    private val listener: NotificationsActionListener? = null
) : BottomSheetDialogFragment() {

    init {
        // The actions are stored as one Gson JSON string, since the bundle holds them as a plain
        // string rather than as parcelables.
        arguments = bundleOf("notification_id" to notificationId, "actions" to Gson().toJson(actions))
    }

    // Kept in the arguments, so a sheet the system recreates lists the same actions of the same
    // notification.
    private val notificationId get() = requireArguments().getLong("notification_id")
    /**
     * This is deserialized afresh on every access; onCreateView reads it once for its loop.
     */
    private val actions get() = Gson().fromJson(requireArguments().getString("actions"), Array<NotificationAction>::class.java).toList()

    /**
     * Scoped to the hosting activity, so the post goes through the same view model instance the
     * activity uses.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.a8_spacing)
        list.setPadding(0, padding, 0, padding)
        for (action in actions) {
            val row = ItemNotificationActionSheetBinding.inflate(inflater, list, false)
            row.item = action
            row.actionText.text = action.title
            row.root.setOnClickListener { onActionSelected(action) }
            list.addView(row.root)
        }
        return list
    }

    private fun onActionSelected(action: NotificationAction) {
        // An action with no URL does nothing when tapped: nothing is posted and the listener is
        // not called.
        val url = action.url ?: return
        // A null body is sent as the empty JSON object "{}".
        viewModel.postNotificationAction(notificationId, url, action.body?.toString() ?: "{}") {
            listener?.onActionSubmitted()
        }
    }
}
