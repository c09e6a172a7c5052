/*
 * Reads one directory entry from a server object into read-only fields. Missing keys give 0, "" or
 * false.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * An entry of the phone directory: name, number, icon, and whether the dial button is hidden
 * (hide_dialer 1, e.g. for numbers that cannot be called).
 */
public class Number extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;
    private final String number;
    private final String icon;
    private final boolean hideDialer;

    public Number(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.number = jsonObject.optString("number");
        this.icon = jsonObject.optString("icon");
        // Any nonzero hide_dialer hides the button; a missing key leaves the dialer shown.
        this.hideDialer = jsonObject.optInt("hide_dialer") != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * A plain getter despite the verb-like name; it only returns the flag read in the constructor.
     */
    public boolean hideDialer() {
        return hideDialer;
    }
}
