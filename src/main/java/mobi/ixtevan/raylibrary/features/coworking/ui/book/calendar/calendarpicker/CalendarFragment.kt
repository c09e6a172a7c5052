/*
 * Takes all its settings from newInstance as plain fields and keeps the picked days in
 * CalendarViewModel. Every tap on the CalendarView goes through onDayPicked, which checks the day
 * with isDayOpen and then either starts a new selection or closes a range. The view model's
 * LiveData then redraws the summary. save checks the minimum length, collects the availability
 * entries of the chosen days and hands everything to the listener before popping the back stack.
 * Days are compared as LocalDate in the device zone, while availability dates are read in the
 * resource's timezone.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.DateRangePickerFragmentBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarMode
import mobi.ixtevan.raylibrary.features.coworking.utils.convertUtcDateStringToLocalDate
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Booking calendar. Depending on [CalendarMode] the user picks one day, a start day, or (CUSTOM) a
 * first and a last day with two taps. Days of the week the resource is closed, and days the
 * availability marks as booked, can't be picked; a range must stay within the policy's minimum and
 * maximum number of days. Save reports the days through [OnSelectionDoneListener] and closes;
 * Clear reports an empty selection.
 */
class CalendarFragment : BaseFragment<CalendarViewModel>() {

    /**
     * Scoped to this fragment, so the selection survives a configuration change but not leaving
     * the screen.
     */
    override val viewModel: CalendarViewModel by viewModels()

    private lateinit var binding: DateRangePickerFragmentBinding

    private var onSelectionDoneListener: OnSelectionDoneListener? = null
    private var hasRange = false
    private var rangeConfirmed = false
    private var availabilityRange: List<Availability> = emptyList()
    private var rangeWithoutConstraints: List<LocalDate> = emptyList()
    private var rangeUIFromUILib: List<LocalDate> = emptyList()
    private var initialStartDate: Date? = null
    private var initialEndDate: Date? = null
    private var minDuration: Int? = null
    private var maxDuration: Int? = null
    private var slot: Int? = null
    private var bookingRanges: List<Availability>? = null
    private var availableDaysOfWeek: List<DayOfWeek>? = null
    private var calendarMode: CalendarMode = CalendarMode.SIMPLE
    /**
     * Zone id used only to read availability dates; defaults to the device zone.
     */
    private var timezone: String = ZoneId.systemDefault().id
    private var booking: BookingPolicy? = null

    companion object {
        @JvmStatic
        fun newInstance(
            hasRange: Boolean,
            onSelectionDoneListener: OnSelectionDoneListener,
            rangeConfirmed: Boolean,
            availabilityRange: List<Availability>,
            rangeWithoutConstraints: List<LocalDate>,
            rangeUIFromUILib: List<LocalDate>,
            startDate: Date?,
            endDate: Date?,
            minDuration: Int?,
            maxDuration: Int?,
            slot: Int?,
            bookingRanges: List<Availability>?,
            availableDaysOfWeek: List<DayOfWeek>?,
            calendarMode: CalendarMode,
            timezone: String,
            booking: BookingPolicy?
        ) = CalendarFragment().apply {
            this.hasRange = hasRange
            this.onSelectionDoneListener = onSelectionDoneListener
            this.rangeConfirmed = rangeConfirmed
            this.availabilityRange = availabilityRange
            this.rangeWithoutConstraints = rangeWithoutConstraints
            this.rangeUIFromUILib = rangeUIFromUILib
            this.initialStartDate = startDate
            this.initialEndDate = endDate
            this.minDuration = minDuration
            this.maxDuration = maxDuration
            this.slot = slot
            this.bookingRanges = bookingRanges
            this.availableDaysOfWeek = availableDaysOfWeek
            this.calendarMode = calendarMode
            this.timezone = timezone
            this.booking = booking
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.select_date), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DateRangePickerFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the view model only when it holds no start yet, so a selection kept across
        // recreation isn't overwritten; a missing end falls back to the start, giving a single
        // day.
        if (viewModel.startDate.value == null) viewModel.setRange(initialStartDate, initialEndDate ?: initialStartDate)

        // Picking runs from today's midnight to one year later, or two years later for yearly
        // bookings.
        val today = startOfDay(Date())
        val lastDay = Calendar.getInstance().apply {
            time = today
            add(Calendar.YEAR, if (booking?.getBookingType() == BookingType.YEARLY) 2 else 1)
        }.time
        binding.calendarView.minDate = today.time
        binding.calendarView.maxDate = lastDay.time
        // Scrolls the calendar to an existing start.
        viewModel.startDate.value?.let { binding.calendarView.date = it.time }

        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance().apply {
                // clear() drops the time fields so the picked day is at midnight, which keeps
                // comparisons with before() against a stored start on whole days.
                clear()
                set(year, month, dayOfMonth)
            }.time
            onDayPicked(picked)
        }

        binding.minMaxDaysText.text = minMaxText()
        binding.toolbar.setRightText(getString(R.string.clear), false) {
            viewModel.clear()
            // Reports an empty pair with both flags false and empty lists, not the null
            // "unchanged" values the listener also accepts.
            onSelectionDoneListener?.onSelectionDone(Pair(null, null), false, false, emptyList(), emptyList(), emptyList())
            updateSummary()
        }
        binding.saveButton.setOnClickListener { save() }

