/*
 * Serves two kinds of screen. For the bookings list it loads the user's bookings 10 per page,
 * upcoming or past by tab index, and groups them under date headers. For one booking it loads the
 * details, decides whether the booking can be cancelled and cancels it. Paging state is a single
 * set of fields with no record of the tab, so callers reset before loading another tab or
 * reloading. Overlay, no-data and snackbar signals come from BaseViewModel, and the cancellation
 * result is delivered once through a SingleLiveEvent.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * The user's bookings, upcoming (tab 0) or past (tab 1, newest first), loaded page by page, and
 * one booking's details with its cancellation.
 */
class MyBookingsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Next page to request; it advances only after a successful response.
     */
    private var pageNumber = 1
    private var hasMore = true
    /**
     * Set while a page request runs, so overlapping calls to getMyBookings return early.
     */
    private var loading = false

    private val _myBookings = MutableLiveData<Pair<MyBookingsResponse, Boolean>?>()

    /**
     * Latest page and whether more pages follow.
     */
    val myBookings: LiveData<Pair<MyBookingsResponse, Boolean>?> get() = _myBookings

    private val _booking = MutableLiveData<MyBooking?>()
    val booking: LiveData<MyBooking?> get() = _booking

    private val _bookingCancelled = SingleLiveEvent<Boolean>()
    val bookingCancelled: LiveData<Boolean> get() = _bookingCancelled

    /**
     * Needed before loading another tab or reloading. Without it, page numbers would carry on from
     * the previous tab, and hasMore false from an ended list would block all further loading.
     */
    fun reset() {
        pageNumber = 1
        hasMore = true
        loading = false
        // Null tells observers there is no page yet.
        _myBookings.value = null
    }

    fun getMyBookings(tabIndex: Int) {
        if (loading || !hasMore) return
        loading = true
        val page = pageNumber
        // Index 1 means past and any other index means upcoming; the two repository flags are
        // always opposites. Example: tab 0 sends upcoming true and past false.
        val isPast = tabIndex == 1
        if (page == 1) showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = coworkingRepository.fetchMyBookings(page, !isPast, isPast, 10)) {
                is Result.Success -> {
                    val response = result.data as MyBookingsResponse
                    // If reading items throws, items is replaced with an empty list on the
                    // response itself, so observers reading response.items later do not hit the
                    // same failure.
                    val items = runCatching { response.items }.getOrElse {
                        response.items = emptyList()
                        emptyList()
                    }
                    hasMore = response.hasMore
                    pageNumber = page + 1
                    // The whole response is published, not only its items, together with the same
                    // hasMore that gates further paging.
                    _myBookings.value = Pair(response, response.hasMore)
                    if (page == 1) showNoData.value = items.isEmpty()
                }
                is Result.Error -> {
                    // An error ends paging until reset. Only a failed first page switches to the
                    // no-data state.
                    hasMore = false
                    if (page == 1) showNoData.value = true
                    showSnackBar.value = result.message ?: context.getString(R.string.an_error_has_occurred)
                }
                else -> hasMore = false
            }
            // Runs for every outcome, so the next call to getMyBookings is accepted again.
            loading = false
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Puts a date header before the first booking of each day. [currentList] is what the list
     * already shows, so a page continuing the same day adds no second header.
     */
    fun groupByDate(items: List<MyBooking>, currentList: List<Any> = emptyList(), isFavouritePage: Boolean = false): List<Any> {
        // Headers are added only to the returned list; callers must append it after currentList,
        // or the header carried over from currentList is lost.
        val result = mutableListOf<Any>()
        // The last header already shown. Example: currentList is [header A, b1], and items are b2
        // from day A and b3 from day B; the result is [b2, header B, b3].
        var lastHeader: String? = currentList.lastOrNull { it is String } as String?
        for (booking in items) {
            val header = dateHeader(booking.startTime)
            // Headers are compared as formatted day strings, so bookings at different times on the
            // same day share one header.
            if (header != lastHeader) {
                result.add(header)
                lastHeader = header
            }
            result.add(booking)
        }
        return result
    }

    /**
     * Falls back to the text before the first space of startTime when reformatting returns null;
     * for a start time written as a date, a space and a time, that is the date part.
     */
    private fun dateHeader(startTime: String): String =
        StringDateConverter.changeFormat(startTime, StringDateConverter.API_DATE_FORMAT, DATE_HEADER_FORMAT)
            ?: startTime.substringBefore(' ')

    fun getBooking(bookingId: Int) {
        // The overlay shows at once and is cleared whatever the result; a success replaces the
        // booking that observers see.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = coworkingRepository.getBooking(bookingId)) {
                is Result.Success -> _booking.value = result.data
                is Result.Error -> showSnackBar.value = result.message ?: context.getString(R.string.an_error_has_occurred)
                else -> {}
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * A booking can be cancelled while it is pending or confirmed and has not started.
     */
    fun canCancel(booking: MyBooking): Boolean {
        val status = booking.bookingStatus
        if (status != MyBookingStatus.PENDING && status != MyBookingStatus.ACTIVE) return false
        // The start time is read as UTC and converted to the device's time zone before being
        // compared with now.
        val start = StringDateConverter.dateObjFromStrWithTimezones(booking.startTime, StringDateConverter.API_DATE_FORMAT, "UTC", java.util.TimeZone.getDefault().id)
        // A start time that cannot be parsed still allows cancelling; a start exactly equal to now
        // does not, because after is strict.
        return start == null || start.after(java.util.Date())
    }

    fun cancelBooking() {
        // Acts on the booking last loaded by getBooking, and does nothing if none is loaded.
        val booking = _booking.value ?: return
        showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = coworkingRepository.cancelBooking(booking)) {
                is Result.Success -> {
                    // The status is changed on the held object without reloading, and the object
                    // is published again so observers render it as cancelled before the cancelled
                    // event fires.
                    booking.status = MyBookingStatus.CANCELLED.value
                    _booking.value = booking
                    // A one-time event, so a recreated observer does not receive the same outcome
                    // again.
                    _bookingCancelled.value = true
                }
                is Result.Error -> {
                    // Failure is also reported through the event, with false.
                    _bookingCancelled.value = false
                    showSnackBar.value = result.message ?: context.getString(R.string.an_error_has_occurred)
                }
                else -> {}
            }
            showLoadingOverlay.postValue(false)
        }
    }

    companion object {
        /**
         * Pattern for the date headers: weekday, day of month, full month name and year.
         */
        private const val DATE_HEADER_FORMAT = "EEEE, d MMMM yyyy"
    }
}
