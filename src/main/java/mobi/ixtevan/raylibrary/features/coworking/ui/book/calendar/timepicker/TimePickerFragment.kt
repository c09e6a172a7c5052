package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingTimePickBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.ScheduleScreen
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.ScheduleConfig
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.ScheduleData
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod
import mobi.ixtevan.raylibrary.features.coworking.utils.convertLocationTimezoneToUTC
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

private const val ARG_COWORKING = "arg_coworking"
private const val ARG_COWORKING_LOCATION = "arg_coworking_location"
const val ARG_PREV_SELECTED_TIME = "arg_prev_selected_time"
const val ARG_SELECTED_DATE = "arg_selected_date"
const val EVENT_REQUEST_KEY = "event_request_key"
const val EVENT_REQUEST_BUNDLE = "event_request_bundle"

/**
 * Fragment for selecting a time period within a coworking space location.
 *
 * This fragment provides a custom time picker interface that displays:
 * - Available and unavailable time slots in a visual timeline format
 * - Booking time limits from the ViewModel
 * - Clear selection functionality to reset the chosen time
 * - Confirmation button to finalize the time selection
 *
 * The fragment handles different booking policies:
 * - For coworking spaces with sub-resources: Uses the ViewModel's unavailable slots
 * - For coworking spaces without sub-resources: Fetches availability data from the API
 *
 * Time slot selection respects:
 * - Minimum and maximum booking duration
 * - Slot duration intervals
 * - Previously selected time
 * - Time slots shown in the location's timezone
 *
 * The selected time period is returned to the parent fragment via Fragment Result API
 * with key "event_request_key" and bundle key "event_request_bundle".
 *
 * @see ScheduleScreen
 * @see TimePeriod
 */
@AndroidEntryPoint
class TimePickerFragment : Hilt_TimePickerFragment<TimePickerViewModel>() {

    override val viewModel: TimePickerViewModel by viewModels()

    private var prevSelectedTime: TimePeriod? = null
    private lateinit var selectedDate: Date

    private lateinit var coworking: Coworking
    private lateinit var location: CoworkingLocation
    private lateinit var _binding: FragmentCoworkingTimePickBinding

