/*
 * Turns a content uri picked in ProofsOfPaymentFragment into an uploaded proof. The file is copied
 * into the app cache on the IO dispatcher, and the cached path goes to
 * InvoicesRepository.uploadPaymentProof. The outcome is reported through the base view model's
 * loading overlay, toast and snackbar LiveData, or through uploaded on success.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument

/**
 * Uploads a proof of payment (a picked file) for an invoice; the stored document is posted once.
 */
class ProofsOfPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val invoicesRepository: InvoicesRepository
) : BaseViewModel() {

    /**
     * A SingleLiveEvent, so each stored document reaches the fragment as one event.
     */
    private val _uploaded = SingleLiveEvent<InvoiceDocument>()
    val uploaded: LiveData<InvoiceDocument> get() = _uploaded

    /**
     * The overlay turns on before the copy starts and is cleared after either outcome. A failed
     * copy shows the generic error toast without calling the repository.
     */
    fun uploadProof(invoiceId: Int, uri: Uri) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val path = withContext(Dispatchers.IO) { copyToCache(uri) }
            if (path == null) {
                showToastInt.value = R.string.an_error_has_occurred
            } else {
                uploadProof(invoiceId, path)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Success publishes the stored document. An error shows its own message, or the generic one
     * when it has none. Any other Result changes nothing.
     */
    suspend fun uploadProof(invoiceId: Int, filePath: String) {
        when (val result = invoicesRepository.uploadPaymentProof(invoiceId, filePath)) {
            is Result.Success -> _uploaded.value = result.data
            is Result.Error -> showSnackBar.value = result.message ?: context.getString(R.string.an_error_has_occurred)
            else -> {}
        }
    }

    private fun copyToCache(uri: Uri): String? {
        return try {
            // The file is named after the text following the last slash of the uri's last path
            // segment; for example, a segment docs/scan.pdf gives scan.pdf. A missing or blank
            // name becomes proof, and a cache file of the same name is overwritten.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "proof"
            val file = File(context.cacheDir, name)
            // If the resolver opens no stream, or any exception occurs while copying, this returns
            // null, which uploadProof reports as an error.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { output -> stream.copyTo(output) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
