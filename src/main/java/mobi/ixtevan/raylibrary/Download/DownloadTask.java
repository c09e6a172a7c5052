/*
 * Downloads one attachment on a background thread, saves it in the app's file folder, records
 * which file belongs to the attachment and then opens it in a viewer app. Each constructor takes
 * the file name from the attachment URL and fixes the target folder. doInBackground fetches the
 * URL passed to execute, with session and device headers, and returns null on success or an error
 * text otherwise. onPostExecute acts only on that null result. openFile and fileExt are static and
 * need only a context and a name, so a stored file can be reopened later without a task.
 */
package mobi.ixtevan.raylibrary.Download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.features.forms.model.Attachment;
import mobi.ixtevan.raylibrary.object.CommentAttachment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class DownloadTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private String fileName;
    private String path;
    private String title;
    private CommentAttachment attachment;
    private FFTextView attachmentNameTextView;

    public DownloadTask(Context context, CommentAttachment attachment, String title, FFTextView attachmentNameTextView) {
        this.context = context;
        this.title = title;

        // The name is the text after the last "=": "…?id=12&name=report.pdf" gives "report.pdf".
        // Without any "=", fileName is not set here.
        if (attachment.getUrl().contains("=")) {
            String[] temp = attachment.getUrl().split("=");
            this.fileName = temp[temp.length - 1];
        }

        this.attachment = attachment;

        //Set File path
        path = PathConstants.getFilePath();
        this.attachmentNameTextView = attachmentNameTextView;
    }

    /**
     * The form attachment is wrapped as a CommentAttachment, so onPostExecute can key the saved
     * name by getID the same way for both attachment kinds.
     */
    public DownloadTask(Context context, Attachment attachment, String title, FFTextView attachmentNameTextView) {
        this.context = context;
        this.title = title;

        if (attachment.getAttachUrl().contains("=")) {
            String[] temp = attachment.getAttachUrl().split("=");
            this.fileName = temp[temp.length - 1];
        }

        this.attachment = new CommentAttachment(attachment);

        //Set File path
        path = PathConstants.getFilePath();
        this.attachmentNameTextView = attachmentNameTextView;
    }

    public static void openFile(Context context, String fileName) {
        if (fileName != null) {


            // Only the last path segment is kept and then joined to the file folder, so
            // "/x/y/report.pdf" opens "<folder>/report.pdf".
            if (fileName.contains("/")) {
                String[] temp = fileName.split("/");
                fileName = temp[temp.length - 1];
            }
            String path = PathConstants.getFilePath();
            path += File.separator + fileName;
            File file = new File(path);

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(fileExt(path));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A FileProvider content URI, together with the read-grant flag below, lets the viewer
            // app read a private file without getting its raw path.
            Uri fileURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.setDataAndType(fileURI, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This runs when no installed app handles the type, which is null if the extension
                // is missing or unknown.
                Toast.makeText(context, R.string.no_handler_for_this_type_of_file, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Canonical paths resolve ".." and links before the compare. The trailing separator stops a
     * sibling folder from passing, so "/files2/a" does not match base "/files".
     */
    private static boolean isInsideFolder(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Example: "doc.PDF%20v2" gives "PDF%20v2", which is cut at "%" to "PDF" and returned as
     * "pdf". The last dot anywhere in the string is used, so "a.b/c" gives "b".
     */
    private static String fileExt(String url) {
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.contains("/")) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();
        }
    }

    @Override
    protected String doInBackground(String... sUrl) {

        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();

            //add header to our connection
            connection.addRequestProperty("X-Session", Session.getSession());
            connection.addRequestProperty("X-device-uid", MockFooDevice.getUniqueDeviceId(App.mContext));
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            //create folder to dir
            File dirFile = new File(PathConstants.getFilePath());
            if (!dirFile.exists())
                dirFile.mkdirs();

            //target file inside the download folder
            File file = new File(dirFile, fileName);
            // This rejects names such as "../x" from the URL that would resolve outside the
            // download folder.
            if (!isInsideFolder(dirFile, file)) {
                return "Invalid file name: " + fileName;
            }


            // download the file
            input = connection.getInputStream();
            // get BufferedInputStream for file management
            BufferedInputStream bInput = new BufferedInputStream(input);

            // The whole body is read into memory in chunks of up to 20000 bytes before the file is
            // opened, so a failed read creates no partial file.
            ByteArrayOutputStream output2 = new ByteArrayOutputStream();
            byte data[] = new byte[20000];
            int buffer_len = 0;
            while ((buffer_len = bInput.read(data, 0, data.length)) != -1) {
                output2.write(data, 0, buffer_len);
            }

            byte[] array = output2.toByteArray();

            output = new FileOutputStream(file);
            output.write(array);
            try {
                output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception text becomes the result; onPostExecute then stores and opens nothing.
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();

        }
        // Null is the success signal that onPostExecute checks.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // A non-null result is an error text, so nothing is recorded or opened.
        if (result != null) {
            return;
        }

        try {

            new SingleMediaScanner(context, new File(path + fileName), null);

            // The mapping from attachment ID to file name is stored in preferences, so the
            // downloaded file can be found again by that ID.
            HashMap<String, String> commentAttachmentPaths = S.prefs.getCommentsAttachmentsPaths();

            commentAttachmentPaths.put(this.attachment.getID(), this.fileName);

            S.prefs.setCommentsAttachmentsPaths(commentAttachmentPaths);

            attachmentNameTextView.setText(this.title);

            // openFile strips everything up to the last "/", so only fileName is used to rebuild
            // the path.
            openFile(context, path + fileName);

        } catch (Exception ex) {
            // Failures in scanning, saving or opening are only printed, and the label keeps its
            // old text if the failure comes before setText.
            ex.printStackTrace();
        }
    }
}
