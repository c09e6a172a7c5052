/*
 * RecyclerView adapter that binds form submissions to item_reported_form cards and reports taps
 * and reaching the end of the list. setItems replaces the whole list and redraws everything. Each
 * bind hides any optional field that is null or empty and reformats the creation date for display.
 * Binding the last row calls onScrolledToBottom, which is how the owning fragment triggers loading
 * of the next page.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemReportedFormBinding
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

/**
 * Submissions as cards (item_reported_form): form, category, status, who sent it, when, where and
 * the rating given; onScrolledToBottom asks for the next page.
 */
class SubmissionsAdapter(
    private val onSubmissionClicked: (FormSubmission) -> Unit,
    private val onScrolledToBottom: () -> Unit
) : RecyclerView.Adapter<SubmissionsAdapter.ViewHolder>() {

    private var items: List<FormSubmission> = emptyList()

    /**
     * Replaces the list wholesale; the view model always passes the accumulated pages, so nothing
     * is lost between pages.
     */
    fun setItems(items: List<FormSubmission>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemReportedFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            formTitleText.text = item.formTitle
            categoryText.text = item.categoryName
            // Optional fields are hidden when null or empty so that empty rows take no space; the
            // same rule applies to status, submitter, location and viewer type.
            categoryText.visibility = if (item.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            subCategoryText.text = item.subCategoryName
            subCategoryText.visibility = if (item.subCategoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            categoryImage.setGlideImageUrl(item.categoryImageUrl, R.drawable.icon_forms_bottom_tab)
            formStatusChip.text = item.status
            formStatusChip.visibility = if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE
            reportedByText.text = item.submittedBy
            reportedByLabelText.visibility = if (item.submittedBy.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Label and value share one visibility, so a label never shows without its value.
            reportedByText.visibility = reportedByLabelText.visibility
            reportedOnText.text = item.createdAt?.let {
                // When the date cannot be converted, the raw API string is shown instead; a null
                // createdAt leaves the field empty.
                StringDateConverter.changeFormat(it, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DATE_FORMAT_2) ?: it
            }
            locationText.text = item.location
            locationLabelText.visibility = if (item.location.isNullOrEmpty()) View.GONE else View.VISIBLE
            locationText.visibility = locationLabelText.visibility
            viewerTypeText.text = item.viewerType
            viewerTypeText.visibility = if (item.viewerType.isNullOrEmpty()) View.GONE else View.VISIBLE
            val rating = item.rating
            // Only a rating above 0 counts; for example, 0 or null hides the divider and the
            // stars.
            val hasRating = rating != null && rating > 0
            ratingDivider.visibility = if (hasRating) View.VISIBLE else View.GONE
            // The description and the empty rating bar are always hidden on these cards; only the
            // filled bar can appear.
            rateDescText.visibility = View.GONE
            starRatingBar.visibility = View.GONE
            starFilledRatingBar.visibility = if (hasRating) View.VISIBLE else View.GONE
            // A null rating is written as 0 even though the bar is hidden then, so a recycled view
            // never keeps an earlier card's rating.
            starFilledRatingBar.rating = (rating ?: 0).toFloat()
            root.setOnClickListener { onSubmissionClicked(item) }
        }
        // Fires every time the last row is bound, including on rebinds; the view model's
        // loadNextPage ignores calls while a page is loading or after the last page.
        if (position == items.size - 1) {
            onScrolledToBottom()
        }
    }

    class ViewHolder(val binding: ItemReportedFormBinding) : RecyclerView.ViewHolder(binding.root)
}
