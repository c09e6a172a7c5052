/*
 * One page of news; getItemsList exposes items to the shared pagination code, and banners stay
 * empty when absent.
 */
package mobi.ixtevan.raylibrary.features.news.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.news.model.News

/**
 * A page of news; banners (the featured news shown on top) come with the first page.
 */
class NewsResponse : PaginationResponse() {
    var items: List<News> = emptyList()
    var banners: List<News> = emptyList()

    override fun getItemsList(): List<News> = items
}
