/*
 * Builds the app's storage folder paths: each public getter appends a fixed folder name to a base
 * directory that is looked up from the application context on every call. None of these methods
 * creates the folder, so a caller writing there needs to create it first.
 */
package mobi.ixtevan.raylibrary.constant;

import android.content.Context;

import java.io.File;

import mobi.ixtevan.raylibrary.App;

/**
 * Folders where the app keeps the files it downloads, captures or picks. They live in the app's
 * external files directory (the internal files directory when no external storage is mounted), so
 * no storage permission is needed. Paths have no trailing separator.
 */
public final class PathConstants {
    private static final String FILES_FOLDER = "Files";
    private static final String IMAGES_FOLDER = "Images";
    private static final String VIDEOS_FOLDER = "Videos";
    private static final String ATTACHMENTS_FOLDER = "Attachments";

    private PathConstants() {
    }

    private static String getBasePath() {
        // App.mContext must be set before any getter runs; otherwise the next line throws a
        // NullPointerException.
        Context context = App.mContext;
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath();
    }

    private static String getFolder(String name) {
        // For example, a base of ".../files" with name "Images" gives ".../files/Images".
        return getBasePath() + File.separator + name;
    }

    public static String getFilePath() {
        return getFolder(FILES_FOLDER);
    }

    public static String getImagePath() {
        return getFolder(IMAGES_FOLDER);
    }

    public static String getVideoPath() {
        return getFolder(VIDEOS_FOLDER);
    }

    public static String getAttachmentPath() {
        return getFolder(ATTACHMENTS_FOLDER);
    }
}
