/*
 * Receives a downloaded response body as an RxJava single observer, writes it to a file and
 * reports the outcome. onSuccess streams the body to disk through outputResponseBody, then hands
 * the file to onApiSuccess. A failed write or a failed request first notifies the view if it is
 * still reachable, then calls onApiError. Subclasses supply onApiSuccess and may override
 * onApiError.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.BAD_RESPONSE;

import android.text.TextUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;

import okhttp3.ResponseBody;

public abstract class FileDownloadWrapper extends DisposableSingleObserver<ResponseBody> {

    /**
     * A weak reference, so the pending download does not keep the view reachable. If the view has
     * been collected, no error is shown on it.
     */
    private final WeakReference<BaseApiView> viewWeakRef;
    private final String fileName;
    /**
     * outputResponseBody picks the target: saveToPath when it is non-empty, else the external
     * cache dir when saveToCache is set, else the app's external files dir.
     */
    private boolean saveToCache;
    private String saveToPath;

    public FileDownloadWrapper(BaseApiView view, String fileName) {
        this.saveToCache = false;
        this.saveToPath = null;
        viewWeakRef = new WeakReference<>(view);
        this.fileName = fileName;
    }

    /**
     * Only this constructor sets saveToPath and only the next one sets saveToCache, so each leaves
     * the other at its default.
     */
    public FileDownloadWrapper(BaseApiView view, String fileName, String saveToPath) {
        this.saveToCache = false;
        this.saveToPath = null;
        viewWeakRef = new WeakReference<>(view);
        this.fileName = fileName;
        this.saveToPath = saveToPath;
    }

    public FileDownloadWrapper(BaseApiView view, String fileName, boolean saveToCache) {
        this.saveToCache = false;
        this.saveToPath = null;
        viewWeakRef = new WeakReference<>(view);
        this.fileName = fileName;
        this.saveToCache = saveToCache;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        File file = outputResponseBody(responseBody);
        if (file != null) {
            onApiSuccess(file);
        } else {
            // A failed write produces a BAD_RESPONSE with the an_error_has_occurred text.
            // onApiError runs whether or not the view is still there.
            if (viewWeakRef.get() != null) {
                ApiErrorResponse response = new ApiErrorResponse(BAD_RESPONSE,
                        new ApiErrorDialogData(App.mContext.getString(R.string.an_error_has_occurred)));
                viewWeakRef.get().handleApiErrorResponseByType(response);
            }
            onApiError();
        }
    }

    @Override
    public void onError(Throwable e) {
        BaseApiView mainView = viewWeakRef.get();
        ApiErrorResponse response = ApiErrorHandler.getErrorResponse(e);
        // The view is skipped when getErrorResponse returns null, as for a 401, but onApiError
        // still runs.
        if (mainView != null && response != null) {
            mainView.handleApiErrorResponseByType(response);
        }
        onApiError();
    }

    private File outputResponseBody(ResponseBody responseBody) {
        try {
            File file;

            if (!TextUtils.isEmpty(saveToPath)) {
                // Joined by plain string concatenation: "/data/docs/" + "a.pdf" gives
                // "/data/docs/a.pdf", while a path without the trailing separator has the name
                // glued onto its last segment.
                file = new File(saveToPath + fileName);
            } else {
                file = new File(saveToCache ?
                        App.mContext.getExternalCacheDir()
                        : App.mContext.getExternalFilesDir(null),
                        fileName);
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream. An
                // empty body gives an empty file that is still returned.
                byte[] fileReader = new byte[4096];

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return file;
            } catch (IOException e) {
                // A read or write failure returns null, which onSuccess reports as an error.
                return null;
            } finally {
                // Both streams are closed in the finally block. An IOException from close reaches
                // the outer catch and also returns null.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    protected abstract void onApiSuccess(File file);

    /**
     * Does nothing by default and runs after every failure path.
     */
    protected void onApiError() {

    }
}
