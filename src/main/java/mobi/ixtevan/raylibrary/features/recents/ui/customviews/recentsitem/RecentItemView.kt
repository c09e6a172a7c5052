/*
 * Compound LinearLayout that inflates its row layout into itself and shows one Recent. Each of the
 * three constructors calls init, so binding is ready before any setter runs. setContent fills the
 * title, the description and the notification dot. It then shows either a date block or an
 * activity icon, depending on whether the item has a time, and adds a status badge. setTitle,
 * setDescription and setIcon change single parts after setContent or instead of it.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewRecentItemBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

class RecentItemView : LinearLayout {
    private lateinit var binding: ViewRecentItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = ViewRecentItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(recent: Recent?, showDateAsDay: Boolean = false) {
        if (recent == null) {
            // A null Recent hides the inflated layout, and the fields keep whatever values they
            // held before.
            binding.root.visibility = View.GONE
        } else {
            binding.title.text = recent.title
            binding.description.text = recent.description
            binding.notificationDot.visibility =
                if (recent.hasNotification) View.VISIBLE else View.GONE

            // With no time there is nothing to format, so the month and day fields give way to an
            // icon chosen by recent.type.
            if (recent.time.isNullOrEmpty()) {
                binding.month.visibility = View.GONE
                binding.day.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                // Types 14 and 20 show the "ongoing" icon
                binding.icon.setImageResource(
                    if (recent.type == 14 || recent.type == 20) R.drawable.ic_activity_ongoing
                    else R.drawable.ic_activity_now
                )
            } else {
                binding.month.visibility = View.VISIBLE
                binding.day.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE

                // recent.time must be in API_DATE_FORMAT. With showDateAsDay the pattern "E" gives
                // a short weekday such as "Mon", and otherwise "MMM" gives a month such as "Jan".
                binding.month.text = StringDateConverter.changeFormat(recent.time, StringDateConverter.API_DATE_FORMAT,
                                                                      if (showDateAsDay) "E" else "MMM")
                // The "dd" pattern always gives two digits, so the fifth of a month shows as "05".
                binding.day.text = StringDateConverter.changeFormat(recent.time, StringDateConverter.API_DATE_FORMAT, "dd")
            }

            // The badge needs both a status text and a color key. If either one is null or empty,
            // the badge is hidden.
            if (recent.status.isNullOrEmpty() || recent.statusColor.isNullOrEmpty()) {
                binding.statusBadge.visibility = View.GONE
            } else {
                binding.statusBadge.setText(recent.status)
                // statusColor is a key that StatusUtils maps to a color, not a color value itself.
                binding.statusBadge.setColor(StatusUtils.getColorForKey(recent.statusColor))
                binding.statusBadge.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This takes a string resource id, not literal text.
     */
    fun setTitle(titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    /**
     * Like the no-time branch of setContent, this hides the date fields so that only the icon
     * shows. It leaves the badge and the notification dot unchanged.
     */
    fun setIcon(iconResId: Int) {
        binding.month.visibility = View.GONE
        binding.day.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(iconResId)
    }
}
