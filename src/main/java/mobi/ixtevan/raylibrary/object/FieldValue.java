/*
 * Turns a field id and its list of string values into a request payload for one of two JSON
 * libraries, with the values written as an array in list order.
 */
package mobi.ixtevan.raylibrary.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONException;

/**
 * Request payload for one form field: an id plus its values, built either as a mobi.ixtevan JSONObject
 * or as a Gson JsonObject under the same "field_id" and "value_field" keys.
 */
public class FieldValue extends RayBaseObject {
    private static final long serialVersionUID = 6216500226983420468L;
    public String id;
    public ArrayList<String> values;

    public FieldValue(String id, ArrayList<String> values) {
        this.id = id;
        this.values = values;
    }

    /**
     * Builds the payload by adding the id, then copying each value into a new array. The list must
     * be non-null, because the loop's NullPointerException is not caught. If a put throws
     * JSONException, the trace is printed and the object is returned holding whichever keys were
     * already set.
     */
    public JSONObject getJsonObject() {
        JSONObject j = new JSONObject();

        try {
            j.put("field_id", this.id);
            JSONArray arr = new JSONArray();
            for (String s : this.values) {
                arr.put(s);
            }

            j.put("value_field", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j;
    }

    /**
     * Builds the same payload shape as getJsonObject, but for Gson. A null id or a null list
     * element is stored by Gson as JSON null. A null list throws from the loop.
     */
    public JsonObject getJsonObj() {
        JsonObject j = new JsonObject();

        try {
            j.addProperty("field_id", this.id);

            JsonArray arr = new JsonArray();
            for (String s : this.values) {
                arr.add(s);
            }

            j.add("value_field", arr);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return j;
    }
}
