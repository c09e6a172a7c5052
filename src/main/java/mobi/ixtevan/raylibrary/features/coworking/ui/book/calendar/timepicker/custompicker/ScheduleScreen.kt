/*
 * Builds a one-day booking grid. The date's day is cut into fixed steps from local midnight, each
 * row is tinted as selected, booked, closed or free, and only free rows take taps. isFree
 * classifies a step, and select turns a tap into a new or stretched period, keeps it in Compose
 * state and reports it to the caller.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.ScheduleConfig
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.ScheduleData
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod

/**
 * Booked and closed fills are translucent so the row border shows through; free and selected fills
 * are opaque.
 */
private val BookedColor = Color(0x4DB3261E)
private val ClosedColor = Color(0x4D79747E)
private val FreeColor = Color(0xFFFFFFFF)
private val SelectedColor = Color(0xFF6750A4)
private val LineColor = Color(0xFFCAC4D0)

/**
 * Day grid of [date] in steps of [ScheduleConfig.slotTimeMinutes]. A step that overlaps an
 * unavailable period, or that lies outside every available period when some are given, can't be
 * chosen. Tapping a free step starts a selection of the minimum length; tapping a later step
 * stretches it up to the maximum as long as every step in between is free; tapping inside the
 * selection starts over. Every change is reported through [onPeriodChanged], and [clearSelection]
 * set to true empties the selection.
 */
@Composable
fun ScheduleScreen(
    date: Date,
    scheduleData: ScheduleData,
    scheduleConfig: ScheduleConfig,
    initialSelection: TimePeriod?,
    clearSelection: Boolean,
    onPeriodChanged: (TimePeriod?) -> Unit
) {
    // The step is at least one minute, so the grid loop below always advances startMs.
    val stepMinutes = scheduleConfig.slotTimeMinutes.coerceAtLeast(1)
    val minSteps = scheduleConfig.minBookingMinutes.coerceAtLeast(1)
    val maxSteps = scheduleConfig.maxBookingMinutes.coerceAtLeast(minSteps)

    // Midnight of the date in the device's default time zone, recomputed only when the date
    // changes.
    val dayStart = remember(date) {
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
    // The day is exactly 24 hours of milliseconds from midnight, and the last step is cut at that
    // end. With 50-minute steps, 28 full steps reach 23:20 and a 40-minute step closes the day,
    // giving 29 rows.
    val steps = remember(dayStart, stepMinutes) {
        val list = mutableListOf<TimePeriod>()
        var startMs = dayStart.time
        val endOfDay = dayStart.time + 24 * 60 * 60_000L
        while (startMs < endOfDay) {
            val endMs = (startMs + stepMinutes * 60_000L).coerceAtMost(endOfDay)
            list.add(TimePeriod(Date(startMs), Date(endMs)))
            startMs = endMs
        }
        list
    }

    // An overlap with an unavailable period always wins; otherwise the step must fit wholly inside
    // one available period. With 30-minute steps and 9:00–12:00 available, 9:00 through 11:30 are
    // free and 12:00 is not.
    fun isFree(step: TimePeriod): Boolean {
        if (scheduleData.unavailablePeriods.any { it.overlaps(step) }) return false
        if (scheduleData.availablePeriods.isEmpty()) return true
        return scheduleData.availablePeriods.any { !it.start.after(step.start) && !it.end.before(step.end) }
    }

    // Keyed on nothing, so initialSelection is read only on first composition and the selection
    // outlives a date change.
    var selection by remember { mutableStateOf(initialSelection) }

    // Runs when the flag changes. Holding it at true clears only once, so it must return to false
    // before it can clear again.
    LaunchedEffect(clearSelection) {
        if (clearSelection) {
            selection = null
            onPeriodChanged(null)
        }
    }

    fun select(index: Int) {
        val current = selection
        val step = steps[index]
        // This is -1 when the selection starts off the grid, which makes the next tap start a
        // fresh selection.
        val startIndex = current?.let { sel -> steps.indexOfFirst { it.start == sel.start } } ?: -1
        // A tap at or after the selection's end stretches it; any earlier tap, inside or before
        // the selection, starts over. With 30-minute steps, minimum 2 and maximum 4, a 9:00–10:00
        // selection (indices 18–19) stretches to 11:00 on a 10:30 tap (count 4) and ignores an
        // 11:00 tap (count 5).
        val newSelection: TimePeriod? =
            if (current != null && startIndex >= 0 && step.start.after(current.start) && !step.start.before(current.end)) {
                // Stretch the current selection to this step when the whole way is free.
                val count = index - startIndex + 1
                if (count <= maxSteps && (startIndex..index).all { isFree(steps[it]) }) {
                    TimePeriod(current.start, step.end)
                } else null
            } else {
                // A fresh selection needs minSteps free steps starting at the tapped one, so a tap
                // too close to the day's end yields nothing.
                val lastIndex = index + minSteps - 1
                if (lastIndex < steps.size && (index..lastIndex).all { isFree(steps[it]) }) {
                    TimePeriod(step.start, steps[lastIndex].end)
                } else null
            }
        // A refused tap keeps the old selection and fires no callback.
        if (newSelection != null) {
            selection = newSelection
            onPeriodChanged(newSelection)
        }
    }

    val formatter = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        steps.forEachIndexed { index, step ->
            val free = isFree(step)
            val booked = scheduleData.unavailablePeriods.any { it.overlaps(step) }
            val selected = selection?.let { !step.start.before(it.start) && !step.end.after(it.end) } == true
            // Branch order sets priority, so a selected row shows as selected even where it
            // overlaps a booking.
            val background = when {
                selected -> SelectedColor
                booked -> BookedColor
                !free -> ClosedColor
                else -> FreeColor
            }
            val label = formatter.format(step.start)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .semantics { contentDescription = "slot $label" }
                    .clickable(enabled = free) { select(index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(
                    text = label,
                    modifier = Modifier.width(56.dp),
                    style = TextStyle(fontSize = 12.sp, color = Color(0xFF49454F))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(background, RoundedCornerShape(6.dp))
                        .border(1.dp, LineColor, RoundedCornerShape(6.dp))
                )
            }
        }
    }
}
