/*
 * Retrofit endpoints for the news list and a single item. Returning Response lets callers see HTTP
 * errors without an exception, and a null search is left out of the query.
 */
package mobi.ixtevan.raylibrary.features.news.api

import mobi.ixtevan.raylibrary.features.news.model.News
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * News of the active domain (the domain id is added by the request interceptor).
 */
interface NewsService {

    @GET("v1/News/Get")
    suspend fun getNews(
        @Query("page") page: Int,
        @Query("value_search") search: String?
    ): Response<NewsResponse>

    @GET("v1/News/GetNewsItem")
    suspend fun getNewsItem(@Query("news_id") newsId: Int): Response<News>
}
