/*
 * Maps a small JSON object into a plain bean with an image URL, an int active flag, a name and a
 * description. The fields are protected so that subclasses can reuse them. parseItems turns a JSON
 * array into a list of these beans.
 */
package mobi.ixtevan.http.objects;

import java.util.ArrayList;

import mobi.ixtevan.http.json.BaseObject;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import org.json.JSONException;

public class Item extends BaseObject {
	private static final String TAG_IMAGE_URL = "image_url";
	private static final String TAG_ACTIVE = "active";
	private static final String TAG_NAME = "name";
	private static final String TAG_DESCRIPTION = "description";

	protected String imageUrl;
	protected int active;
	protected String name;
	protected String description;

	public Item(JSONObject jsonObject) throws JSONException {
		super(jsonObject);

		// A null object leaves all four fields at their defaults, null and 0.
		if (jsonObject == null)
			return;

		imageUrl = jsonObject.optString(TAG_IMAGE_URL);
		active = jsonObject.optInt(TAG_ACTIVE);
		name = jsonObject.optString(TAG_NAME);
		description = jsonObject.optString(TAG_DESCRIPTION);
	}

	//Getters Setters
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}



	/**
	 * The switch has only a default branch, so every element becomes a plain Item whatever type is
	 * passed. As in the loop above, the first exception ends parsing and the partial list is
	 * returned, and a null array gives an empty list.
	 */
	public static ArrayList<Item> parseItems(JSONArray jsonArray, String type){

		ArrayList<Item> temp = new ArrayList<>();
		try{
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				Item item;
				switch (type){
					default:
						//adding
						item = new Item(obj);
						temp.add(item);
						break;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return temp;
	}
}
