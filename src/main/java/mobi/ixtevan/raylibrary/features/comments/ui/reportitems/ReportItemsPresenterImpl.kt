/*
 * Sends a report through CommentsRepository on an IO coroutine and then switches to the main
 * thread to update the attached view. onViewAttached must run before submitReport. onViewStopped
 * cancels jobs that are still running.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.ixtevan.raylibrary.data.api.apiwrappers.ApiErrorHandler
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract.View

class ReportItemsPresenterImpl @Inject constructor(private val repo: CommentsRepository
) : ReportItemsContract.Presenter {

    lateinit var view: View
    /**
     * cancelChildren leaves this scope's Job active, so reports can still be launched after a
     * stop.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onViewAttached(view: View) {
        this.view = view
    }

    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        scope.coroutineContext.cancelChildren()
    }


    override fun submitReport(postId: Int, commentId: Int?, reason: String) {
        // This runs on the caller's thread before the coroutine starts, so the loader shows at
        // once.
        view.setContentLoading()
        scope.launch {
            try {
                repo.submitReport(postId, commentId, reason)

                withContext(Dispatchers.Main) {
                    view.onReportSuccessful()
                    view.setLoadingComplete()
                }
            } catch (e: Exception) {
                // The failure is turned into an ApiErrorResponse, and its message is shown both as
                // a toast and as a snackbar before the content is shown again.
                val errorResponse: ApiErrorResponse = ApiErrorHandler.getErrorResponse(e)
                withContext(Dispatchers.Main){
                    view.showToast(errorResponse.message)
                    view.showSnack(errorResponse.message)
                    view.setLoadingComplete()
                }
            }
        }
    }
}
