/*
 * Page response for the feed calls; getItemsList hands items to the shared pagination code.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed

/**
 * A page of feed posts. livestreams (posts that are live right now) only come with the first
 * page, so it may be absent: check isLivestreamsInitialized() before reading it.
 */
class GetThreadedPostsResponse : PaginationResponse() {
    /**
     * lateinit, so reading items before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Feed>

    lateinit var livestreams: List<Feed>

    fun isLivestreamsInitialized(): Boolean = this::livestreams.isInitialized

    override fun getItemsList(): List<Feed> {
        return items
    }
}
