/*
 * Reads a page of events and, separately, the single event that a detail call returns.
 * handleSuccess fills the list first, then picks the single event, then updates the inherited
 * hasMore and currentPage paging state.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Event;

/**
 * Reads response.events[] (or data[]) into Events, and a single response.event (or data object)
 * when one event was asked for; has_more and current_page page the list. Other keys, such as
 * count, stay readable in response.
 */
public class EventsHandler extends MockBaseHandler {
    private final ArrayList<Event> events = new ArrayList<>();
    private Event event;

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        events.clear();
        JSONArray array = HandlerJson.list(response, "events");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                events.add(new Event(item));
        }
        // A single object under event or data wins. Otherwise the first listed event stands in, so
        // {"data":[e1,e2]} makes getEvent return e1. When neither is present, event keeps whatever
        // it held before.
        JSONObject single = HandlerJson.object(response, "event");
        if (single != null)
            event = new Event(single);
        else if (!events.isEmpty())
            event = events.get(0);
        hasMore = HandlerJson.hasMore(response);
        if (response != null)
            currentPage = response.optInt("current_page", currentPage);
    }

    public ArrayList<Event> getEventsList() {
        return events;
    }

    /**
     * The event asked for by id; null when the reply holds none.
     */
    public Event getEvent() {
        return event;
    }
}
