/*
 * A Serializable copy of a reply's update object, read field by field in the constructor; the
 * object must not be null.
 */
package mobi.ixtevan.http.json.meta;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

/**
 * meta.update of a reply: the text and buttons of the update prompt, and the link to open (the
 * store page when empty).
 */
public class Update implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String message;
    public String ok;
    public String cancel;
    public String url;

    public Update(JSONObject update) {
        title = update.optString("title");
        message = update.optString("message");
        ok = update.optString("ok");
        // Null only when the key is absent, so callers can tell a missing cancel from one the
        // server sent.
        cancel = update.has("cancel") ? update.optString("cancel") : null;
        url = update.optString("url");
    }
}
