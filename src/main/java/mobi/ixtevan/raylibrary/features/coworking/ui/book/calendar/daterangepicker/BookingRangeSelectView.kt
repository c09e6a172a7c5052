/*
 * Shows booking periods as a list in which one tap selects a prefix of it. The selected count
 * lives in remembered state keyed on dateRangeList, so a new list resets it to maxRange or zero,
 * while recomposition with the same list keeps the user's choice. Each row takes its enabled and
 * selected look from its one-based position, and a tap updates the count before calling
 * onRangeSelected.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.model.DateRangeType
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * Consecutive booking periods starting at the chosen date, one row each. Tapping the n-th row
 * books the first n periods: the choice is reported as that row's range and the count n. Fewer
 * than [minRange] periods can't be chosen, inactive periods can't be chosen at all, and
 * [maxRange], when set, is the count already chosen. [modifier] is the horizontal padding.
 */
@Composable
fun BookingRangeSelectView(
    dateRangeList: List<DateRangeType>,
    onRangeSelected: (DateRangeType, Int) -> Unit,
    minRange: Int,
    maxRange: Int?,
    modifier: Dp = 16.dp
) {
    // Rows 1 through selectedCount show as selected, and 0 selects none. A changed maxRange with
    // the same list doesn't reset it, since only the list is the key.
    var selectedCount by remember(dateRangeList) { mutableIntStateOf(maxRange ?: 0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = modifier, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        dateRangeList.forEachIndexed { index, range ->
            val count = index + 1
            // Position counts from one, and a minRange of zero or less is treated as one; with
            // minRange 3, rows 1 and 2 can't be tapped even when active.
            val enabled = range.isActive && count >= minRange.coerceAtLeast(1)
            // Selection goes by position only, so rows before the tapped one show as selected even
            // when they are inactive.
            val selected = count <= selectedCount
            // Row label is the period's start and end, each formatted with StringDateConverter and
            // joined by a dash.
            val text = StringDateConverter.dateToLocalNativeFormat(range.start) +
                    " - " + StringDateConverter.dateToLocalNativeFormat(range.end)
            BasicText(
                text = text,
                style = TextStyle(
                    fontSize = 14.sp,
                    color = when {
                        // Selected text takes precedence over enabled; disabled rows use the
                        // enabled colour with a lower alpha.
                        selected -> Color.White
                        enabled -> Color(0xFF1C1B1F)
                        else -> Color(0x611C1B1F)
                    }
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected) Color(0xFF6750A4) else Color.Transparent, RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0xFFCAC4D0), RoundedCornerShape(8.dp))
                    .clickable(enabled = enabled) {
                        // The state is updated before the callback, so the highlight moves even if
                        // the caller never passes a new maxRange.
                        selectedCount = count
                        onRangeSelected(range, count)
                    }
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            )
        }
    }
}
