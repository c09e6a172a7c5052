package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.features.recents.model.SearchResponse
import mobi.ixtevan.raylibrary.features.recents.model.Tag

/**
 * Hashtags that match a tag search, each with its post count.
 */
class SearchByTagResponse : SearchResponse<Tag>()
