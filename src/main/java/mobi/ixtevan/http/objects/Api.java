/*
 * Describes a form field's endpoint, read from JSON after the BaseObject constructor has run. A
 * null object leaves all three fields null.
 */
package mobi.ixtevan.http.objects;

import mobi.ixtevan.http.json.BaseObject;
import mobi.ixtevan.http.json.JSONObject;

import org.json.JSONException;

/**
 * The endpoint a form field loads its choices from: url, HTTP method and the type of objects it
 * returns.
 */
public class Api extends BaseObject {
	private static final String TAG_URL = "url";
	private static final String TAG_METHOD = "method";
	private static final String TAG_OBJECT_TYPE = "object_type";

	private String url;
	private String method;
	private String objectType;

	public Api(JSONObject jsonObject) throws JSONException {
		super(jsonObject);

		// super receives the object first, even when it is null. The early return then skips the
		// reads that would dereference it.
		if (jsonObject == null)
			return;

		url = jsonObject.optString(TAG_URL);
		method = jsonObject.optString(TAG_METHOD);
		objectType = jsonObject.optString(TAG_OBJECT_TYPE);
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public String getObjectType() {
		return objectType;
	}
}
