/*
 * Wraps the three blocked-user endpoints of BlockUsersService as suspend calls. Each method passes
 * its one argument unchanged to the matching service call inside safeApiCall. The repository keeps
 * no state of its own, so its calls need no particular order.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService
import mobi.ixtevan.raylibrary.features.blockedusers.api.GetBlockedUsersResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse

/**
 * Blocking, unblocking and listing blocked feed users; every call is turned into a Result by
 * safeApiCall.
 */
class BlockUsersRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val service: BlockUsersService
) : BaseRepository(context) {

    suspend fun blockUser(blockUserId: Int): Result<BlockUserResponse> {
        // blockUserId is the user to block, sent as given with no check here.
        return safeApiCall { service.blockUser(blockUserId) }
    }

    suspend fun unblockUser(blockedUserId: Int): Result<UnblockUserResponse> {
        // Note the service method is spelled unBlockUser.
        return safeApiCall { service.unBlockUser(blockedUserId) }
    }

    suspend fun getBlockedUsers(page: Int): Result<GetBlockedUsersResponse> {
        // page goes to the server as is. Which number is the first page is decided by the server,
        // not here.
        return safeApiCall { service.getBlockedUsers(page) }
    }
}
