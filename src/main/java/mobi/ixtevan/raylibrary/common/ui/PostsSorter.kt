/*
 * Drives a two-step bottom-sheet choice of how posts are ordered. The first sheet picks newest,
 * most upvoted or most commented, and picking either of the last two opens a second sheet to
 * choose a date range. Both sheets are built lazily on the first openSortByDialog call, using the
 * fragment's inflater and context. The chosen mode and range live only in this object, and callers
 * read them through the getters once Callback.onSortingChanged fires. Checkmarks on both sheets
 * are redrawn from that state, and onDestroy drops the views so that the next open rebuilds them.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.BottomSheetDateRangeBinding
import mobi.ixtevan.raylibrary.databinding.BottomSheetSortPostsByBinding

class PostsSorter(val fragment: Fragment, val callback: Callback) {
    private var _sortByBinding: BottomSheetSortPostsByBinding? = null
    /**
     * Non-null access to the binding, which throws if read before initiateSortByDialog runs or
     * after onDestroy clears it.
     */
    private val sortByBinding get() = _sortByBinding!!
    private var sortByDialog: BottomSheetDialog? = null

    private var _dateRangeBinding: BottomSheetDateRangeBinding? = null
    private val dateRangeBinding get() = _dateRangeBinding!!
    private var dateRangeDialog: BottomSheetDialog? = null

    private var currentSortingMode = MODE_SORT_BY_NEWEST
    /**
     * Null means no range is chosen. That is always the case in newest mode, and also true right
     * after switching to upvotes or comments until the user taps a range.
     */
    private var selectedDateRange: Int? = null

    fun getSelectedDateRange(): Int? {
        return selectedDateRange
    }

    fun getSortingMode(): Int {
        return currentSortingMode
    }

    fun openSortByDialog() {
        if (sortByDialog == null) {
            initiateSortByDialog()
        }
        // Both sheets are built together because onModeSelected can open the date-range sheet and
        // updateCheckedViews reads both bindings; a missing date-range binding would make
        // dateRangeBinding throw.
        if (dateRangeDialog == null) {
            initiateDateRangeDialog()
        }
        sortByDialog?.show()
    }

    /**
     * Only the upvotes and comments modes reach this method; any mode other than upvotes gets the
     * most-commented title.
     */
    private fun openDateRangeDialog() {
        // adjusting title depending on selected sorting mode.
        dateRangeBinding.sortByType.text = fragment.requireContext().getText(
            if (currentSortingMode == MODE_SORT_BY_UPVOTES) R.string.most_upvoted else R.string.most_commented
        )
        dateRangeDialog?.show()
    }

    private fun initiateSortByDialog() {
        _sortByBinding = BottomSheetSortPostsByBinding.bind(
            fragment.layoutInflater.inflate(
                R.layout.bottom_sheet_sort_posts_by,
                null
            )
        )
        // requireContext throws if the fragment is not attached when the sheet is first built.
        sortByDialog = BottomSheetDialog(fragment.requireContext())
        sortByDialog!!.setContentView(sortByBinding.root)

        sortByBinding.newest.setOnClickListener { onModeSelected(MODE_SORT_BY_NEWEST) }
        sortByBinding.mostUpvoted.setOnClickListener { onModeSelected(MODE_SORT_BY_UPVOTES) }
        sortByBinding.mostCommented.setOnClickListener { onModeSelected(MODE_SORT_BY_COMMENTS) }
        sortByBinding.cancel.setOnClickListener { sortByDialog?.dismiss() }

        // A freshly built sheet marks Newest, which matches the default currentSortingMode and the
        // value onDestroy resets to.
        toggleTextView(sortByBinding.newest, true)
    }

    private fun initiateDateRangeDialog() {
        _dateRangeBinding = BottomSheetDateRangeBinding.bind(
            fragment.layoutInflater.inflate(
                R.layout.bottom_sheet_date_range,
                null
            )
        )
        dateRangeDialog = BottomSheetDialog(fragment.requireContext())
        // A back press or an outside tap cannot close this sheet, so the user must pick a range,
        // and that pick is what fires the callback for the upvotes and comments modes.
        dateRangeDialog!!.setCancelable(false)
        dateRangeDialog?.setContentView(dateRangeBinding.root)

        dateRangeBinding.allTime.setOnClickListener { onDateRangeSelected(ALL_TIME) }
        dateRangeBinding.pastDay.setOnClickListener { onDateRangeSelected(PAST_DAY) }
        dateRangeBinding.pastWeek.setOnClickListener { onDateRangeSelected(PAST_WEEK) }
        dateRangeBinding.pastMonth.setOnClickListener { onDateRangeSelected(PAST_MONTH) }
        dateRangeBinding.past3Months.setOnClickListener { onDateRangeSelected(PAST_3_MONTH) }
        dateRangeBinding.past6Months.setOnClickListener { onDateRangeSelected(PAST_6_MONTH) }
        dateRangeBinding.pastYear.setOnClickListener { onDateRangeSelected(PAST_YEAR) }
    }

    private fun onModeSelected(newMode: Int) {
        sortByDialog?.dismiss()
        when (newMode) {
            MODE_SORT_BY_NEWEST -> {
                if (currentSortingMode != MODE_SORT_BY_NEWEST) {
                    currentSortingMode = MODE_SORT_BY_NEWEST
                    selectedDateRange = null
                    // Newest needs no range, so the callback fires at once; reselecting newest
                    // while already in newest only closes the sheet.
                    callback.onSortingChanged()
                    updateCheckedViews()
                }
            }
            MODE_SORT_BY_UPVOTES -> {
                // open date range bottom dialog
                if (currentSortingMode != MODE_SORT_BY_UPVOTES) {
                    currentSortingMode = MODE_SORT_BY_UPVOTES
                    // The callback is deferred until a range is picked. Clearing the range
                    // guarantees that the next pick differs: for example, going from comments with
                    // PAST_WEEK to upvotes and picking PAST_WEEK again still compares PAST_WEEK
                    // against null and notifies.
                    selectedDateRange = null
                    updateCheckedViews()
                }
                // The range sheet reopens even when upvotes was already active, keeping the old
                // range, so picking that same range again produces no callback.
                openDateRangeDialog()
            }
            MODE_SORT_BY_COMMENTS -> {
                // open date range bottom dialog
                if (currentSortingMode != MODE_SORT_BY_COMMENTS) {
                    currentSortingMode = MODE_SORT_BY_COMMENTS
                    selectedDateRange = null // to be selected on DateRange
                    updateCheckedViews()
                }
                openDateRangeDialog()
            }
        }
    }

    private fun onDateRangeSelected(newDateRange: Int) {
        dateRangeDialog?.dismiss()
        // Tapping the range that is already selected just closes the sheet without notifying.
        if (selectedDateRange != newDateRange) {
            selectedDateRange = newDateRange
            callback.onSortingChanged()
            updateCheckedViews()
        }
    }

    /**
     * Resets to newest with no range and nulls both bindings and dialogs, so the binding getters
     * throw until openSortByDialog rebuilds them.
     */
    fun onDestroy() {
        currentSortingMode = MODE_SORT_BY_NEWEST
        selectedDateRange = null
        _sortByBinding = null
        sortByDialog = null
        _dateRangeBinding = null
        dateRangeDialog = null
    }

    /**
     * Both bindings must exist. This is only called from selection handlers, which run after
     * openSortByDialog has built both sheets.
     */
    private fun updateCheckedViews() {
        toggleTextView(sortByBinding.newest, currentSortingMode == MODE_SORT_BY_NEWEST)
        toggleTextView(sortByBinding.mostUpvoted, currentSortingMode == MODE_SORT_BY_UPVOTES)
        toggleTextView(sortByBinding.mostCommented, currentSortingMode == MODE_SORT_BY_COMMENTS)

        toggleTextView(dateRangeBinding.allTime, selectedDateRange == ALL_TIME)
        toggleTextView(dateRangeBinding.pastDay, selectedDateRange == PAST_DAY)
        toggleTextView(dateRangeBinding.pastWeek, selectedDateRange == PAST_WEEK)
        toggleTextView(dateRangeBinding.pastMonth, selectedDateRange == PAST_MONTH)
        toggleTextView(dateRangeBinding.past3Months, selectedDateRange == PAST_3_MONTH)
        toggleTextView(dateRangeBinding.past6Months, selectedDateRange == PAST_6_MONTH)
        toggleTextView(dateRangeBinding.pastYear, selectedDateRange == PAST_YEAR)
    }

    /**
     * The checked state is shown as a checkmark in the end-side compound drawable slot; passing
     * null for that slot clears it. A null view is skipped.
     */
    private fun toggleTextView(textView: TextView?, isChecked: Boolean) =
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (isChecked) ContextCompat.getDrawable(textView.context, R.drawable.ic_checkmark) else null,
            null
        )

    /**
     * Modes use 100 to 102 and ranges use 0 to 6, so the two sets never share a value.
     */
    companion object RANGE {
        // sorting modes
        const val MODE_SORT_BY_NEWEST = 100
        const val MODE_SORT_BY_UPVOTES = 101
        const val MODE_SORT_BY_COMMENTS = 102

        // date ranges
        const val ALL_TIME = 0
        const val PAST_DAY = 1
        const val PAST_WEEK = 2
        const val PAST_MONTH = 3
        const val PAST_3_MONTH = 4
        const val PAST_6_MONTH = 5
        const val PAST_YEAR = 6
    }

    /**
     * Fires when the mode becomes newest or when a new range is picked, and not when merely
     * switching to upvotes or comments.
     */
    interface Callback {
        fun onSortingChanged()
    }
}
