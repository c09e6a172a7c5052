/*
 * Builds the observer for an audio download Single. It writes the response body to disk, hides the
 * loader of the presenter's view, and then either re-runs the view setup or shows a long error
 * toast.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.widget.Toast
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import mobi.ixtevan.raylibrary.R
import okhttp3.ResponseBody

/**
 * Saves a downloaded voice note as downloadingPath + fileName, then lets the presenter's view set
 * itself up again, which now finds the local file and prepares the player.
 */
fun downloadAudioObserver(
    fileName: String,
    presenter: RecordedAudioPresenterImpl,
    downloadingPath: String
): DisposableSingleObserver<ResponseBody> = object : DisposableSingleObserver<ResponseBody>() {

    override fun onSuccess(body: ResponseBody) {
        val view = presenter.view
        val saved = try {
            // The result of mkdirs is ignored, so an existing directory is fine. A directory that
            // cannot be made surfaces as a failure when the output stream is opened.
            File(downloadingPath).mkdirs()
            val file = File(downloadingPath, fileName)
            body.byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            // Any failure while writing deletes the partly written file.
            File(downloadingPath, fileName).delete()
            false
        }
        // The loader is hidden in both outcomes, before the re-setup or the toast.
        view.hideLoader()
        if (saved) {
            view.onAudioDownloaded()
        } else {
            showError(view)
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoader()
        showError(presenter.view)
    }

    private fun showError(view: RecordedAudioContract.View) {
        Toast.makeText(view.context, view.context.getString(R.string.error_again), Toast.LENGTH_LONG).show()
    }
}
