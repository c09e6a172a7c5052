/*
 * Turns each object in the reply's locations list into an AddressLocation and keeps them for
 * getAddresses.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.AddressLocation;

/**
 * Reads the domain's delivery locations, response.locations[] (or data[]).
 */
public class AddressesLocationsHandler extends MockBaseHandler {
    private final ArrayList<AddressLocation> locations = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared first so a reused handler holds only the latest reply, not an append of every
        // reply so far.
        locations.clear();
        JSONArray array = HandlerJson.list(response, "locations");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (item != null)
                locations.add(new AddressLocation(item));
        }
    }

    public ArrayList<AddressLocation> getAddresses() {
        return locations;
    }
}
