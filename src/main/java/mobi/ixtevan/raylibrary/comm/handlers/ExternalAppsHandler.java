/*
 * Wraps each object in the reply's links list in a Feature and exposes them through
 * getExternalApps.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * Reads the domain's external links, response.links[] (or data[]); each is a feature of family "link" whose link opens in the browser.
 */
public class ExternalAppsHandler extends MockBaseHandler {
    private final ArrayList<Feature> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared so the list reflects only the latest successful reply.
        items.clear();
        JSONArray array = HandlerJson.list(response, "links");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are dropped, so the list may be shorter than the
            // array.
            if (item != null)
                items.add(new Feature(item));
        }
    }

    public ArrayList<Feature> getExternalApps() {
        return items;
    }
}
