/*
 * Opens an attachment with an external viewer and downloads it first when it is not already
 * stored. openAttachment checks for a local file named from the attachment id and type. If the
 * file is present it builds a view intent at once. If not, it signals downloading, checks storage
 * permissions below API 33, and starts an AttachmentDownloadTask. The task fetches the URL into
 * that same file, signals doneDownloading, and then opens the file. The DownloadingInterface
 * passed in receives these progress callbacks.
 */
package mobi.ixtevan.raylibrary;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;

public class AttachmentHandler {

    private final DownloadingInterface downloadingInterface;

    public AttachmentHandler(DownloadingInterface downloadingInterface) {
        this.downloadingInterface = downloadingInterface;
    }

    /**
     * A cached file is opened without any downloading callback. Otherwise downloading() is sent
     * here, and each path below ends with doneDownloading() so the caller's progress state is
     * cleared.
     */
    public void openAttachment(Context context, AttachmentRowItem attachment) {
        if (isAttachmentCached(attachment)) {
            openAttachmentFromCache(context, attachment);
        } else {
            dispatchDownloadingState();
            downloadAndOpenAttachment(context, attachment);
        }
    }

    private void openAttachmentFromCache(Context context, AttachmentRowItem attachment) {
        String filename = getAttachmentFilename(attachment);
        openCachedFile(context, filename);
    }

    /**
     * Resolving the file also creates the attachment directory if it is missing, so this check has
     * that side effect.
     */
    private boolean isAttachmentCached(AttachmentRowItem attachment) {
        return getAttachmentFile(attachment).exists();
    }

    private void downloadAndOpenAttachment(Context context, AttachmentRowItem attachment) {
        String filename = getAttachmentFilename(attachment);

        if (filename.isEmpty()) {
            dispatchDoneDownloadingState();
        } else {
            verifyAttachmentPermissionsEnabled(context, attachment, filename);
        }
    }

    private void dispatchDownloadingState() {
        downloadingInterface.downloading();
    }

    private void dispatchDoneDownloadingState() {
        downloadingInterface.doneDownloading();
    }

    private void verifyAttachmentPermissionsEnabled(Context context, AttachmentRowItem attachment, String filename) {
        final String[] requiredPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // On API 33 and above the storage permissions are not checked at all; below it, a missing
        // grant shows a toast and signals doneDownloading.
        if (Build.VERSION.SDK_INT >= 33 || RayPermissionsUtility.checkIfPermissionsGranted(context, requiredPermissions)) {
            startFileDownload(context, attachment, filename);
        } else {
            dispatchDoneDownloadingState();
            Toast.makeText(context, context.getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
        }
    }

    private void startFileDownload(Context context, AttachmentRowItem attachment, String filename) {
        // THREAD_POOL_EXECUTOR lets downloads run in parallel instead of waiting in the default
        // serial AsyncTask queue.
        new AttachmentDownloadTask(this, context, filename).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, attachment.getUrl());
    }

