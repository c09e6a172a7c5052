/*
 * Holds the id and name of one entry of a contact's tags array, read once from JSON in the
 * constructor; both fields are final, so a parsed tag never changes.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A tag on a corporate contact (e.g. an expertise); its name is what the directory searches by.
 */
public class CorporateTag extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;

    public CorporateTag(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
