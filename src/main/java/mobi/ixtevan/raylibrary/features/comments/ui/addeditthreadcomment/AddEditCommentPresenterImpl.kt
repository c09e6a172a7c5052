/*
 * Runs the add and edit requests for a single comment and reports the outcome to the attached
 * view. Both requests follow the same path: show the loader, subscribe to the repository call
 * through a SingleApiWrapper, and keep the subscription in the shared CompositeDisposable. On
 * success, the returned comment gets the current user's profile as author if it has none, and its
 * audio is linked to the local recording before it goes back to the view. onViewAttached must run
 * before either request, because both use the view.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.common.model.PostedBy
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.utils.S

class AddEditCommentPresenterImpl @Inject constructor(
  private val repo: CommentsRepository,
  private val disposable: CompositeDisposable
) : AddEditCommentContract.Presenter {

  /**
   * As a lateinit property, this throws UninitializedPropertyAccessException if addComment,
   * editComment or fixAudioFileObject runs before onViewAttached.
   */
  private lateinit var view: AddEditCommentContract.View

  override fun onViewAttached(view: AddEditCommentContract.View) {
    this.view = view
  }

  override fun onViewStarted() {

  }

  override fun onViewStopped() {
    // Clearing the composite cancels pending requests but still lets later adds subscribe, so a
    // request started after stop runs normally.
    disposable.clear()
  }

  /**
   * audioFilePath and audioDuration are passed to the repository unchanged and may both be null
   * for a text-only comment.
   */
  override fun addComment(itemId: Int, parentId: Int, comment: String, audioFilePath: String?, audioDuration: Int?) {
    view.showLoader()
    disposable.add(
      repo.addComment(itemId, parentId, comment, audioFilePath, audioDuration).subscribeWith(object : SingleApiWrapper<Comment>(view) {
        override fun onApiSuccess(comment: Comment) {
          view.hideLoader()

          // when the comment comes back without an author, use the current user's profile
          if (comment.postedBy == null) {
            val profile = S.prefs.getUserProfile().profile
            comment.postedBy =
              PostedBy(
                userId = profile.userId,
                fname = profile.fname,
                lname = profile.lname,
                image = profile.image,
                fullname = profile.fullname,
                about = profile.about)
          }

          // The original local path is passed here, so a newly recorded file is renamed or
          // attached after the server responds.
          fixAudioFileObject(audioFilePath, comment)

          view.onCommentAdded(comment)
        }

        override fun onApiError() {
          // The loader is hidden after the wrapper's own error handling runs, on both success and
          // error.
          super.onApiError()
          view.hideLoader()
        }
      })
    )
  }

  override fun editComment(
    originalComment: Comment,
    commentContent: String,
    newAudioFilePath: String?,
    audioDurationInSeconds: Int?
  ) {
    view.showLoader()
    // keep the existing audio unless a different file was recorded or the audio was removed
    var commentAudio: PostAudio? = originalComment.audio
    var newCommentAudioPath: String? = null
    var newCommentAudioDuration: Int? = null

    // Example: with an original localFilePath of "/rec/A.m4a" and a new path of "/rec/a.M4A", the
    // paths match ignoring case, so the existing audio is sent and no new file is sent. A null or
    // empty path counts as removing the audio.
    if (!newAudioFilePath.isNullOrEmpty()) {
      if (!newAudioFilePath.equals(originalComment.audio?.localFilePath, ignoreCase = true)) {
        commentAudio = null
        newCommentAudioPath = newAudioFilePath
        newCommentAudioDuration = audioDurationInSeconds
      }
    } else {
      commentAudio = null
    }

    // The repository takes the item id as a String and the comment id as an Int. The server
    // receives either the kept PostAudio or a new path with its duration, never both.
    disposable.add(
        repo.editComment(
            originalComment.itemId.toString(),
            originalComment.id.toInt(),
            commentContent,
            commentAudio,
            newCommentAudioPath,
            newCommentAudioDuration
          )
          .subscribeWith(object : SingleApiWrapper<Comment>(view) {
          override fun onApiSuccess(comment: Comment) {
            view.hideLoader()

            // when the comment comes back without an author, use the current user's profile
            if (comment.postedBy == null) {
              val profile = S.prefs.getUserProfile().profile
              comment.postedBy =
                  PostedBy(
                    userId = profile.userId,
                    fname = profile.fname,
                    lname = profile.lname,
                    image = profile.image,
                    fullname = profile.fullname,
                    about = profile.about)
            }

            // This passes the path supplied to the edit, even when it matched the existing audio.
            // A null path leaves the returned audio as it is.
            fixAudioFileObject(newAudioFilePath, comment)

            view.onCommentEdited(comment)
          }

          override fun onApiError() {
            super.onApiError()
            view.hideLoader()
          }
        })
    )
  }

  /**
   * Does nothing when audioFilePath is null. If the server returned an audio file name, the local
   * recording is renamed to that name using the view's context. Otherwise the comment gets a
   * PostAudio that holds only the local path.
   */
  private fun fixAudioFileObject(audioFilePath: String?, comment: Comment) {
    if (audioFilePath != null ) {
      if(comment.audio != null && comment.audio?.fileName != null) {
        RecordedAudioUtils.renameLocalAudioFileToFileNameFromServer(view.requireContext(), audioFilePath, comment.audio!!.fileName!!)
      }
      else{
        comment.audio = PostAudio(
          localFilePath = audioFilePath
        )
      }
    }
  }
}
