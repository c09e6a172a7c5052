/*
 * Subclass of org.json.JSONObject that wraps nested objects and arrays in this package's types and
 * reads the text "null" as an empty string. The wrapping copies each nested value through its JSON
 * text, so a change made to a returned child is not seen by its parent.
 */
package mobi.ixtevan.http.json;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONTokener;

public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
        super();
    }

    public JSONObject(Map copyFrom) {
        super(copyFrom);
    }

    public JSONObject(JSONTokener readFrom) throws JSONException {
        super(readFrom);
    }

    public JSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * Serializes and reparses json, so the copy is independent of it.
     */
    public JSONObject(org.json.JSONObject json) throws JSONException {
        super(json.toString());
    }

    public JSONObject(JSONObject jo, String[] names) throws JSONException {
        super(jo, names);
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        return new JSONObject(super.getJSONObject(name));
    }

    @Override
    public JSONObject optJSONObject(String name) {
        // Returns null when name is missing or does not hold an object. A failed copy is printed
        // and also returns null.
        try {
            org.json.JSONObject obj = super.optJSONObject(name);
            if(obj == null)
                return null;
            else
                return new JSONObject(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        return new JSONArray(super.getJSONArray(name));
    }

    @Override
    public JSONArray optJSONArray(String name) {
        try {
            org.json.JSONArray arr = super.optJSONArray(name);
            if (arr == null)
                return null;
            else
                return new JSONArray(arr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getString(String name) throws JSONException {
        // Any value whose string form equals "null", ignoring case, returns ""; for example the
        // stored text "NULL" does. A missing name still throws from super.getString.
        if (super.getString(name).equalsIgnoreCase("null"))
            return "";
        else return super.getString(name);
    }

    @Override
    public String optString(String name) {
        // Example: {"a":"Null"} gives optString("a") == "". A missing name gives "" from the base
        // optString.
        if (super.optString(name).equalsIgnoreCase("null"))
            return "";
        else return super.optString(name);
    }

    @Override
    public String optString(String name, String fallback) {
        // A fallback of "null" is also turned into "", so it is never returned as given.
        if (super.optString(name, fallback).equalsIgnoreCase("null"))
            return "";
        else return super.optString(name, fallback);
    }
}
