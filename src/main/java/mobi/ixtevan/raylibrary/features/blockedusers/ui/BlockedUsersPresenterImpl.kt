/*
 * Loads pages of blocked users from the repository into the view and unblocks users on request.
 * onViewAttached must run first, because the view is a lateinit field that every other method
 * uses. Starting the view shows the loading state and fetches a page, and reaching the bottom
 * fetches again with the page number read from the base presenter. All work runs as coroutines in
 * one scope, and stopping the view cancels them.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.getSucceeded
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.GetBlockedUsersResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository

class BlockedUsersPresenterImpl @Inject constructor(
    private val repo: BlockUsersRepository
): BlockedUsersContract.Presenter() {

    private lateinit var view: BlockedUsersContract.View
    /**
     * The main dispatcher lets the coroutines call the view directly. SupervisorJob keeps one
     * failed child from cancelling the whole scope.
     */
    private var presenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onViewAttached(view: BlockedUsersContract.View) {
        this.view = view
    }
    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getBlockedUsers()
    }

    override fun onViewStopped() {
        // Cancelling only the children keeps the scope usable, so the next onViewStarted can
        // launch again.
        presenterScope.coroutineContext.cancelChildren()
    }

    override fun onScrolledToBottom() {
        super.onScrolledToBottom()
        getBlockedUsers()
    }

    private fun getBlockedUsers() {
        presenterScope.launch {
            val response = repo.getBlockedUsers(pageNumber)
            // The attached view must also implement PaginationContract.View, or this cast throws.
            val view = view as PaginationContract.View

            // A success passes both the paging data and its items to handleResponse. A failure
            // only ends the loading state.
            if(response.getSucceeded()) {
                handleResponse(
                    view,
                        (response as Result.Success<GetBlockedUsersResponse>).data as PaginationResponse,
                    (response as Result.Success<GetBlockedUsersResponse>).data.getItemsList()
                )
            }
            else {
                view.setLoadingComplete()
            }
        }
    }

    override fun unblockUser(blockedUserId: Int) {
        view.setContentLoading()
        presenterScope.launch {
            val response = repo.unblockUser(blockedUserId)
            if(response.getSucceeded()) {
               // A success whose deleted flag is false is treated like a failed request and shows
               // the same message.
               if((response as Result.Success<UnblockUserResponse>).data.deleted) {
                   view.notifyUserUnblocked(blockedUserId)
               }
                else {
                    view.showMessage(R.string.failed_to_unblock_user)
               }
            }
            else {
                view.showMessage(R.string.failed_to_unblock_user)
            }
            // Loading ends after every outcome, since it runs after both branches.
            view.setLoadingComplete()
        }
    }
}