    /**
     * Called when the fragment is being created.
     * Extracts the arguments containing:
     * - Coworking space data
     * - Location details with timezone information
     * - Selected date for time slot display
     * - Previously selected time period (if any)
     *
     * @param savedInstanceState Previously saved instance state, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the coworking or location argument is missing, the `let` block exits early and none
        // of the later arguments are read. `onViewCreated` needs `coworking`, `location` and
        // `selectedDate` to be set, so callers should build the fragment through `newInstance`.
        arguments?.let {
            // The typed `getParcelable` exists from API 33. Older versions use the untyped call,
            // cast with `as?` so a wrong type gives null.
            coworking = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_COWORKING, Coworking::class.java)
            } else {
                it.getParcelable(ARG_COWORKING) as? Coworking
            } ?: return@let

            location = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_COWORKING_LOCATION, CoworkingLocation::class.java)
            } else {
                it.getParcelable(ARG_COWORKING_LOCATION) as? CoworkingLocation
            } ?: return@let

            prevSelectedTime = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_PREV_SELECTED_TIME, TimePeriod::class.java)
            } else {
                it.getParcelable(ARG_PREV_SELECTED_TIME) as? TimePeriod
            }

            // The typed `getSerializable` is used only from API 34. Below that, the value is cast
            // with `as?`.
            val date = if (Build.VERSION.SDK_INT >= 34) {
                it.getSerializable(ARG_SELECTED_DATE, Date::class.java)
            } else {
                it.getSerializable(ARG_SELECTED_DATE) as? Date
            }
            date?.let { selected ->
                selectedDate = selected
            }
        }
        // Arguments are read before `super.onCreate` so the fields are set before any later
        // lifecycle step uses them.
        super.onCreate(savedInstanceState)
    }

    /**
     * Creates the fragment's view hierarchy.
     * Inflates the data-binding layout for the time picker.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param container The parent view that this fragment's UI should be attached to
     * @param savedInstanceState Previously saved instance state, if any
     * @return The root view of the fragment's layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoworkingTimePickBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    /**
     * Called after onCreateView to set up the view.
     * Initializes the ViewModel with coworking and location data,
     * configures the UI components, and fetches availability data if needed.
     *
     * @param view The view returned by onCreateView
     * @param savedInstanceState Previously saved instance state, if any
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel receives the coworking and location before `setupView` queries it for
        // slots and booking limits.
        viewModel.setCoworking(coworking, location)
        setupView()
        // Only spaces without sub-resources load availability from the API. The selected date is
        // first moved from the location's timezone to UTC.
        if (!coworking.hasSubResources()) {
            viewModel.getAvailability(selectedDate.convertLocationTimezoneToUTC(location.timezone))
        }
    }

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.select_time_slot),
        RayToolbar.Type.MAIN,
        true
    )

    private fun setupView() {
        toolbar.setRightText(getString(R.string.clear), false) {
            viewModel.setClearSelection(true)
            // Clearing sends a null result, so the parent drops its stored selection. The picker
            // stays open.
            parentFragmentManager.setFragmentResult(
                EVENT_REQUEST_KEY,
                bundleOf(EVENT_REQUEST_BUNDLE to null)
            )
        }
        // change compound drawable tint color
        val slotAvailableDrawableColor = _binding.slotAvailableText.run {
            // The alpha is 255 * 0.3 = 76.5, which truncates to 76, about 30% opacity. The legend
            // tint is the theme error colour.
            ColorUtils.setAlphaComponent(
                MaterialColors.getColor(this, R.attr.colorError), (255 * 0.3f).toInt()
            )
        }
        TextViewCompat.setCompoundDrawableTintList(
            _binding.slotAvailableText,
            ColorStateList.valueOf(slotAvailableDrawableColor)
        )
        val slotNotAvailableDrawableColor = ContextCompat.getColor(requireContext(), R.color.color_neutral)
        TextViewCompat.setCompoundDrawableTintList(
            _binding.slotNotAvailableText,
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(slotNotAvailableDrawableColor, (255 * 0.3f).toInt()))
        )
        // With sub-resources the slots come from the ViewModel straight away, and the
        // available-slot legend is hidden.
        if (coworking.hasSubResources()) {
            val availabilities = viewModel.getUnavailableSlots(selectedDate)
            setupCalendar(selectedDate, availabilities, location.timezone)
            _binding.slotAvailableText.setGone()
        } else {
            // Each emission rebuilds the schedule content. The observer is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            viewModel.availabilitySlots.observe(viewLifecycleOwner) {
                setupCalendar(selectedDate, it, location.timezone)
            }
        }
        _binding.confirmButton.setOnClickListener {
            // This may be null if nothing was picked. The parent then receives a null period.
            val selectedPeriod = viewModel.event.value
            parentFragmentManager.setFragmentResult(
                EVENT_REQUEST_KEY,
                bundleOf(EVENT_REQUEST_BUNDLE to selectedPeriod)
            )
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Sets up the calendar view with time slots.
     * Processes availability data to create booked and available time periods,
     * configures the schedule component with the booking limits,
     * and handles the special case of selecting times for the current day.
     *
     * @param date The date for which to display time slots
     * @param availabilities The list of availability slots (booked and unbooked)
     * @param timeZone The timezone ID to use for displaying time slots
     */
    private fun setupCalendar(date: Date, availabilities: List<Availability>, timeZone: String) {
        // The previous selection is seeded only when no event exists yet, so later availability
        // emissions do not overwrite the user's current pick.
        if (viewModel.event.value == null) {
            viewModel.setEvent(prevSelectedTime)
        }
        val slotTimeMinutes = viewModel.slotTimeMinutes()
        // Booking limits are converted from minutes to a number of slots with integer division.
        // For example, 60 / 30 = 2, and 45 / 30 = 1, because the remainder is dropped.
        val bookableCount = viewModel.minBookTimeMinutes().div(slotTimeMinutes)
        val maxBookableCount = viewModel.maxBookTimeMinutes().div(slotTimeMinutes)

        val timeSlots = mutableListOf<TimePeriod>()
        val unavailable = mutableListOf<TimePeriod>()

        // API times are parsed as UTC and shown in the location's timezone. `!!` throws if either
        // string fails to parse.
        availabilities.forEach { availabilitySlot ->

            val startDate = StringDateConverter.dateObjFromStrWithTimezones(
                availabilitySlot.startTime,
                StringDateConverter.API_DATE_FORMAT,
                "UTC",
                timeZone
            )

            val endDate = StringDateConverter.dateObjFromStrWithTimezones(
                availabilitySlot.endTime,
                StringDateConverter.API_DATE_FORMAT,
                "UTC",
                timeZone
            )

            val availability = TimePeriod(startDate!!, endDate!!)

            // Booked slots go to the unavailable list, all others to the available list.
            if (availabilitySlot.isBooked) unavailable.add(availability)
            else timeSlots.add(availability)
        }

        val today = Calendar.getInstance().apply {
            time = selectedDate
        }
        val todayTime = Calendar.getInstance().apply {
            val min = get(Calendar.MINUTE)
            // The current minute is rounded down to a multiple of the slot count. For example,
            // minute 47 with a slot count of 15 gives 45. With no booking policy the count is 1
            // and the minute is unchanged.
            val slotTime = coworking.bookingPolicy?.slotDurationCount ?: 1
            val minute = (min / slotTime) * slotTime
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The rounded "now" is captured here, because `todayTime` is moved back to midnight below.
        val todayMaxTime = todayTime.time

        // for adding past time for today
        if (today.get(Calendar.DAY_OF_YEAR) == todayTime.get(Calendar.DAY_OF_YEAR)) {
            // Seconds and milliseconds are already zero, so this gives device-local midnight.
            todayTime.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
            }

            // Midnight and "now" are shifted from the device timezone to the location timezone, to
            // match the API periods.
            val startDate = StringDateConverter.dateObjFromDateWithTimezones(
                todayTime.time,
                Calendar.getInstance().timeZone.id,
                timeZone
            )

            val endDate = StringDateConverter.dateObjFromDateWithTimezones(
                todayMaxTime,
                Calendar.getInstance().timeZone.id,
                timeZone
            )

            val availability = TimePeriod(startDate!!, endDate!!)
            // For today, the period from midnight to the rounded current time is put at the front
            // of the available list.
            timeSlots.add(0, availability)
        }

        _binding.scheduleView.setContent {
            val clearState by viewModel.clearSelectionState.collectAsStateWithLifecycle()

            // Both lists are sorted by start time before they reach the schedule.
            val scheduleData = ScheduleData(
                unavailablePeriods = unavailable.sortedBy { it.start },
                availablePeriods = timeSlots.sortedBy { it.start }
            )
            // These fields receive slot counts, not minutes: the division results computed above.
            val scheduleConfig = ScheduleConfig(
                slotTimeMinutes = slotTimeMinutes,
                minBookingMinutes = bookableCount,
                maxBookingMinutes = maxBookableCount
            )
            ScheduleScreen(
                date = date,
                scheduleData = scheduleData,
                scheduleConfig = scheduleConfig,
                initialSelection = prevSelectedTime,
                clearSelection = clearState,
                onPeriodChanged = { viewModel.setEvent(it) }
            )
            // The clear flag is reset after the schedule has seen it, so the next tap on Clear
            // triggers another reset.
            LaunchedEffect(clearState) {
                if (clearState) viewModel.setClearSelection(false)
            }
        }
    }

    companion object {
        /**
         * Factory method to create a new instance of TimePickerFragment.
         *
         * This method ensures proper argument packaging for the fragment,
         * which is necessary for retrieving data in [onCreate].
         *
         * @param coworking The Coworking entity containing the coworking space information
         * @param location The specific location within the coworking space
         * @param selectedDate The date for which to display time slots
         * @param prevSelectedTime Previously selected time period, if any
         * @return A new instance of TimePickerFragment
         */
        @JvmStatic
        fun newInstance(
            coworking: Coworking,
            location: CoworkingLocation,
            selectedDate: Date,
            prevSelectedTime: TimePeriod?
        ) = TimePickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_COWORKING, coworking)
                putParcelable(ARG_COWORKING_LOCATION, location)
                putSerializable(ARG_SELECTED_DATE, selectedDate)
                // A null previous selection is stored as null, and `onCreate` then reads it back
                // as null.
                putParcelable(ARG_PREV_SELECTED_TIME, prevSelectedTime)
            }
        }
    }
}
