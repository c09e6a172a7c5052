/*
 * Reads an issue type's id, name and image address from a server object; missing keys give 0 or
 * "".
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A kind of issue users can report within a category, e.g. "Plumbing".
 */
public class IssueType extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;
    private final String imageUrl;

    public IssueType(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.imageUrl = jsonObject.optString("image_url");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
