/*
 * Collects the parts of a multipart post. Named text values are kept in a LinkedHashMap in the
 * order they were first set. Upload entries are built once, from the paths given to the
 * constructor.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject;

/**
 * A post sent as multipart form data: text fields by name, and the files to upload, each with its
 * content type guessed from the file name.
 */
public class MultipartPostRequestObject {
    private final LinkedHashMap<String, String> stringFields = new LinkedHashMap<>();
    private final ArrayList<UploadMediaObject> mediaObjects = new ArrayList<>();

    /**
     * Null or empty paths are skipped, and a null list gives no files. Each kept path gets its
     * type from UploadMediaObject's guess.
     */
    public MultipartPostRequestObject(ArrayList<String> filePaths) {
        if (filePaths != null) {
            for (String path : filePaths) {
                if (path != null && !path.isEmpty()) {
                    mediaObjects.add(new UploadMediaObject(path));
                }
            }
        }
    }

    /**
     * A null value is left out of the request.
     */
    public void setStringField(String key, String value) {
        if (value == null) {
            stringFields.remove(key);
        } else {
            // Setting an existing key again replaces its value but keeps the key's original
            // position.
            stringFields.put(key, value);
        }
    }

    public LinkedHashMap<String, String> getStringFields() {
        return stringFields;
    }

    public ArrayList<UploadMediaObject> getMediaObjects() {
        return mediaObjects;
    }
}