        viewModel.startDate.observe(viewLifecycleOwner) { updateSummary() }
        viewModel.endDate.observe(viewLifecycleOwner) { updateSummary() }
    }

    private fun minMaxText(): String {
        // Limits apply only to two-tap ranges and are shown only for them; with min 2 and max 5
        // both messages appear, joined by a bar.
        if (calendarMode != CalendarMode.CUSTOM) return ""
        val parts = mutableListOf<String>()
        minDuration?.let { parts.add(getString(R.string.min_booking_is_v1, it.toString())) }
        maxDuration?.let { parts.add(getString(R.string.max_booking_is_v1, it.toString())) }
        return parts.joinToString(" | ")
    }

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Both conversions use the device zone, so a Date from the calendar and the LocalDate made
     * from it name the same day.
     */
    private fun Date.toLocalDay(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    private fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

    /**
     * Returns the first availability entry on the given day, reading only the first ten characters
     * of its date string in the resource's timezone. An entry whose date fails to convert counts
     * as no match and doesn't stop the search.
     */
    private fun availabilityOf(day: LocalDate): Availability? = bookingRanges?.firstOrNull {
        try {
            convertUtcDateStringToLocalDate(it.date.take(10), timezone) == day
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A day is open when its weekday is among the resource's open days and the availability, when
     * known for it, doesn't mark it booked or unavailable.
     */
    private fun isDayOpen(day: LocalDate): Boolean {
        // A null list of weekdays allows every weekday.
        availableDaysOfWeek?.let { if (day.dayOfWeek !in it) return false }
        // Start-date mode checks weekdays only and ignores availability.
        if (calendarMode == CalendarMode.SIMPLE_START_DATE) return true
        // A day with no availability entry counts as open.
        val availability = availabilityOf(day) ?: return true
        return availability.isAvailable && !availability.isBooked
    }

    /**
     * Decides whether a tap starts a new selection or closes a range.
     */
    private fun onDayPicked(picked: Date) {
        val day = picked.toLocalDay()
        if (!isDayOpen(day)) {
            viewModel.showToastInt.value = R.string.not_available
            return
        }
        val start = viewModel.startDate.value
        val end = viewModel.endDate.value
        // A new single-day selection starts outside CUSTOM mode, when nothing is picked, when a
        // full range already exists, or when the tap is before the start. Only a second tap on or
        // after a single start day can make a range.
        if (calendarMode != CalendarMode.CUSTOM || start == null || (end != null && end != start) || picked.before(start)) {
            viewModel.setRange(picked, picked)
            return
        }
        // Second tap of a range: every day in between has to be open and the length within limits.
        val startDay = start.toLocalDay()
        // Inclusive count: a tap four days after the start gives 4 + 1 = 5 days.
        val length = ChronoUnit.DAYS.between(startDay, day).toInt() + 1
        val max = maxDuration
        // A range that is too long keeps the current selection and only shows the maximum; the
        // minimum is checked later, in save.
        if (max != null && length > max) {
            viewModel.showToast.value = getString(R.string.max_booking_is_v1, max.toString())
            return
        }
        // Every day from the start to the tapped day, both included, must pass isDayOpen; one
        // closed day in between makes the tap a new single-day start.
        val allOpen = (0 until length).all { isDayOpen(startDay.plusDays(it.toLong())) }
        if (!allOpen) {
            viewModel.setRange(picked, picked)
            return
        }
        viewModel.setRange(start, picked)
    }

    /**
     * Days from start to end inclusive. With no end only the start day is returned, and with no
     * start the list is empty.
     */
    private fun selectedDays(): List<LocalDate> {
        val start = viewModel.startDate.value ?: return emptyList()
        val end = viewModel.endDate.value ?: start
        val startDay = start.toLocalDay()
        val length = ChronoUnit.DAYS.between(startDay, end.toLocalDay()).toInt() + 1
        // An end before the start would give a length below one; coerceAtLeast still returns the
        // start day.
        return (0 until length.coerceAtLeast(1)).map { startDay.plusDays(it.toLong()) }
    }

    private fun updateSummary() {
        // Returns early if called before onCreateView has set the binding.
        if (!this::binding.isInitialized) return
        val start = viewModel.startDate.value
        val end = viewModel.endDate.value ?: start
        if (start == null) {
            binding.dateRange.text = getString(R.string.select_date)
            binding.numberOfDays.text = ""
            return
        }
        // A single-day selection shows one formatted day; a range shows start and end joined by a
        // dash.
        binding.dateRange.text = if (end == null || end == start) {
            StringDateConverter.dateToLocalNativeFormat(start)
        } else {
            StringDateConverter.dateToLocalNativeFormat(start) + " - " + StringDateConverter.dateToLocalNativeFormat(end)
        }
        binding.numberOfDays.text = resources.getQuantityString(R.plurals.a6_days_count, selectedDays().size, selectedDays().size)
    }

    private fun save() {
        val start = viewModel.startDate.value
        if (start == null) {
            viewModel.showToastInt.value = R.string.coworking__err_enter_date
            return
        }
        val days = selectedDays()
        val min = minDuration
        // A CUSTOM range shorter than the minimum is refused, for example two days picked with a
        // minimum of 3.
        if (calendarMode == CalendarMode.CUSTOM && min != null && days.size < min) {
            viewModel.showToast.value = getString(R.string.min_booking_is_v1, min.toString())
            return
        }
        val end = viewModel.endDate.value ?: start
        // Keeps the availability entries that fall on a selected day, in bookingRanges order.
        val inRange = bookingRanges.orEmpty().filter { availability ->
            days.any { day -> availabilityOf(day) == availability }
        }
        // Both dates are set to midnight, and the range flag is true only when end differs from
        // start. The same day list fills both list parameters.
        onSelectionDoneListener?.onSelectionDone(
            Pair(startOfDay(start), startOfDay(end)),
            end != start,
            true,
            inRange,
            days,
            days
        )
        // Closes the calendar after reporting, so the listener has the result before this fragment
        // leaves.
        parentFragmentManager.popBackStack()
    }
}
