/*
 * Keeps the shared state and file helpers for voice recordings, which live in a VoiceRecords
 * folder under the app's files directory. currentPlayingPresenter is the single shared slot that
 * presenters use to pause each other. The other helpers build that path, create the folder, rename
 * a local recording to its server name, and delete a comment's recording.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.content.Context
import java.io.File
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.features.comments.model.Comment

object RecordedAudioUtils {
    const val MAX_RECORDING_DURATION_SECONDS = 60L

    /**
     * Set by a presenter when it starts playing and cleared in its onDestroy; read to pause the
     * previous presenter.
     */
    var currentPlayingPresenter: RecordedAudioContract.Presenter? = null

    fun getVoiceRecordsDirectory(context: Context): String {
        // The trailing slash lets callers append a file name directly, as in directory + fileName.
        return context.filesDir.absolutePath + "/VoiceRecords" + "/"
    }

    fun validateVoiceRecordsDir(context: Context) {
        val voiceRecordsDir = File(getVoiceRecordsDirectory(context))
        if (!voiceRecordsDir.exists()) {
            voiceRecordsDir.mkdirs()
        }
    }

    fun renameLocalAudioFileToFileNameFromServer(context: Context, localFilePath: String, nameFromServer: String) {
        val localAudioFile = File(localFilePath)
        val newAudioFile = File(getVoiceRecordsDirectory(context), nameFromServer)
        if (localAudioFile.exists()) {
            // The recording moves into the voice records folder under the server's name; if the
            // source file is missing, nothing happens.
            localAudioFile.renameTo(newAudioFile)
        }
    }

    /**
     * Deletes an audio file from local storage, associated with a [Comment] entity
     * searching it first by matching the filename, and then by matching the local file path.
     */
    fun deleteAudioFromLocalStorageForComment(comment: Comment) {
        comment.audio?.let {
            if (!it.fileName.isNullOrEmpty()) {
                val audioFilePath = getVoiceRecordsDirectory(App.mContext) + it.fileName
                val audioFile = File(audioFilePath)

                if (audioFile.exists()) {
                    audioFile.delete()
                    // Returning here skips the localFilePath lookup once the name-based file has
                    // been deleted.
                    return
                }
            }

            if (!it.localFilePath.isNullOrEmpty()) {
                val localAudioFile = File(it.localFilePath ?: "")
                if (localAudioFile.exists()) {
                    localAudioFile.delete()
                }
            }
        }
    }
}
