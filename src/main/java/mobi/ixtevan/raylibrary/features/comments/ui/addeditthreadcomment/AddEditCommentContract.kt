/*
 * Links the add / edit comment presenter and its view. The view calls addComment or editComment
 * and shows the loader meanwhile. The saved Comment comes back through onCommentAdded or
 * onCommentEdited.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import android.content.Context
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.comments.model.Comment

/**
 * Contract of the add / edit comment screen (text and an optional voice note).
 */
interface AddEditCommentContract {
    interface Presenter : BasePresenter<View> {
        /**
         * The audio path and duration are nullable, for a comment without a voice note.
         */
        fun addComment(itemId: Int, parentId: Int, comment: String, audioFilePath: String?, audioDuration: Int?)

        /**
         * Takes the whole original Comment rather than its id.
         */
        fun editComment(
            originalComment: Comment,
            commentContent: String,
            newAudioFilePath: String?,
            audioDurationInSeconds: Int?
        )
    }

    interface View : BaseApiView {
        fun showLoader()
        fun hideLoader()
        fun onCommentAdded(comment: Comment)
        /**
         * Receives the Comment the server returned, not the one that was sent.
         */
        fun onCommentEdited(editedComment: Comment)

        /** The screen's context, used to rename a recorded audio file once the server named it. */
        fun requireContext(): Context
    }
}
