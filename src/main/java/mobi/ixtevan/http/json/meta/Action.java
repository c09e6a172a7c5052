/*
 * A Serializable copy of a reply's action object, read field by field with the framework
 * JSONObject's opt accessors.
 */
package mobi.ixtevan.http.json.meta;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

/**
 * meta.action of a reply: a message the server wants shown ("dialog" type by default), and
 * whether the screen should go back once it is dismissed.
 */
public class Action implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public String title;
    public String message;
    public boolean back;

    /**
     * The action object must not be null, because the constructor dereferences it at once.
     */
    public Action(JSONObject action) {
        type = action.optString("type");
        title = action.optString("title");
        message = action.optString("message");
        back = action.optBoolean("back");
    }
}
