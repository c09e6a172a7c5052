/*
 * Pairs a file path with the content type used when it is uploaded. When no type is given, the
 * type is guessed from the file name.
 */
package mobi.ixtevan.raylibrary.data.api.model.common;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

/**
 * A local file to upload and its content type, e.g. "image/jpeg"; an unknown type is sent as
 * "application/octet-stream".
 */
public class UploadMediaObject {
    private final String filepath;
    private final String type;

    public UploadMediaObject(String filepath) {
        this(filepath, guessType(filepath));
    }

    public UploadMediaObject(String filepath, String type) {
        this.filepath = filepath;
        this.type = type;
    }

    /**
     * Tries Android's MimeTypeMap on the lower-cased extension first, then the JDK's name-based
     * guess, then the fallback. E.g. "photo.JPG" gives extension "JPG", which is lowered to "jpg"
     * and maps to "image/jpeg".
     */
    private static String guessType(String filepath) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filepath);
        if (extension != null && !extension.isEmpty()) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(filepath);
        }
        return type != null ? type : "application/octet-stream";
    }

    public String getFilepath() {
        return filepath;
    }

    public String getType() {
        return type;
    }
}
