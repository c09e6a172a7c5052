/*
 * Inflates one row layout and fills it from an AttachmentRowItem: the name and icon come from the
 * companion helpers, and the remove button and divider follow the flags given. The companion
 * functions are public and work on any item. They derive a display name from the file name or the
 * URL and a lowercase type from the declared type or the name's suffix, then pick an icon by
 * substring.
 */
package mobi.ixtevan.raylibrary.customviews.attachmentsview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import java.util.Locale
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewAttachmentRowBinding

/**
 * One attachment: an icon for its file type, its name and, when removable, a remove button.
 */
class AttachmentRowView : LinearLayout {

    private lateinit var binding: ViewAttachmentRowBinding

    /**
     * Lets a holder of the row tell which item it shows; only setAttachment changes it.
     */
    var attachment: AttachmentRowItem? = null
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        binding = ViewAttachmentRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAttachment(attachment: AttachmentRowItem, removable: Boolean) {
        // No divider and no remove callback.
        setAttachment(attachment, removable, false, null)
    }

    /**
     * onRemove runs when the remove button is tapped (shown only when removable).
     */
    fun setAttachment(
        attachment: AttachmentRowItem,
        removable: Boolean,
        showDivider: Boolean,
        onRemove: Runnable?
    ) {
        this.attachment = attachment
        binding.attachmentName.text = displayName(attachment)
        binding.attachmentIcon.setImageResource(iconFor(typeOf(attachment)))
        binding.removeAttachment.visibility = if (removable) View.VISIBLE else View.GONE
        // Clearing the listener when there is no remove action drops any callback left from an
        // earlier attachment when the row is reused.
        binding.removeAttachment.setOnClickListener(if (removable && onRemove != null) {
            OnClickListener { onRemove.run() }
        } else null)
        binding.attachmentDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    companion object {
        fun displayName(attachment: AttachmentRowItem): String {
            // fileName defaults to name, so the second lookup matters only when a model overrides
            // fileName to return null while still providing name.
            val name = attachment.fileName ?: attachment.name
            if (!name.isNullOrBlank()) return name
            val url = attachment.url ?: return ""
            // For example, a URL ending in /docs/lease.pdf gives "lease.pdf"; a URL with no path
            // segment is returned whole.
            return Uri.parse(url).lastPathSegment ?: url
        }

        fun typeOf(attachment: AttachmentRowItem): String {
            val type = attachment.fileType ?: attachment.extension
            if (!type.isNullOrBlank()) return type.lowercase(Locale.ROOT)
            val name = displayName(attachment)
            // Falls back to the text after the last dot of the display name, so "Lease.PDF" gives
            // "pdf". A name with no dot gives "", which takes the generic icon.
            return name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        }

        /**
         * Substring matching, so "docx" takes the doc icon and "xlsx" the xls one.
         */
        fun iconFor(type: String): Int = when {
            // Checks run top to bottom and the first match wins, so a type containing both "csv"
            // and "doc" takes the csv icon.
            type.contains("csv") -> R.drawable.ic_attach_csv
            type.contains("doc") -> R.drawable.ic_attach_doc
            // "jpeg" needs its own check because it does not contain "jpg".
            type.contains("jpg") || type.contains("jpeg") -> R.drawable.ic_attach_jpg
            type.contains("pdf") -> R.drawable.ic_attach_pdf
            type.contains("png") -> R.drawable.ic_attach_png
            type.contains("ppt") -> R.drawable.ic_attach_ppt
            type.contains("xls") -> R.drawable.ic_attach_xls
            type.contains("zip") -> R.drawable.ic_attach_zip
            else -> R.drawable.ic_attach_other
        }
    }
}
