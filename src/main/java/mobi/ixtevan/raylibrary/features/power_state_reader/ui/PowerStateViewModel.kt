/*
 * getElectricityStatus launches a coroutine that asks the repository once. On success it publishes
 * the status; on failure it shows the error message, but only for a visible refresh. It clears
 * showLoading after every result.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatus
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository

/**
 * Reads the site's current power source for the meter-reading screen.
 */
@HiltViewModel
class PowerStateViewModel @Inject constructor(
    private val repository: PowerStateReaderRepository
) : BaseViewModel() {

    /**
     * Holds nothing until the first success, then holds the last status received.
     */
    private val _electricityStatus = MutableLiveData<ElectricityStatus?>()
    val electricityStatus: LiveData<ElectricityStatus?> = _electricityStatus

    /**
     * isSilent: refresh without the loading indicator (e.g. when the screen comes back); a failed
     * silent refresh keeps the last state.
     */
    fun getElectricityStatus(isSilent: Boolean = false) {
        if (!isSilent) showLoading.value = true
        // viewModelScope runs on the main thread, so the LiveData values can be set directly; it
        // also cancels the call when the view model is cleared.
        viewModelScope.launch {
            // A failure keeps the previous status, and Result cases other than Success and Error
            // change nothing.
            when (val result = repository.fetchPowerStateReaderDetails()) {
                is Result.Success -> _electricityStatus.value = result.data.electricityStatus
                is Result.Error -> if (!isSilent) showToast.value = result.message
                else -> {}
            }
            showLoading.value = false
        }
    }
}
