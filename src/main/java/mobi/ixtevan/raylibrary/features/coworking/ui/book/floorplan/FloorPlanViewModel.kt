/*
 * Fetches a resource's dynamic floor plan through the repository on viewModelScope and exposes the
 * body text as LiveData. It shows the base class's loading overlay for the duration of the
 * request.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository

/**
 * Loads the dynamic floor plan of a resource for a period; the plan arrives as markup (svg/html)
 * that the floor plan screen shows in a web view. A failed load posts null.
 */
class FloorPlanViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    private val _svgString = MutableLiveData<String?>()
    val svgString: LiveData<String?> get() = _svgString

    fun getDynamicFloorPlan(resourceId: Int, startDate: String?, endDate: String?) {
        // This value is set synchronously, so the method must be called on the main thread.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            when (val result = coworkingRepository.fetchDynamicFloorPlan(resourceId, startDate, endDate)) {
                is Result.Success -> {
                    // The body is read off the main thread and closed by use once it has been
                    // read.
                    val text = withContext(Dispatchers.IO) { result.data.use { it.string() } }
                    _svgString.value = text
                }
                is Result.Error -> {
                    // Null on failure replaces any plan left from an earlier load.
                    _svgString.value = null
                    showSnackBar.postValue(result.message)
                }
                else -> _svgString.value = null
            }
            // Runs after every branch, so each finished request hides the overlay.
            showLoadingOverlay.postValue(false)
        }
    }
}
