/*
 * Builds a vertical stack of attachment rows from a list and rebuilds it completely on each
 * setAttachments call. Each row gets its own remove handler and a click handler that passes the
 * activity and the attachment to a new AttachmentHandler.
 */
package mobi.ixtevan.raylibrary.customviews.attachmentsview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import mobi.ixtevan.raylibrary.AttachmentHandler
import android.app.Activity
import mobi.ixtevan.raylibrary.utils.DownloadingInterface

/**
 * A column of attachment rows; tapping one opens it (downloaded first when not cached), the
 * download progress being reported to the given DownloadingInterface.
 */
class AttachmentsView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Runs after the super call of whichever constructor is used, so it overrides any
        // orientation taken from XML attributes.
        orientation = VERTICAL
    }

    /**
     * removable shows a remove button on each row (which then only removes the row from this
     * view).
     */
    fun setAttachments(
        activity: Activity,
        attachments: List<AttachmentRowItem>?,
        removable: Boolean,
        downloadingInterface: DownloadingInterface?
    ) {
        // Clearing first means a repeated call replaces the rows instead of appending to them. A
        // null list leaves the view empty.
        removeAllViews()
        val items = attachments.orEmpty()
        items.forEachIndexed { index, attachment ->
            val row = AttachmentRowView(context)
            // The third argument is true for every row but the last: with 3 items, indices 0 and 1
            // get true and index 2 gets false. The remove lambda drops only this row view and
            // leaves the caller's list alone.
            row.setAttachment(attachment, removable, index < items.size - 1) {
                removeView(row)
            }
            row.setOnClickListener {
                // Without a downloading interface, taps do nothing.
                if (downloadingInterface != null) {
                    AttachmentHandler(downloadingInterface).openAttachment(activity, attachment)
                }
            }
            addView(row)
        }
    }
}
