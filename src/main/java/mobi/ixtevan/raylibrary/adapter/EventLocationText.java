/*
 * Turns an event location, stored as JSON or as plain text, into one display line.
 */
package mobi.ixtevan.raylibrary.adapter;

import org.json.JSONObject;

/**
 * Readable text of an event location, which occurrences keep as the location's JSON.
 */
final class EventLocationText {

    private EventLocationText() {
    }

    static String of(String locationJson) {
        if (locationJson == null || locationJson.isEmpty()) {
            return "";
        }
        try {
            JSONObject location = new JSONObject(locationJson);
            String name = location.optString("name", "");
            String address = location.optString("address", "");
            // Name and address are joined as "name, address"; if only one is present, that one is
            // returned, and if neither is, an empty string.
            if (!name.isEmpty() && !address.isEmpty()) {
                return name + ", " + address;
            }
            return !name.isEmpty() ? name : address;
        } catch (Exception e) {
            // Input that is not valid JSON is shown as it is unless it starts with "{"; for
            // example, "Main Hall" stays "Main Hall".
            return locationJson.startsWith("{") ? "" : locationJson;
        }
    }
}
