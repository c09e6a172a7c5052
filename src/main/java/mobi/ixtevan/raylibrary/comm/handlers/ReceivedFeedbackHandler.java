/*
 * Builds ReceivedFeedback items from the reply's feedback list and exposes them after each
 * successful reply.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;

/**
 * Reads the feedback messages the user received, response.feedback[] (or data[]).
 */
public class ReceivedFeedbackHandler extends MockBaseHandler {
    private final ArrayList<ReceivedFeedback> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared so a refresh replaces the list rather than appending to it.
        items.clear();
        JSONArray array = HandlerJson.list(response, "feedback");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Non-object entries are dropped.
            if (item != null)
                items.add(new ReceivedFeedback(item));
        }
    }

    /**
     * This is the live list, refilled in place by the next success.
     */
    public ArrayList<ReceivedFeedback> getReceivedFeedback() {
        return items;
    }
}
