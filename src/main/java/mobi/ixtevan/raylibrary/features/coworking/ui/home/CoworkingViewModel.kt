/*
 * Drives the coworking home screen. It loads spaces for the current location and category from the
 * repository 10 at a time, and copies the categories and locations carried on each response into
 * their own LiveData. It loads the bookmarked spaces in a separate request. refresh cancels any
 * running page request, resets the paging state and then starts both page 1 and the bookmark
 * fetch. Paging is strictly sequential: pageNumber, hasMore and loading are shared between refresh
 * and fetchNextPage, so at most one page request runs at a time. Bookmark toggles go through the
 * repository and are broadcast through CoworkingEvents.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents

/**
 * Coworking home: the resource categories (shown as tabs), the user's bookmarked spaces, and the
 * paged spaces of the selected category. Changing the category restarts paging.
 */
class CoworkingViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Next page to request. It starts at 1 and advances only after a successful response, so a
     * failed page is never skipped over.
     */
    private var pageNumber = 1
    private var hasMore = true
    /**
     * True while a page request is in flight. fetchNextPage returns early while it is set, so two
     * scroll triggers cannot request the same page twice.
     */
    private var loading = false
    /**
     * Kept so that refresh can cancel a request that is still running; otherwise a late response
     * for the old category could be appended to the new list.
     */
    private var pageJob: Job? = null

    /**
     * Sent as the category filter of every page request. It can only be changed through
     * selectCategory, so every change restarts paging.
     */
    var selectedCategoryId: Int? = null
        private set

    /**
     * Read by both page and bookmark requests. Setting it starts no reload, so callers set it and
     * then call refresh to load again from page 1.
     */
    var locationId: Int? = null

    /**
     * Starts as an empty list rather than null; the isNullOrEmpty check in fetchNextPage treats
     * both the same.
     */
    private val _categories = MutableLiveData<List<CoworkingCategory>>(emptyList())
    val categories: LiveData<List<CoworkingCategory>> get() = _categories

    private val _locations = MutableLiveData<List<CoworkingLocation>>(emptyList())
    val locations: LiveData<List<CoworkingLocation>> get() = _locations

    /**
     * One page of spaces and whether more pages follow; the first page of a category comes with
     * isFirstPage true so the list is replaced rather than appended to.
     */
    data class Page(val items: List<Coworking>, val hasMore: Boolean, val isFirstPage: Boolean)

    /**
     * Null until the first page arrives.
     */
    private val _coworkings = MutableLiveData<Page?>()
    val coworkings: LiveData<Page?> get() = _coworkings

    private val _bookmarks = MutableLiveData<List<Coworking>?>()
    val bookmarks: LiveData<List<Coworking>?> get() = _bookmarks

    fun selectCategory(categoryId: Int?) {
        selectedCategoryId = categoryId
        refresh()
    }

    fun refresh() {
        // A cancelled job never reaches its own loading = false, which is why loading is reset
        // below as well.
        pageJob?.cancel()
        pageNumber = 1
        hasMore = true
        // Without this reset, a page cancelled mid-flight would leave loading true and the guard
        // in fetchNextPage would block the new page 1.
        loading = false
        fetchNextPage()
        fetchBookmarks()
    }

    fun fetchNextPage() {
        // Example: while page 2 is in flight, a second scroll trigger returns here; once a
        // response reports hasMore false, every later call returns here until refresh.
        if (loading || !hasMore) return
        loading = true
        // Captured before launching, so the coroutine requests and reports the page this call
        // claimed even though pageNumber changes afterwards.
        val page = pageNumber
        // Only the first page shows the overlay; later pages load behind the list that is already
        // visible.
        if (page == 1) showLoadingOverlay.value = true
        pageJob = viewModelScope.launch {
            // The fourth argument is null here, while fetchBookmarks passes true in that position
            // and null for the category.
            val result = coworkingRepository.fetchResources(page, locationId, selectedCategoryId, null, 10)
            when (result) {
                is Result.Success -> {
                    val response = result.data as ResourceResponse
                    // If reading items throws, the page is treated as empty instead of failing the
                    // whole result; categories and locations are guarded the same way.
                    val items = runCatching { response.items }.getOrDefault(emptyList())
                    runCatching { response.categories }.getOrNull()?.let { categories ->
                        if (categories.isNotEmpty() || _categories.value.isNullOrEmpty()) _categories.value = categories
                    }
                    runCatching { response.locations }.getOrNull()?.let { _locations.value = it }
                    hasMore = response.hasMore
                    // Example: after page 1 succeeds, the next call requests page 2.
                    pageNumber = page + 1
                    // isFirstPage is true only for page 1, which tells the observer to replace the
                    // list instead of appending to it.
                    _coworkings.value = Page(items, response.hasMore, page == 1)
                    if (page == 1) showNoData.value = items.isEmpty()
                }
                is Result.Error -> {
                    // Any error stops paging until refresh. On page 1 an empty first page clears
                    // the list and the no-data state shows; an error on a later page keeps the
                    // rows already loaded.
                    hasMore = false
                    if (page == 1) {
                        _coworkings.value = Page(emptyList(), false, true)
                        showNoData.value = true
                    }
                    // The server message is used when present, and a generic error string
                    // otherwise.
                    showSnackBar.value = result.message ?: context.getString(R.string.an_error_has_occurred)
                }
                else -> hasMore = false
            }
            // Runs for every outcome, so the next fetchNextPage is allowed again.
            loading = false
            // Cleared even when the overlay was never shown; postValue queues the change rather
            // than setting it immediately.
            showLoadingOverlay.postValue(false)
        }
    }

    fun fetchBookmarks() {
        viewModelScope.launch {
            // Always the first page of at most 10 bookmarks for the current location, with no
            // category. Any failure shows an empty bookmark list rather than keeping an old one.
            when (val result = coworkingRepository.fetchResources(1, locationId, null, true, 10)) {
                is Result.Success -> _bookmarks.value = runCatching { (result.data as ResourceResponse).items }.getOrDefault(emptyList())
                else -> _bookmarks.value = emptyList()
            }
        }
    }

    /**
     * Toggles the bookmark of a space and tells the other open screens about it.
     */
    fun onBookmarkClicked(coworking: Coworking) {
        // The same repository call is made whether the space is being added or removed, so the new
        // state is derived by flipping the old flag only after success. On failure the flag is
        // left unchanged.
        viewModelScope.launch {
            when (coworkingRepository.bookmarkCoworking(coworking)) {
                is Result.Success -> {
                    coworking.isBookmarked = !coworking.isBookmarked
                    if (coworking.isBookmarked) {
                        // A newly bookmarked space is broadcast in full; a removal carries only
                        // its id. The update event fires in both cases.
                        CoworkingEvents.notifyBookmarkAdded(coworking)
                    } else {
                        CoworkingEvents.notifyBookmarkRemoved(coworking.id)
                    }
                    CoworkingEvents.notifyBookmarkUpdated(coworking)
                }
                else -> showToastInt.value = R.string.an_error_has_occurred
            }
        }
    }
}