    /**
     * Creates the whole directory chain on first use, so later file writes have a parent
     * directory.
     */
    private File getFileDir() {
        String directory_path = PathConstants.getAttachmentPath();
        File file = new File(directory_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Cuts at the first "%", then at the first "/". For example "pdf%20v2" becomes "pdf" and
     * "png/thumb" becomes "png".
     */
    private String trimExtension(String ext) {
        if (ext.contains("%")) {
            ext = ext.substring(0, ext.indexOf("%"));
        }
        if (ext.contains("/")) {
            ext = ext.substring(0, ext.indexOf("/"));
        }
        return ext;
    }

    /**
     * Returns everything after the last dot, or the whole string when there is no dot, since
     * lastIndexOf gives -1; isExtensionAvailable guards that case.
     */
    private String getUrlExtension(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }

    private boolean isUrlValid(String url) {
        return !(url == null || url.equals(""));
    }

    private boolean isExtensionAvailable(String url) {
        return url.lastIndexOf(".") != -1;
    }

    private void deleteFile(File file) {
        file.delete();
    }

    private void openIntent(Context context, Intent newIntent) {
        try {
            context.startActivity(newIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_handler_for_this_type_of_file, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The read-URI grant lets the viewer app open the content URI. NEW_TASK allows starting from a
     * context that is not an Activity.
     */
    private Intent createFileIntent(Context context, File attachmentFile) {
        String mineType = getFileMimeType(attachmentFile.getPath());
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.setDataAndType(getUriFromFile(context, attachmentFile), mineType);
        return newIntent;
    }

    private Uri getUriFromFile(Context context, File attachmentFile) {
        // The authority is the package name plus ".provider" and must match a declared
        // FileProvider. getUriForFile throws IllegalArgumentException for files outside its
        // configured paths, and openCachedFile catches that.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", attachmentFile);
    }

    /**
     * The name is built from the id and the subtype of the MIME type. For example id 42 with
     * "application/pdf" gives "42.pdf", and a type with no slash such as "pdf" is used whole. The
     * same name is used for the cache lookup and for the download target.
     */
    private String getAttachmentFilename(AttachmentRowItem attachment) {
        String type = attachment.getFileType();
        if (type.contains("/")) {
            type = attachment.getFileType().split("/")[1];
        }
        return attachment.getId() + "." + type;
    }

    private File getAttachmentFile(AttachmentRowItem attachment) {
        return getAttachmentFile(getAttachmentFilename(attachment));
    }

    private File getAttachmentFile(String filename) {
        File file_dir = getFileDir();
        return new File(file_dir, filename);
    }

    /**
     * Any exception while building the intent deletes the file, so the next openAttachment
     * downloads it again. A missing viewer app is handled inside openIntent with a toast, and the
     * file is kept.
     */
    private void openCachedFile(Context context, String filename) {
        File attachmentFile = getAttachmentFile(filename);
        try {
            openIntent(context, createFileIntent(context, attachmentFile));
        } catch (Exception ex) {
            deleteFile(attachmentFile);
        }
    }

    /**
     * Only resolves the path; the file itself comes into being when doInBackground opens a
     * FileOutputStream on it.
     */
    private File createAttachmentFile(String filename) {
        return getAttachmentFile(filename);
    }

    /**
     * Returns null when the path has no usable extension or MimeTypeMap does not know it. For
     * example ".../42.PDF" gives extension "pdf" and then "application/pdf".
     */
    private String getFileMimeType(String filename) {
        String type;
        String extension = getExtension(filename);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(extension);
        return type;
    }

    private String getExtension(String url) {
        String extension = null;
        if (isUrlValid(url) && isExtensionAvailable(url)) {
            extension = getUrlExtension(url);
            extension = trimExtension(extension).toLowerCase();
        }
        return extension;
    }

    /**
     * Downloads one URL into the named attachment file off the main thread, then reports back
     * through the handler on the main thread.
     */
    public static class AttachmentDownloadTask extends AsyncTask<String, Integer, Boolean> {

        private final AttachmentHandler handler;
        /**
         * Held weakly so a finished Activity passed as context can still be garbage collected
         * during a long download.
         */
        private final WeakReference<Context> context;
        private final String filename;

        public AttachmentDownloadTask(AttachmentHandler handler, Context context, String filename) {
            this.handler = handler;
            this.context = new WeakReference<>(context);
            this.filename = filename;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Sent before the context check, so doneDownloading fires even when the context is
            // gone and nothing is opened.
            handler.dispatchDoneDownloadingState();
            Context ctx = context.get();
            if (ctx == null) {
                return;
            }
            // A null result comes from a non-200 response and false from an exception; both show
            // the failure toast.
            if (success != null && success) {
                handler.openCachedFile(ctx, filename);
            } else {
                Toast.makeText(ctx, ctx.getString(R.string.splash__sync_failed_message), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpURLConnection con = null;
            FileOutputStream out = null;
            InputStream in = null;
            try {
                URL url = new URL(urls[0]);
                con = (HttpURLConnection) url.openConnection();
                // Adds the current session id and the device id as request headers.
                con.addRequestProperty("X-Session", Session.getSession());
                con.addRequestProperty("X-device-uid", MockFooDevice.getUniqueDeviceId(App.mContext));
                con.connect();
                if (isBadConnection(con)) {
                    return null;
                }
                File downloadFile = handler.createAttachmentFile(filename);
                in = con.getInputStream();
                // The whole body is buffered in memory before the output file is opened, so a
                // failure while reading leaves no file behind to be taken as cached.
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] readBuf = new byte[20000];
                int nread;
                while ((nread = bis.read(readBuf, 0, readBuf.length)) != -1) {
                    buf.write(readBuf, 0, nread);
                }
                out = new FileOutputStream(downloadFile);
                out.write(buf.toByteArray());
                return true;
            } catch (Exception ignored) {
            } finally {
                // Closing the raw stream is enough for the BufferedInputStream wrapped around it,
                // since that wrapper holds no other resource.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ignored) {
                }
                if (con != null) {
                    con.disconnect();
                }
            }
            return false;
        }

        /**
         * Only exactly 200 counts as success; for example 206 or 304 is treated as a failure and
         * the method returns null.
         */
        private boolean isBadConnection(HttpURLConnection con) throws IOException {
            return con.getResponseCode() != HttpURLConnection.HTTP_OK;
        }
    }
}
