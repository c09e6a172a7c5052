package mobi.ixtevan.raylibrary.features.visitor_management.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

/**
 * State of the visits screen: the selected tab (upcoming, pending, past) and the visits shown for
 * it. No visits source is available, so every tab starts empty.
 */
class VisitManagementViewModel : BaseViewModel() {

    enum class VisitTab { UPCOMING, PENDING, PAST }

    private val _selectedTab = MutableLiveData(VisitTab.UPCOMING)
    val selectedTab: LiveData<VisitTab> = _selectedTab

    private val _visits = MutableLiveData<List<VisitItem>>(emptyList())
    val visits: LiveData<List<VisitItem>> = _visits

    fun selectTab(tab: VisitTab) {
        _selectedTab.value = tab
        _visits.value = emptyList()
    }
}
