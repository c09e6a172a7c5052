/*
 * Fill the views of the booking-field rows from a BookingField, each accepting a null field and
 * showing empty content for it. The designated-spot helper builds a spannable string of tag
 * labels, the instructions helper inflates one child binding per instruction into a LinearLayout,
 * and the invitees helper joins the names into one text.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldListViewItemBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.spannables.RoundedBackgroundSpan

/**
 * Spot name, and its comma-separated tags drawn as rounded labels (hidden when there are none).
 */
fun bindDesignatedSpot(nameView: TextView, tagsView: TextView, bookingField: BookingField?) {
    val spot = bookingField?.subResource
    nameView.text = spot?.name ?: ""
    val tags = spot?.tags
    // A null field, a null spot or blank tags hides the tags view entirely.
    if (tags.isNullOrBlank()) {
        tagsView.setGone()
        return
    }
    // 12 scaled pixels converted with the font scale, so the label padding grows with the user's
    // text size.
    val padding = 12 * tagsView.context.resources.displayMetrics.scaledDensity
    val builder = SpannableStringBuilder()
    var start = 0
    // Empty pieces from stray commas are dropped: "quiet, ,window" yields the tags quiet and
    // window.
    tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
        builder.append(tag).append("  ")
        // The span covers only the tag, not its two trailing spaces, so labels are separated by
        // plain gaps.
        builder.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(tagsView.context, R.color.md_theme_surfaceVariant),
                MaterialColors.getColor(tagsView, R.attr.colorOnSurface),
                padding
            ),
            start, start + tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Moves past the tag and its two spaces to where the next tag starts: after quiet (5
        // letters) the next span begins at 7.
        start += tag.length + 2
    }
    tagsView.text = builder
    tagsView.setVisible()
}

/**
 * One row per instruction (icon and text) under the section title.
 */
fun bindInstructions(layout: LinearLayout, bookingField: BookingField?) {
    // Removes the old rows first because the same layout can be bound again with another field; a
    // null field or a null list leaves it empty.
    layout.removeAllViews()
    val inflater = LayoutInflater.from(layout.context)
    bookingField?.instructions?.forEach { instruction ->
        val row = ItemBookingFieldListViewItemBinding.inflate(inflater, layout, true)
        row.instruction = instruction
        row.executePendingBindings()
    }
}

/**
 * The invitees' names (or e-mails), one per line.
 */
fun bindInvitees(textView: TextView, bookingField: BookingField?) {
    val invitees = bookingField?.invitees.orEmpty()
    textView.text = if (invitees.isEmpty()) {
        // Shown when the list is null or empty.
        textView.context.getString(R.string.a6_no_invitees)
    } else {
        invitees.joinToString("\n") { it.displayName() }
    }
}
