package mobi.ixtevan.raylibrary.features.recents.api

import mobi.ixtevan.raylibrary.features.recents.model.AccountWithFollowRequestStatus
import mobi.ixtevan.raylibrary.features.recents.model.SearchResponse

/**
 * Accounts whose name matches a people search.
 */
class SearchByUserResponse : SearchResponse<AccountWithFollowRequestStatus>()
