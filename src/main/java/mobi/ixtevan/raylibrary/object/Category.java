/*
 * Parses a titled category and its child objects from JSON, choosing the child type by which key
 * is present. Only one of "issues_type", "events" or "deals" is read, tested in that order.
 * Separately, "items" adds Dues entries when the caller's class is Dues or a subclass of it. Every
 * child goes into one list of RayBaseObject, so callers cast by the kind they expect.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class Category extends RayBaseObject {


    private static final long serialVersionUID = 4074971458780566965L;
    private final String subtitle;
    private final String imageUrl;
    /**
     * Holds IssueType, Event, Deal or Dues objects in array order; a category with none of the
     * keys leaves it empty.
     */
    private final ArrayList<RayBaseObject> items = new ArrayList<>();
    private String title;

    public Category(JSONObject category, Class aClass) {
        this.title = category.optString("title");
        this.subtitle = category.optString("subtitle");
        this.imageUrl = category.optString("image_url");

        // This is an else-if chain: a category that has both "issues_type" and "events" gets only
        // its issue types read.
        if (category.has("issues_type")) {
            JSONArray issuesArray = category.optJSONArray("issues_type");
            JSONObject issue;
            for (int i = 0; i < issuesArray.length(); i++) {
                issue = issuesArray.optJSONObject(i);
                items.add(new IssueType(issue));
            }
            //events
        } else if (category.has("events")) {
            JSONArray eventsArray = category.optJSONArray("events");
            JSONObject event;
            for (int i = 0; i < eventsArray.length(); i++) {
                event = eventsArray.optJSONObject(i);
                items.add(new Event(event));
            }
            //deals
        } else if (category.has("deals")) {
            JSONArray dealsArray = category.optJSONArray("deals");
            JSONObject deal;
            for (int i = 0; i < dealsArray.length(); i++) {
                deal = dealsArray.optJSONObject(i);
                items.add(new Deal(deal));
            }
        }
        // "items" is checked independently of the chain above, so Dues entries can follow the
        // issues, events or deals already in the list.
        if (category.has("items")) {
            JSONArray itemsArray = category.optJSONArray("items");
            JSONObject item;
            // isAssignableFrom is true when aClass is Dues or a subclass; for any other class, the
            // items array is not read.
            if (Dues.class.isAssignableFrom(aClass)) {//Dues
                for (int i = 0; i < itemsArray.length(); i++) {
                    item = itemsArray.optJSONObject(i);
                    items.add(new Dues(item));
                }
            }
        }

    }

    public String getImageUrl() {
        return imageUrl;
    }
    /**
     * Returns the field itself, so changes made by a caller show up in this category.
     */
    public ArrayList<RayBaseObject> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }


}
