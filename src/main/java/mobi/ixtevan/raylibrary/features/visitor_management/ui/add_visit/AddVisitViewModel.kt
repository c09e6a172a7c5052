/*
 * Holds the state of one new visit across the visit, visitor and vehicle forms. That state is the
 * LiveData lists the sub-forms append to, and two Calendars that the date rows edit in place.
 * submit sends the NewVisit through VisitsRepository and reports back through saved or showToast.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsRepository
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVisit
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVisitor
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import java.util.Calendar

/**
 * View model of the form for a new visit (purpose, category, dates, visitors and vehicles); shared with the
 * visitor and vehicle forms, which add to its lists.
 */
class AddVisitViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never submits never builds the repository.
     */
    private val repository by lazy { VisitsRepository(App.mContext) }

    val visitors = MutableLiveData<List<NewVisitor>>(emptyList())
    val vehicles = MutableLiveData<List<NewVehicle>>(emptyList())

    /** The visit starts at the next full hour and lasts two hours unless the user picks other times. */
    val start: Calendar = Calendar.getInstance().apply {
        // Moves to the next full hour: 09:40 becomes 10:00, and 23:40 becomes 00:00 of the next
        // day.
        add(Calendar.HOUR_OF_DAY, 1)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }
    /**
     * Cloned so that adding two hours moves only end, not start; a 10:00 start gives a 12:00 end.
     */
    val end: Calendar = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 2) }

    val saved = SingleLiveEvent<VisitItem>()

    fun addVisitor(visitor: NewVisitor) {
        // A new list is assigned instead of changing the old one, so observers receive a fresh
        // value and re-render.
        visitors.value = visitors.value.orEmpty() + visitor
    }

    fun addVehicle(vehicle: NewVehicle) {
        vehicles.value = vehicles.value.orEmpty() + vehicle
    }

    fun submit(visit: NewVisit) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared; any
        // result other than Success or Error is ignored.
        viewModelScope.launch {
            when (val result = repository.addVisit(visit)) {
                is Result.Success -> saved.value = result.data
                is Result.Error -> showToast.value = result.message ?: ""
                else -> Unit
            }
        }
    }
}
