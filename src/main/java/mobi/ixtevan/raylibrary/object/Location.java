/*
 * Reads a place's id, name, directions, image and coordinates from a server object into read-only
 * fields. Missing keys give 0 or "" rather than an error.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * Where an entity is: its name, directions, a picture of the place and its coordinates (kept as
 * the text the server sent; the map screen parses them).
 */
public class Location extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String locationName;
    private final String directions;
    private final String locationImage;
    private final String latitude;
    private final String longitude;

    public Location(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.locationName = jsonObject.optString("location_name");
        this.directions = jsonObject.optString("directions");
        this.locationImage = jsonObject.optString("location_image");
        // optString keeps a numeric JSON value as its text, for example 25.2 becomes "25.2". A
        // missing key gives "", which whoever parses the coordinates has to handle.
        this.latitude = jsonObject.optString("latitude");
        this.longitude = jsonObject.optString("longitude");
    }

    public int getId() {
        return id;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDirections() {
        return directions;
    }

    public String getLocationImage() {
        return locationImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
