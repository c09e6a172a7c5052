/*
 * Wraps one page of blocked users so the shared pagination code can read them through
 * getItemsList.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper

class GetBlockedUsersResponse : PaginationResponse() {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<BlockedUserWrapper>

    override fun getItemsList(): List<BlockedUserWrapper> {
        return items
    }
}
