/*
 * Shows a paged list of selectable sub-resources, each a row with a radio button and tag chips,
 * and tracks which one is selected. Every dataSet element that is not a sub-resource becomes a
 * loader row. Binding a loader row asks the callback for the next page. AvailabilitySubResource
 * items are turned into CoworkingSubResource before binding, so one view holder renders both. A
 * row click stores the id in selectedSubResourceId, rebinds that row and reports the item through
 * Callback.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingSubresourceBinding
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.spannables.RoundedBackgroundSpan

class SubResourcesAdapter(
    var selectedSubResourceId: Int,
    private val subResourceCallback: Callback,
) : PaginationAdapter() {

    override fun getItemViewType(position: Int): Int {
        // View type 2 marks a sub-resource row. Every other element, such as the pagination loader
        // item, gets type 1.
        return when (dataSet[position]) {
            is CoworkingSubResource, is AvailabilitySubResource -> {
                2
            }
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
        }

        val binding = ItemCoworkingSubresourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubResourceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reaching the loader row means the list has scrolled to its end, so binding it is the
        // trigger for loading the next page.
        if (holder is ListLoaderViewHolder) {
            subResourceCallback.onScrolledToBottom()
            return
        }

        if (holder is SubResourceViewHolder) {
            when (val item = dataSet[position]) {
                is CoworkingSubResource -> holder.bind(item)
                is AvailabilitySubResource -> {
                    // selectable only when available and not already booked
                    val bookableItem = item
                        .run {
                            // The converted item is enabled only if it is available and not
                            // booked. For example, isAvailable true with isBooked true gives a
                            // disabled row.
                            CoworkingSubResource(
                                subResource.id,
                                subResource.resourceId,
                                subResource.name,
                                subResource.tags,
                                isAvailable && !isBooked,
                        )}
                    holder.bind(bookableItem)
                }
            }
        }
    }

    inner class SubResourceViewHolder(
        val binding: ItemCoworkingSubresourceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CoworkingSubResource) {
            // A null enabled value counts as enabled.
            val isEnabled = item.enabled ?: true
            binding.subresourceRadio.isEnabled = isEnabled
            binding.spotName.text = item.name

            // Click listeners are set only when enabled; a disabled row drops those a recycled
            // holder carries from an earlier enabled item.
            if (isEnabled) {
                binding.root.setOnClickListener {
                    selectedSubResourceId = item.id
                    // Only the clicked row is rebound here. bindingAdapterPosition reads the
                    // holder's current position at click time rather than the position it was
                    // bound at.
                    notifyItemChanged(bindingAdapterPosition)
                    subResourceCallback.onSubResourceSelected(item)
                }
                binding.subresourceRadio.setOnClickListener {
                    selectedSubResourceId = item.id
                    notifyItemChanged(bindingAdapterPosition)
                    subResourceCallback.onSubResourceSelected(item)
                }
            } else {
                binding.root.setOnClickListener(null)
                binding.subresourceRadio.setOnClickListener(null)
            }

            // -1 means nothing is selected. In that case the radio's checked state is left as it
            // is.
            if (selectedSubResourceId != -1) {
                binding.subresourceRadio.isChecked = (item.id == selectedSubResourceId)
            }

            if (item.tags.isNullOrBlank()) {
                binding.spotTags.setGone()
            } else {
                // The text size is set to 24sp, and the chip padding below is 12sp converted to
                // pixels through scaledDensity.
                binding.spotTags.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                val textPadding =
                    12 * binding.root.context.resources.displayMetrics.scaledDensity

                val ssb = SpannableStringBuilder()
                var start = 0
                // Tags are comma-separated. Blank parts are dropped, and the rest are trimmed and
                // each followed by two spaces.
                item.tags.split(",").filter { it.isNotBlank() }.forEach { tag ->
                    tag.trim().let {
                        ssb.append(it).append("  ")
                        // Each span covers only the tag text, not the two trailing spaces. The
                        // chip text uses colorOutline on disabled rows.
                        ssb.setSpan(
                            RoundedBackgroundSpan(
                                ContextCompat.getColor(App.mContext, R.color.md_theme_surfaceVariant),
                                if (isEnabled)
                                    MaterialColors.getColor(binding.spotTags, R.attr.colorOnSurface)
                                else
                                    MaterialColors.getColor(binding.spotTags, R.attr.colorOutline),
                                textPadding
                            ),
                            start,
                            start + it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // This moves start past the tag and its two spaces. For example, "desk,
                        // window" becomes "desk  window  " with spans [0,4) and [6,12).
                        start += it.length + 2
                    }
                }
                binding.spotTags.text = ssb
                binding.spotTags.setVisible()
            }
        }
    }

    /**
     * Implemented by the screen hosting the list. onScrolledToBottom fires on every bind of the
     * loader row, and onSubResourceSelected fires on each click of an enabled row.
     */
    interface Callback {
        fun onScrolledToBottom()
        fun onSubResourceSelected(subResource: CoworkingSubResource)
    }
}
