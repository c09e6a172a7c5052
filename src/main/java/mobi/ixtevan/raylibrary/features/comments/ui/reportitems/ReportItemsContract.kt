/*
 * Links the report presenter and its view. submitReport carries a post id, an optional comment id
 * and the reason. The view marks loading and completion, hears onReportSuccessful, and gets
 * default toast and snackbar helpers.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import android.content.Context
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

/**
 * Contract of the report screen: the user picks or writes a reason for reporting a post or a
 * comment.
 */
interface ReportItemsContract {
    interface Presenter : BasePresenter<View> {
        /**
         * commentId is null when the post itself is reported rather than a comment.
         */
        fun submitReport(postId: Int, commentId: Int?, reason: String)
    }

    interface View : BaseApiView {
        fun setContentLoading()
        fun setLoadingComplete()
        fun onReportSuccessful()

        /**
         * These match Fragment's getContext() and getView(), so a fragment implementing View
         * already provides them.
         */
        fun getContext(): Context?
        fun getView(): android.view.View?

        fun showToast(message: String?) {
            // Shows nothing without a context, or for a null or empty message. showSnack follows
            // the same rule with the view.
            val context = getContext() ?: return
            if (!message.isNullOrEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        fun showSnack(message: String?) {
            val view = getView() ?: return
            if (!message.isNullOrEmpty()) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
