/*
 * Builds an entity record from a JSON object: every field is copied once in the constructor and
 * exposed through getters, with no setters. A nested location object is parsed only when the JSON
 * signals that the entity has one.
 */
package mobi.ixtevan.raylibrary.object;

import com.google.gson.annotations.SerializedName;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONException;

public class Entity extends RayBaseObject {

    private static final long serialVersionUID = 8377066999148956881L;
    private String name;
    private String imageUrl;
    private int id;
    private int domainId;
    private String type;
    private String iconUrl;
    private String url;
    private String androidUrl;
    /**
     * Gives the field the JSON name "focal_email" for Gson; the constructor below reads the same
     * key itself.
     */
    @SerializedName("focal_email")
    private String email;
    private String phoneNumber;
    private String bio;
    private String location;
    private String availability;
    private String description;
    private String title;
    private Location entityLocation;
    private boolean hasLocation;

    public Entity(JSONObject entities) throws JSONException {
        this.name = entities.optString("name");
        this.imageUrl = entities.optString("image_url");
        this.id = entities.optInt("id");
        this.domainId = entities.optInt("domain_id");
        this.type = entities.optString("type");
        this.iconUrl = entities.optString("icon_url");
        this.url = entities.optString("url");
        this.androidUrl = entities.optString("android_url");
        this.email = entities.optString("focal_email");
        this.phoneNumber = entities.optString("phone_number");
        this.bio = entities.optString("bio");
        this.location = entities.optString("location");
        this.availability = entities.optString("availability");
        this.description = entities.optString("description");
        this.title = entities.optString("title");
        // True when an "entity_location" object is present or "has_location" is non-zero; either
        // one is enough.
        hasLocation = entities.optJSONObject("entity_location") != null || entities.optInt("has_location") != 0;
        if (hasLocation) {
            // This also runs when only "has_location" is non-zero, so the "entity_location" key
            // may be absent at this call; the constructor declares JSONException.
            entityLocation = new Location(entities.getJSONObject("entity_location"));
        }
    }

    public int getId() {
        return id;
    }

    public int getDomainId() {
        return domainId;
    }

    public String getUrl() {
        return url;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    public String getAvailability() {
        return availability;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Null when the constructor found no location, because entityLocation is assigned only when
     * hasLocation is true.
     */
    public Location getEntityLocation() {
        return entityLocation;
    }
}
