/*
 * Subclass of org.json.JSONArray whose nested getters return this package's JSONArray and
 * JSONObject. Values read at any depth therefore keep the package JSONObject's rule that the text
 * "null" reads as an empty string.
 */
package mobi.ixtevan.http.json;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONTokener;

public class JSONArray extends org.json.JSONArray {
    public JSONArray(Object json) throws JSONException {
        super(json);
    }

    /**
     * Copies by serializing and reparsing, so the result shares no state with json. An
     * org.json.JSONArray argument picks this overload over the Object one because it is the more
     * specific match.
     */
    public JSONArray(org.json.JSONArray json) throws JSONException {
        super(json.toString());
    }

    public JSONArray(String json) throws JSONException {
        super(json);
    }

    public JSONArray(JSONTokener json) throws JSONException {
        super(json);
    }

    public JSONArray(Collection collection) {
        super(collection);
    }

    public JSONArray() {
        super();
    }

    @Override
    public JSONArray getJSONArray(int i) throws JSONException {
        return new JSONArray(super.getJSONArray(i));
    }

    @Override
    public JSONArray optJSONArray(int i) {
        try {
            org.json.JSONArray arr = super.optJSONArray(i);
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
    public JSONObject getJSONObject(int i) throws JSONException {
        return new JSONObject(super.getJSONObject(i));
    }

    @Override
    public JSONObject optJSONObject(int i) {
        try {
            org.json.JSONObject obj = super.optJSONObject(i);
            if(obj == null)
                return null;
            else
                return new JSONObject(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
