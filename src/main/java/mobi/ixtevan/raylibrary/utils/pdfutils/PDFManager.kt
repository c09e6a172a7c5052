/*
 * Fetches PDF bytes with OkHttp on a shared thread pool and passes them to the PDFView on the main
 * thread. beforeLoad runs on the calling thread. Then either afterSuccess or afterError follows,
 * called from the PDFView loader or from a failed fetch.
 */
package mobi.ixtevan.raylibrary.utils.pdfutils

import android.os.Handler
import android.os.Looper
import com.github.barteksc.pdfviewer.PDFView
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a PDF and shows it in a PDFView. beforeLoad runs at once; afterSuccess once the
 * document is shown; afterError if the download or the rendering fails. Callbacks run on the main
 * thread.
 */
class PDFManager(private val pdfView: PDFView) {

    fun fetchPDF(
        url: String,
        beforeLoad: () -> Unit = {},
        afterSuccess: () -> Unit = {},
        afterError: () -> Unit = {}
    ) {
        beforeLoad()
        executor.execute {
            // A network error, a non-2xx status and a missing body all become null, which leads to
            // afterError with no detail.
            val bytes = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.bytes() else null
                }
            } catch (e: Exception) {
                null
            }
            // The PDFView is only touched from this main-thread post, never from the worker.
            mainHandler.post {
                if (bytes == null) {
                    afterError()
                } else {
                    pdfView.fromBytes(bytes)
                        .onLoad { afterSuccess() }
                        .onError { afterError() }
                        .load()
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every PDFManager, so all downloads use one client and one pool.
         */
        private val executor = Executors.newCachedThreadPool()
        private val client = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
