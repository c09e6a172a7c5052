/*
 * Fetches the categories of a feature from FormsRepository and publishes them as LiveData. It also
 * drives the loading, no-data and snackbar values from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.forms.data.FormsRepository
import mobi.ixtevan.raylibrary.features.forms.model.FormCategory

/** The categories (and their forms) of a forms feature. */
@HiltViewModel
class FormsCategoryViewModel @Inject constructor(
    private val repository: FormsRepository
) : BaseViewModel() {

    private val _categories = MutableLiveData<List<FormCategory>>()
    val categories: LiveData<List<FormCategory>> = _categories

    /**
     * featureId may be null and is passed to the repository unchanged.
     */
    fun fetchCategories(featureId: String?) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getCategories(featureId)
            showLoading.value = false
            if (result is Result.Success) {
                _categories.value = result.data.items
                // A successful but empty list still counts as no data.
                showNoData.value = result.data.items.isEmpty()
            } else {
                // A failure clears the list, so the screen never shows categories from an earlier
                // fetch next to the no-data state.
                _categories.value = emptyList()
                showNoData.value = true
                if (result is Result.Error) showSnackBar.value = result.message ?: ""
            }
        }
    }
}
