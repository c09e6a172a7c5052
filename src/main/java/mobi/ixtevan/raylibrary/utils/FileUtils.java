/*
 * Stateless helpers around files. One builds the intent for picking a file. One resolves a name
 * inside the external cache directory. One opens a file through the app's FileProvider in
 * whichever app can view its type, and shows an error toast when none can.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;

/**
 * Picking and opening files: the system file picker intent, downloaded files kept in the external
 * cache directory, and opening a file in an app that can view it.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * An intent that lets the user pick any openable file.
     */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The file of that name in the external cache directory (where downloads saved to cache go);
     * null when there is no external cache or no name.
     */
    public static File getFileFromCache(Context context, String fileName) {
        File cacheDir = context.getExternalCacheDir();
        // An empty name would point at the cache directory itself, so it is treated like no name.
        if (cacheDir == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        return new File(cacheDir, fileName);
    }

    /**
     * Opens the file in a viewer app through the app's FileProvider (authority package name +
     * ".provider"); tells the user when no app can open it.
     */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Example: "Report.PDF" gives the extension "PDF", lowercased to "pdf", which maps to
        // "application/pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension != null
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT)) : null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // The viewer app can read the content URI only with this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the type, so the user gets a toast instead of the app
            // crashing.
            Toast.makeText(context, context.getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
