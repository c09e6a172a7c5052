/*
 * Holds one search result: display text, an optional image and info, and its SearchQueryType.
 */
package mobi.ixtevan.raylibrary.features.recents.model

import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.SearchQueryType

data class SearchItem constructor(
    val displayText: String,
    val image: String?,
    val info: String?,
    val type: SearchQueryType)
