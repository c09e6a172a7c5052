/*
 * Parses one occurrence from org.json in its constructor; url and newDate are never read from JSON
 * and are set later through setters. The copy constructor duplicates every field, so a caller can
 * shift a copy's start and end for each day without changing the source.
 */
package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One date of an event: start and end (epoch seconds), where it happens (the location object kept
 * as JSON text) and, for the "my events" lists, the event's title and image and whether this row
 * starts a new day.
 */
public class EventOccurrence extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * Start and end are read with optLong, so epoch seconds beyond the int range still fit.
     */
    private long startTime;
    private long endTime;
    private String location;
    private String title;
    private String url;
    private boolean newDate;

    public EventOccurrence(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.startTime = jsonObject.optLong("start_time");
        this.endTime = jsonObject.optLong("end_time");
        JSONObject locationJson = jsonObject.optJSONObject("location");
        // A missing location is stored as "{}", so getLocation never returns null and its text can
        // always be parsed back as an object.
        this.location = locationJson != null ? locationJson.toString() : "{}";
        this.title = jsonObject.optString("title");
    }

    /**
     * A copy, used to repeat a multi-day occurrence once per day.
     */
    public EventOccurrence(EventOccurrence other) {
        this.id = other.id;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.location = other.location;
        this.title = other.title;
        this.url = other.url;
        // Copies newDate too, so a caller marking a day boundary sets it again on the copy.
        this.newDate = other.newDate;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The location as JSON object text, e.g. {"location_name": "Hall A"}.
     */
    public String getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNewDate() {
        return newDate;
    }

    public void setNewDate(boolean newDate) {
        this.newDate = newDate;
    }
}
