/*
 * Builds RayBeacon objects from the reply's beacon list and gives each one its position in the
 * array.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.RayBeacon;

/**
 * Reads the domain's access beacons, response.beacons[] (or data[]), each with id, uuid, major,
 * minor and display_name.
 */
public class DomainBeaconsHandler extends MockBaseHandler {
    private final ArrayList<RayBeacon> beacons = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Emptied first so each successful reply replaces the previous beacons.
        beacons.clear();
        JSONArray array = HandlerJson.list(response, "beacons");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // i is the array index, not the list size, so a skipped non-object entry leaves a gap:
            // [null, {...}] gives the beacon index 1.
            if (item != null)
                beacons.add(new RayBeacon(item, i));
        }
    }

    public ArrayList<RayBeacon> getBeacons() {
        return beacons;
    }
}
