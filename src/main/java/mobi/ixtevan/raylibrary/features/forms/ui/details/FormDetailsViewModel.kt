/*
 * Loads one form submission by id into LiveData and can send a new status for it. Progress, the
 * empty state and errors are reported through the loading, no-data and snackbar values it inherits
 * from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.forms.data.FormsRepository
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/** One submission, and (for admins) changing its status. */
@HiltViewModel
class FormDetailsViewModel @Inject constructor(
    private val repository: FormsRepository
) : BaseViewModel() {

    /**
     * Holds the submission from the last successful fetch or status update; a failed call leaves
     * it unchanged.
     */
    private val _submission = MutableLiveData<FormSubmission?>()
    val submission: LiveData<FormSubmission?> = _submission

    fun fetchSubmission(id: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getSubmission(id)
            // Lowered for every outcome, before the result is checked.
            showLoading.value = false
            if (result is Result.Success) {
                _submission.value = result.data
                showNoData.value = false
            } else {
                // Any result other than Success shows the no-data state; only an Error also shows
                // its message, as an empty string when the message is null.
                showNoData.value = true
                if (result is Result.Error) showSnackBar.value = result.message ?: ""
            }
        }
    }

    fun updateStatus(id: Int, status: String) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.updateStatus(id, status)
            showLoading.value = false
            if (result is Result.Success) {
                // The returned submission replaces the shown one, so observers see the new status
                // without a second fetch.
                _submission.value = result.data
                showSnackBarInt.value = R.string.successfully_submitted
            } else {
                showSnackBarInt.value = R.string.error_again
            }
        }
    }
}
