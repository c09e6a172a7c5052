/*
 * Page response for getUpvotes; getItemsList passes items, which starts empty, to the shared
 * pagination code.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike

/**
 * A page of the users who liked a post.
 */
class GetUpvotesResponse : PaginationResponse() {
    var items: List<FeedLike> = emptyList()

    override fun getItemsList(): List<FeedLike> {
        return items
    }
}
