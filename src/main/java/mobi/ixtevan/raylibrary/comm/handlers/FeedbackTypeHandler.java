/*
 * Converts each feedback type object into a SingleChoiceOption that pairs its numeric id with its
 * name.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.listener.SingleChoiceOption;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Reads the kinds of feedback the user can send, response.types[] (or data[]) of {id, name}.
 */
public class FeedbackTypeHandler extends MockBaseHandler {
    private final ArrayList<SingleChoiceOption> types = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared first so repeated loads do not duplicate the options.
        types.clear();
        JSONArray array = HandlerJson.list(response, "types");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                types.add(new SingleChoiceOption(item.optInt("id"), item.optString("name")));
        }
    }

    public ArrayList<SingleChoiceOption> getTypes() {
        return types;
    }
}
