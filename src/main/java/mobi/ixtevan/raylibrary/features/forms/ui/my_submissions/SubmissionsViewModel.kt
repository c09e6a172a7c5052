/*
 * Loads paged submission lists from FormsRepository and exposes the accumulated pages as LiveData.
 * refresh stores the query (feature id, received flag, admin flag), clears the list and loads page
 * 1. loadNextPage then appends the following pages until the server reports no more or a request
 * fails. A generation counter ties each request to the refresh that started it, so results from an
 * older query are dropped.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.forms.data.FormsRepository
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/**
 * Pages of submissions: the user's own (or the ones sent to them when received), or, for an
 * admin, every submission of the feature.
 */
@HiltViewModel
class SubmissionsViewModel @Inject constructor(
    private val repository: FormsRepository
) : BaseViewModel() {

    private val _submissions = MutableLiveData<List<FormSubmission>>(emptyList())
    val submissions: LiveData<List<FormSubmission>> = _submissions

    private var featureId: String? = null
    private var received = false
    private var isAdmin = false
    private var page = 1
    private var hasMore = true
    private var isLoading = false
    /**
     * Incremented by every refresh. A response whose captured generation differs belongs to an
     * older query and is discarded.
     */
    private var generation = 0

    fun refresh(featureId: String?, received: Boolean, isAdmin: Boolean) {
        this.featureId = featureId
        this.received = received
        this.isAdmin = isAdmin
        generation++
        isLoading = false
        page = 1
        hasMore = true
        _submissions.value = emptyList()
        loadNextPage()
    }

    fun loadNextPage() {
        if (isLoading || !hasMore) return
        isLoading = true
        val requestedPage = page
        val requestGeneration = generation
        // The spinner appears only for a first page; later pages load silently.
        if (requestedPage == 1) showLoading.value = true
        viewModelScope.launch {
            val result = if (isAdmin) {
                repository.getAdminSubmissions(featureId, requestedPage)
            } else {
                repository.getSubmissions(featureId, requestedPage, received)
            }
            // A refresh arrived while this request was running; applying the result would mix the
            // old query into the new list.
            if (requestGeneration != generation) return@launch
            isLoading = false
            showLoading.value = false
            if (result is Result.Success) {
                hasMore = result.data.hasMore
                // The next page follows the server's reported page rather than the requested one.
                page = result.data.currentPage + 1
                // Page 1 replaces the list and later pages are appended. For example, 20 loaded
                // items plus a 20-item page 2 give 40.
                val list = if (requestedPage == 1) result.data.items else (_submissions.value ?: emptyList()) + result.data.items
                _submissions.value = list
                showNoData.value = list.isEmpty()
            } else {
                // Any failure stops paging until the next refresh; items already shown are kept.
                hasMore = false
                showNoData.value = _submissions.value.isNullOrEmpty()
                // Only Result.Error carries a message; a null message shows an empty snackbar.
                if (result is Result.Error) showSnackBar.value = result.message ?: ""
            }
        }
    }
}
