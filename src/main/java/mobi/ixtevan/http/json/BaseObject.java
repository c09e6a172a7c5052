/*
 * Base for JSON-backed model objects: the constructor keeps the "id" field and the full JSON text,
 * and parseParameters flattens a JSON object into a map of string values.
 */
package mobi.ixtevan.http.json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

public class BaseObject implements Serializable {
	private static final String TAG_ID = "id";
	protected int id;
	protected String responseObject;
	
	public BaseObject(JSONObject obj) throws JSONException {
		// A null object leaves id at 0 and responseObject null.
		if(obj == null) return;
		// optInt yields 0 when "id" is absent or not numeric.
		id=obj.optInt(TAG_ID);
		responseObject = obj.toString();
	}
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the responseObject
	 */
	public String getResponseObject() {
		return responseObject;
	}

	/**
	 * @param responseObject the responseObject to set
	 */
	public void setResponseObject(String responseObject) {
		this.responseObject = responseObject;
	}

	/**
	 * Every value is stored as its optString text. Any exception, including one from a null obj,
	 * is printed, and the map built so far is returned.
	 */
	protected static HashMap<String, Object> parseParameters(org.json.JSONObject obj){
		HashMap<String, Object> hash = new HashMap<String, Object>();
		
		try {
			Iterator<String> it = obj.keys();
			
			while (it.hasNext()) {
				String key = it.next();
				hash.put(key,obj.optString(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return hash;
	}
}
