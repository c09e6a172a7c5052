/*
 * Loads news from NewsRepository page by page into one growing list, and keeps the banners that
 * come with page 1. refresh clears all paging state, cancels any running load and then calls
 * loadNextPage. loadNextPage is guarded by isLoading and hasMore, so repeated scroll triggers
 * never send a second request while one is running or after the last page. After each success, the
 * next page number comes from the response's currentPage, not from a local counter.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import mobi.ixtevan.raylibrary.features.news.model.News

/**
 * Pages of news and the featured banners; a new search or a refresh starts again at page 1.
 */
@HiltViewModel
class NewsViewModel @Inject constructor(
    private val repository: NewsRepository
) : BaseViewModel() {

    private val _news = MutableLiveData<List<News>>(emptyList())
    val news: LiveData<List<News>> = _news

    private val _banners = MutableLiveData<List<News>>(emptyList())
    val banners: LiveData<List<News>> = _banners

    private var page = 1
    private var hasMore = true
    private var isLoading = false
    private var search: String? = null
    private var loadJob: Job? = null

    /**
     * The default keeps the current search term; passing null explicitly clears it.
     */
    fun refresh(search: String? = this.search) {
        this.search = search
        // The cancelled job returns at its isActive check without touching state, so isLoading
        // must be cleared here or the guard in loadNextPage would stop the new request.
        loadJob?.cancel()
        isLoading = false
        page = 1
        hasMore = true
        // Emptying the list right away clears the screen before page 1 arrives.
        _news.value = emptyList()
        loadNextPage()
    }

    fun loadNextPage() {
        if (isLoading || !hasMore) return
        isLoading = true
        // Captured so the coroutine requests, and later tests, the page as it was at launch, even
        // though page changes when a response arrives.
        val requestedPage = page
        if (requestedPage == 1) showLoading.value = true
        loadJob = viewModelScope.launch {
            val result = repository.getNews(requestedPage, search)
            // A load cancelled by refresh drops its result here, so a stale page cannot overwrite
            // the reset list.
            if (!isActive) return@launch
            isLoading = false
            showLoading.value = false
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    hasMore = response.hasMore
                    // The server's page drives paging: a response with currentPage 3 makes the
                    // next request ask for page 4.
                    page = response.currentPage + 1
                    // Page 1 replaces the list and later pages append to it, for example 20 shown
                    // items plus 20 new ones gives 40.
                    val list = if (requestedPage == 1) response.items else (_news.value ?: emptyList()) + response.items
                    if (requestedPage == 1) _banners.value = response.banners
                    _news.value = list
                    showNoData.value = list.isEmpty()
                }
                is Result.Error -> {
                    // After an error, paging stops until refresh resets hasMore.
                    hasMore = false
                    // The no-data view appears only when nothing was loaded before the error.
                    showNoData.value = _news.value.isNullOrEmpty()
                    showSnackBar.value = result.message ?: ""
                }
                else -> hasMore = false
            }
        }
    }
}
