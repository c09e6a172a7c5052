/*
 * Holds one page of comments for the pagination base class; reading items before it is assigned
 * throws.
 */
package mobi.ixtevan.raylibrary.features.comments.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment

class GetCommentsResponse : PaginationResponse() {
    lateinit var items: List<Comment>

    override fun getItemsList(): List<Comment> {
        return items
    }
}
