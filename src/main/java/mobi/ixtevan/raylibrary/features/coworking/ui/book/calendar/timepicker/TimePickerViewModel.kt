/*
 * Holds the state of a time-picker screen and turns one coworking's booking policy and operating
 * hours into values the picker uses. setCoworking has to run first: the duration getters,
 * getAvailability and getUnavailableSlots all read the coworking and location stored there, and
 * fall back to defaults or empty results while these are unset. getAvailability fetches a day's
 * slots in a coroutine and publishes them through availabilitySlots, while driving the loading
 * overlay and toast from BaseViewModel. getUnavailableSlots runs synchronously and returns the
 * closed hours of a date as UTC strings, computed in the location's time zone.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

class TimePickerViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    private val _coworking = MutableLiveData<Coworking>()
    val coworking: LiveData<Coworking> = _coworking

    private val _coworkingLocation = MutableLiveData<CoworkingLocation>()
    val coworkingLocation: LiveData<CoworkingLocation> = _coworkingLocation

    private val _event = MutableLiveData<TimePeriod>()
    val event: MutableLiveData<TimePeriod> = _event

    /**
     * Starts as false; because a StateFlow drops values equal to its current one, setting the same
     * flag twice emits only once.
     */
    private val _clearSelectionState = MutableStateFlow(false)
    val clearSelectionState: StateFlow<Boolean> = _clearSelectionState.asStateFlow()

    private val _availabilitySlots = MutableLiveData<List<Availability>>()
    val availabilitySlots: LiveData<List<Availability>> = _availabilitySlots

    fun setCoworking(coworking: Coworking, coworkingLocation: CoworkingLocation) {
        _coworking.value = coworking
        _coworkingLocation.value = coworkingLocation
    }

    fun setEvent(event: TimePeriod?) {
        _event.value = event
    }

    fun setClearSelection(state: Boolean) {
        _clearSelectionState.update {
            state
        }
    }

    /**
     * False while no coworking or pricing scheme is set, so an unset screen is treated as paid.
     */
    fun isFree(): Boolean {
        return coworking.value?.pricingScheme?.isFree() == true
    }

    fun isMinutesScale(): Boolean {
        return coworking.value?.bookingPolicy?.getSlotDurationUnit() == CoworkingDurationUnit.MINUTES
    }

    private fun getSlotCount(): Int? {
        return coworking.value?.bookingPolicy?.slotDurationCount
    }

    private fun getMinDurationCount(): Int? {
        return coworking.value?.bookingPolicy?.minDurationCount
    }

    /**
     * Any unit other than MINUTES, including a missing unit, is read as hours: MINUTES with count
     * 30 gives 30, HOURS with count 2 gives 120, and a missing count gives 60.
     */
    fun slotTimeMinutes(): Int {
        var slotTime = 60
        if (coworking.value?.bookingPolicy?.getSlotDurationUnit() == CoworkingDurationUnit.MINUTES) {
            slotTime = getSlotCount() ?: 60
        } else {
            getSlotCount()?.let {
                slotTime = it * 60
            }
        }
        return slotTime
    }

    /**
     * Same rules as slotTimeMinutes but uses the minimum-duration unit and count; for example, an
     * hours unit with count 3 gives 180.
     */
    fun minBookTimeMinutes(): Int {
        var minBookTime = 60
        if (coworking.value?.bookingPolicy?.getMinDurationUnit() == CoworkingDurationUnit.MINUTES) {
            minBookTime = getMinDurationCount() ?: 60
        } else {
            getMinDurationCount()?.let {
                minBookTime = it * 60
            }
        }
        return minBookTime
    }

    /**
     * Reads the maximum-duration unit and count; with no count set this still returns 60, so the
     * maximum falls back to one hour.
     */
    fun maxBookTimeMinutes(): Int {
        var maxBookTime = 60
        if (coworking.value?.bookingPolicy?.getMaxDurationUnit() == CoworkingDurationUnit.MINUTES) {
            maxBookTime = coworking.value?.bookingPolicy?.maxDurationCount ?: 60
        } else {
            coworking.value?.bookingPolicy?.maxDurationCount?.let {
                maxBookTime = it * 60
            }
        }
        return maxBookTime
    }

    /**
     * The overlay is switched on at once through value, but it is switched off later with
     * postValue from the coroutine.
     */
    fun getAvailability(day: String) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            // With no coworking set, the result is null and falls to the empty branch, so no
            // request is made and only the overlay is cleared.
            val coworkingResult = coworking.value?.let {
                coworkingRepository.getResourceAvailability(
                    it.id,
                    coworking.value?.bookingPolicy?.id,
                    day,
                    coworking.value?.bookingPolicy?.type,
                    1,
                    null
                )
            }
            when (coworkingResult) {
                is Result.Success -> {
                    // The payload is cast to a list of Availability before it is posted to
                    // observers.
                    _availabilitySlots.postValue(coworkingResult.data as List<Availability>)
                }
                is Result.Error -> {
                    showToastInt.postValue(R.string.an_error_has_occurred)
                }
                else -> {}
            }
            // Runs after every branch, so the overlay clears on success, on error and when there
            // was no coworking.
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Takes the calendar day of date as seen in the location's zone, or in the device zone when
     * none is set. It attaches a "HH:mm:ss" wall-clock time and converts the result to UTC. For
     * example, in a UTC+3 zone, "09:00:00" becomes 06:00:00 UTC on the same day. The time must
     * have three integer parts, or the split, toInt or indexing throws.
     */
    private fun combineDateAndTimeToUtcString(date: Date, time: String): String {
        val tz =
            coworkingLocation.value?.timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        // Near midnight, the day in the coworking zone can differ from the device's day, so the
        // date is taken in tz.
        val cowTimeZoneDate = date.toInstant().atZone(tz).toLocalDate()
        val t = time.split(":").map { it.toInt() }
        val dateTime = LocalDateTime.of(
            cowTimeZoneDate.year,
            cowTimeZoneDate.month,
            cowTimeZoneDate.dayOfMonth,
            t[0],
            t[1],
            t[2]
        )
        val zdt = dateTime.atZone(tz)
        val utcZdt = zdt.withZoneSameInstant(ZoneOffset.UTC)
        return utcZdt.format(DateTimeFormatter.ofPattern(StringDateConverter.API_DATE_FORMAT))
    }

    fun getUnavailableSlots(selectedDate: Date): List<Availability> {
        // A coworking that is always open has no closed ranges.
        if(coworking.value?.operatingHoursScheme?.isAlwaysOpen() == true) return listOf()
        val returnedList = ArrayList<Availability>()

        val calendar = Calendar.getInstance()
        calendar.time = selectedDate

        // Calendar numbers Sunday as 1, so this gives 0 for Sunday through 6 for Saturday, which
        // is compared with each window's dayIndex.
        val dayOfWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // If the coworking, the scheme or the windows are missing, the chain yields null and the
        // method returns an empty list.
        coworking.value?.operatingHoursScheme?.operatingHoursWindows?.filter {
            it.dayIndex == dayOfWeekIndex
        }?.sortedBy {
            it.openingTime
        }?.let { list ->
            if (list.isEmpty()) {
                // No window on that weekday means the whole day, 00:00:00 to 23:59:59, is closed.
                returnedList.add(
                    Availability(
                        "",
                        combineDateAndTimeToUtcString(selectedDate, "00:00:00"),
                        combineDateAndTimeToUtcString(selectedDate, "23:59:59"),
                        isBooked = false,
                        isAvailable = false
                    )
                )
            } else {
                // Windows 09:00:00–13:00:00 and 14:00:00–18:00:00 give the closed ranges
                // 00:00:00–09:00:00, 13:00:00–14:00:00 and 18:00:00–23:59:59.
                for ((index, it) in list.withIndex()) {
                    when {
                        index == 0 -> {
                            // No leading gap is added when the first window opens at midnight.
                            if (it.openingTime != "00:00:00") {
                                returnedList.add(
                                    Availability(
                                        "",
                                        combineDateAndTimeToUtcString(selectedDate, "00:00:00"),
                                        combineDateAndTimeToUtcString(selectedDate, it.openingTime),
                                        isBooked = false,
                                        isAvailable = false
                                    )
                                )
                            }
                        } else -> {
                           // The gap runs from the previous window's closing to this window's
                           // opening; overlap between the windows is not checked.
                           returnedList.add(
                              Availability(
                                  "",
                                  combineDateAndTimeToUtcString(selectedDate, list[index - 1].closingTime),
                                  combineDateAndTimeToUtcString(selectedDate, it.openingTime),
                                  isBooked = false,
                                  isAvailable = false
                              )
                           )
                        }
                    }
                    // This is checked separately from the when block, so a single window produces
                    // both a leading gap and a trailing gap.
                    if (list.lastIndex == index) {
                        // The trailing gap is skipped only for a closing time of exactly
                        // "23:59:00", although that gap would end at 23:59:59.
                        if (it.closingTime != "23:59:00") {
                            returnedList.add(
                                Availability(
                                    "",
                                    combineDateAndTimeToUtcString(selectedDate, it.closingTime),
                                    combineDateAndTimeToUtcString(selectedDate, "23:59:59"),
                                    isBooked = false,
                                    isAvailable = false
                                )
                            )
                        }
                    }
                }
            }
        }
        // Every range has an empty id and is marked as neither booked nor available.
        return returnedList
    }
}
