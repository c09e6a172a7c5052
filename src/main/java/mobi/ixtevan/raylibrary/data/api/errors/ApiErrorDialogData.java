/*
 * Holds dialog texts, filled either from a server JSON object or from one or two strings. Any
 * field not set stays null, and with no setters an instance never changes after construction.
 */
package mobi.ixtevan.raylibrary.data.api.errors;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What an error or update dialog shows: a title, a message, the button texts and, for updates,
 * the store URL. Built from a server "meta.action" or "meta.update" object, or from plain texts.
 */
public class ApiErrorDialogData implements Serializable {
    private String title;
    private String message;
    private String actionPositive;
    private String actionNegative;
    private String url;

    public ApiErrorDialogData(JSONObject jsonObject) {
        // A null object gives an instance whose getters all return null.
        if (jsonObject == null) {
            return;
        }
        title = optString(jsonObject, "title");
        message = optString(jsonObject, "message");
        // The button labels sit under the JSON keys "ok" and "cancel".
        actionPositive = optString(jsonObject, "ok");
        actionNegative = optString(jsonObject, "cancel");
        url = optString(jsonObject, "url");
    }

    public ApiErrorDialogData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public ApiErrorDialogData(String message) {
        this.message = message;
    }

    /**
     * A missing key or a JSON null gives null rather than "" or "null".
     */
    private static String optString(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            return null;
        }
        // This is reached only when the key exists with a non-null value, so the value comes back
        // as text; e.g. a number 5 gives "5".
        return jsonObject.optString(key);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getActionPositive() {
        return actionPositive;
    }

    public String getActionNegative() {
        return actionNegative;
    }

    public String getUrl() {
        return url;
    }
}
