package mobi.ixtevan.raylibrary.features.recents.model

/**
 * A hashtag found by a tag search: its text and the number of posts that carry it.
 */
typealias Tag = TagFeedSearch
