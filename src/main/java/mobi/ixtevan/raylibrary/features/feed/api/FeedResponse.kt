package mobi.ixtevan.raylibrary.features.feed.api

import mobi.ixtevan.raylibrary.data.api.model.feed.Feed

/**
 * The post created or edited by PostFeed / EditFeed.
 */
data class FeedResponse(
    val feedItem: Feed? = null
)
