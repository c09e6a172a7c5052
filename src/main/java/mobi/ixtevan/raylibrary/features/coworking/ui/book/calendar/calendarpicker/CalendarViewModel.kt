/*
 * Exposes the calendar's selection as read-only LiveData backed by private mutable values, which
 * only setRange and clear change.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * Holds the days picked in the booking calendar while it is open: the first day, and the last day
 * of a range (equal to the first day when a single day is picked).
 */
class CalendarViewModel : BaseViewModel() {

    private val _startDate = MutableLiveData<Date?>()
    val startDate: LiveData<Date?> get() = _startDate

    private val _endDate = MutableLiveData<Date?>()
    val endDate: LiveData<Date?> get() = _endDate

    fun setRange(start: Date?, end: Date?) {
        // Start is set before end, and setValue notifies active observers at once, so a start
        // observer runs while end still holds its old value.
        _startDate.value = start
        _endDate.value = end
    }

    /**
     * Both null means nothing is selected.
     */
    fun clear() = setRange(null, null)
}
