/*
 * Builds items of the imported Number type, which shadows java.lang.Number in this file, from the
 * reply and exposes them through getNumbers.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Number;

/**
 * Reads the domain's frequent contacts, response.numbers[] (or data[]).
 */
public class NumbersHandler extends MockBaseHandler {
    private final ArrayList<Number> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared so each success replaces the list.
        items.clear();
        JSONArray array = HandlerJson.list(response, "numbers");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Non-object entries are skipped.
            if (item != null)
                items.add(new Number(item));
        }
    }

    public ArrayList<Number> getNumbers() {
        return items;
    }
}
