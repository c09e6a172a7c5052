/*
 * Backs the submit screen. loadForm works out which form to show, fetches it and publishes it in
 * form. submit sends the answers and reports the saved submission through submitted. Both set
 * showLoading for the length of their requests and report failures through the base class's
 * showNoData and showSnackBar.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.forms.data.FormsRepository
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/**
 * The form to fill (by id, or the only form of a one-form feature) and its submission.
 */
@HiltViewModel
class SubmitFormViewModel @Inject constructor(
    private val repository: FormsRepository
) : BaseViewModel() {

    private val _form = MutableLiveData<Form?>()
    val form: LiveData<Form?> = _form

    /**
     * Set only on a successful submission; the fragment opens the success screen from it.
     */
    val submitted = SingleLiveEvent<FormSubmission>()

    fun loadForm(featureId: String?, formId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            var id = formId
            // Example: formId -1 with categories [c1 with no forms, c2 with forms 7 and 9] gives
            // id 7; a failed category request or no forms at all leaves the id at or below 0.
            if (id <= 0) {
                // One-form feature: its form is the first form of its categories.
                val categories = repository.getCategories(featureId)
                if (categories is Result.Success) {
                    id = categories.data.items.flatMap { it.forms.orEmpty() }.firstOrNull()?.id ?: -1
                }
            }
            // With no usable id no request is made, so the screen shows no data and no snackbar.
            val result = if (id > 0) repository.getForm(id) else null
            showLoading.value = false
            if (result is Result.Success) {
                _form.value = result.data
                showNoData.value = false
            } else {
                _form.value = null
                showNoData.value = true
                // An error without a message still posts an empty string.
                if (result is Result.Error) showSnackBar.value = result.message ?: ""
            }
        }
    }

    fun submit(featureId: String?, formId: Int, values: Map<Int, String>) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.submit(featureId, formId, values)
            showLoading.value = false
            when (result) {
                is Result.Success -> submitted.value = result.data
                is Result.Error -> showSnackBar.value = result.message ?: ""
                else -> {}
            }
        }
    }
}
