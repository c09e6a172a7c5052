/*
 * Finds the one due in a reply that may send it either as an object or inside a list, and builds a
 * Dues from it.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Dues;

/**
 * Reads the one due asked for by id: response.due (or data), or the first of response.dues[].
 */
public class SingleDueHandler extends MockBaseHandler {
    private Dues due;

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        JSONObject dueJson = HandlerJson.object(response, "due");
        if (dueJson == null) {
            // Used only when there is no object form: {"data":[d1,d2]} gives d1, and an empty list
            // gives null.
            JSONArray array = HandlerJson.list(response, "dues");
            dueJson = array.length() > 0 ? array.optJSONObject(0) : null;
        }
        due = dueJson != null ? new Dues(dueJson) : null;
    }

    /**
     * Null when the reply holds no due.
     */
    public Dues getDue() {
        return due;
    }
}
