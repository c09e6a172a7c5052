/*
 * Loads bookmarked coworkings a page at a time and removes a bookmark when one is clicked,
 * publishing results through LiveData. getBookmarks shows the loading overlay and fetches the
 * current page. A success publishes the items with a has-more flag and advances the page, while an
 * error publishes null and a toast. Either way it hides the overlay and recomputes the no-data
 * flag. onBookmarkClicked calls the repository and, only on success, updates the item, reports its
 * id and broadcasts the change through CoworkingEvents.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents

class BookmarksViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Starts at 1 and advances only after a successful fetch, so a failed call asks for the same
     * page again.
     */
    var pageNumber = 1

    /**
     * Starts as an empty list with no more pages, so observers see an empty state before the first
     * fetch.
     */
    private val _myBookmarks = MutableLiveData<Pair<List<Coworking>, Boolean>?>().apply {
        value = Pair(emptyList(), false)
    }
    val myBookmarks: LiveData<Pair<List<Coworking>, Boolean>?> = _myBookmarks

    private val _bookmarkRemoved = MutableLiveData<Int>()
    val bookmarkRemoved: LiveData<Int> = _bookmarkRemoved

    fun getBookmarks(locationId: Int?) {
        showLoadingOverlay.value = true

        viewModelScope.launch {
            val result = coworkingRepository.fetchBookmarks(pageNumber, locationId)

            if (result is Result.Success) {
                val bookmarksAndHashMore = result.data as ResourceResponse

                // Each success replaces the value with just the newest page: after page 1, the
                // next call publishes only page 2's items.
                _myBookmarks.value = Pair(bookmarksAndHashMore.items, bookmarksAndHashMore.hasMore)
                pageNumber++

            } else if (result is Result.Error) {

                // Null rather than an empty list marks a failed fetch.
                _myBookmarks.value = null
                showToastInt.value = R.string.an_error_has_occurred
            }

            showLoadingOverlay.postValue(false)
            invalidateShowNoData()
        }
    }

    private fun invalidateShowNoData() {
        // True when the last fetch failed (null) or returned no items.
        showNoData.postValue(_myBookmarks.value == null || _myBookmarks.value?.first?.isEmpty() != false)
    }

    fun onBookmarkClicked(coworking: Coworking) {
        viewModelScope.launch {

            when (val result = coworkingRepository.bookmarkCoworking(coworking)) {
                is Result.Success -> {
                    // The flag is cleared only after the repository succeeds, so a failed call
                    // leaves the item bookmarked.
                    coworking.isBookmarked = false

                    _bookmarkRemoved.postValue(coworking.id)

                    CoworkingEvents.notifyBookmarkUpdated(coworking)
                    CoworkingEvents.notifyBookmarkRemoved(coworking.id)
                }
                is Result.Error -> showToastInt.value = R.string.an_error_has_occurred
                else -> {}
            }
        }
    }
}
