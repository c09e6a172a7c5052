/*
 * getItemsList picks the list to page through: tags when any are present, otherwise accounts.
 */
package mobi.ixtevan.raylibrary.features.recents.model

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse

/**
 * A page of search results: accounts for a people search, tags for a hashtag search; the list
 * that does not apply stays empty.
 */
open class SearchResponse<T> : PaginationResponse() {
    var accounts: List<AccountWithFollowRequestStatus> = emptyList()
    var tags: List<Tag> = emptyList()

    override fun getItemsList(): List<Any> {
        // A page with no tags and no accounts returns the empty accounts list.
        return if (tags.isNotEmpty()) tags else accounts
    }
}
