/*
 * Holds the selected visits tab and its list. selectTab records the tab, empties the list and
 * loads that tab's visits through VisitsRepository, then publishes them or a snackbar message.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsRepository
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

/**
 * State of the visits screen: the selected tab (upcoming, pending, past) and the visits the server
 * gives for it (the user's, or the domain's for an admin).
 */
class VisitManagementViewModel : BaseViewModel() {

    enum class VisitTab { UPCOMING, PENDING, PAST }

    /**
     * Created on first load, from the application context.
     */
    private val repository by lazy { VisitsRepository(App.mContext) }
    var isAdmin = false

    private val _selectedTab = MutableLiveData(VisitTab.UPCOMING)
    val selectedTab: LiveData<VisitTab> = _selectedTab

    private val _visits = MutableLiveData<List<VisitItem>>(emptyList())
    val visits: LiveData<List<VisitItem>> = _visits

    fun selectTab(tab: VisitTab) {
        _selectedTab.value = tab
        _visits.value = emptyList()
        viewModelScope.launch {
            // The tab name in lowercase is the query value, so PAST becomes past.
            val result = repository.getVisits(tab.name.lowercase(), isAdmin)
            // Drops the result if another tab was chosen while this one loaded, so a slow response
            // cannot overwrite the newer tab's list.
            if (_selectedTab.value != tab) return@launch
            if (result is Result.Success) _visits.value = result.data.items
            else if (result is Result.Error) showSnackBar.value = result.message ?: ""
        }
    }
}
