/*
 * Fetches news through NewsService and wraps each call in the base repository's safeApiCall, so
 * callers get a Result instead of a Retrofit response.
 */
package mobi.ixtevan.raylibrary.features.news.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.api.NewsResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsService
import mobi.ixtevan.raylibrary.features.news.model.News
import retrofit2.Retrofit

class NewsRepository @Inject constructor(
    @ApplicationContext context: Context,
    retrofit: Retrofit
) : BaseRepository(context) {

    /**
     * Retrofit builds the service once per repository; both calls reuse it.
     */
    private val service: NewsService = retrofit.create(NewsService::class.java)

    /**
     * page and search pass straight into the query.
     */
    suspend fun getNews(page: Int, search: String?): Result<NewsResponse> =
        safeApiCall { service.getNews(page, search) }

    suspend fun getNewsItem(newsId: Int): Result<News> =
        safeApiCall { service.getNewsItem(newsId) }
}
