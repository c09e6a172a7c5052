/*
 * Shows a bottom sheet with a message, a five-star bar and a submit button. The button sends a
 * whole-star rating through the activity-scoped notifications view model, and the listener is told
 * from that call's callback. init writes the notification id and message into the arguments, and
 * getters read them back. onCreateView builds the views in code. The button starts disabled, is
 * enabled once at least one star is set, and is disabled again on submit.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel

/**
 * Asks for a 1 to 5 star rating of a STAR_RATING notification and sends it through the
 * notifications view model, then tells the listener.
 */
class StarRatingBottomSheet(
    notificationId: Long = 0,
    message: String? = null,
    private val listener: StarRatingListener? = null
) : BottomSheetDialogFragment() {

    init {
        arguments = bundleOf("notification_id" to notificationId, "message" to message)
    }

    // Kept in the arguments, so a sheet the system recreates rates the same notification.
    private val notificationId get() = requireArguments().getLong("notification_id")
    /**
     * May be null when none was given; the TextView then shows no text.
     */
    private val message get() = requireArguments().getString("message")

    private val viewModel: NotificationsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.a8_spacing)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        val messageText = TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
        }
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            // With whole steps from a start of zero, the rating stays between 0 and 5 and is at
            // least 1 whenever the button is enabled.
            stepSize = 1f
            rating = 0f
        }
        val submitButton = MaterialButton(context).apply {
            setText(R.string.submit)
            isEnabled = false
        }
        // Any change to below one star disables the button again, so a zero rating cannot be sent.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> submitButton.isEnabled = rating >= 1f }
        submitButton.setOnClickListener {
            // The button is disabled before the call so a second tap cannot send a second rating;
            // only a later change on the rating bar enables it again.
            submitButton.isEnabled = false
            // The float rating is whole because of stepSize, so toInt gives 1 to 5; for example,
            // 3.0f becomes 3.
            viewModel.rateNotification(notificationId, ratingBar.rating.toInt()) {
                listener?.onRatingSubmitted()
            }
        }
        layout.addView(messageText)
        layout.addView(ratingBar, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        layout.addView(submitButton)
        return layout
    }
}
