/*
 * Fetches one news item from NewsRepository and publishes it through news. It also sets the
 * loading, no-data and snack bar state inherited from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import mobi.ixtevan.raylibrary.features.news.model.News

/** Loads one news item. */
@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    private val repository: NewsRepository
) : BaseViewModel() {

    /**
     * Stays null until an item loads.
     */
    private val _news = MutableLiveData<News?>()
    val news: LiveData<News?> = _news

    /**
     * Earlier requests are not cancelled, so whichever response arrives last sets news.
     */
    fun fetchNews(newsId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getNewsItem(newsId)
            showLoading.value = false
            // Any result other than success shows no data; only an Error also shows its message,
            // or an empty one when the message is null.
            if (result is Result.Success) {
                _news.value = result.data
                showNoData.value = false
            } else {
                showNoData.value = true
                if (result is Result.Error) showSnackBar.value = result.message ?: ""
            }
        }
    }
}
