/*
 * Enum with no fields or methods; only the constant names carry meaning.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

/**
 * What a feed search looks for: people (accounts) or hashtags.
 */
enum class SearchQueryType {
    ACCOUNT,
    HASHTAG
}
