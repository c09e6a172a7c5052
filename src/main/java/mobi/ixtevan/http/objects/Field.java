/*
 * Turns one JSON object describing a form field into a mutable bean with display settings, a key,
 * option lists, an optional Api description and its request parameters. The constructor reads
 * every tag once with opt accessors. The arrays, the Api and the parameter map are built only when
 * their JSON entry has the right shape, and otherwise stay null. answer, answerToShow,
 * apiBaseObjects and apiObjectType are never read from JSON, so only their setters give them
 * values. parseItems applies the constructor to each element of an array.
 */
package mobi.ixtevan.http.objects;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.ixtevan.http.json.BaseObject;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import org.json.JSONException;

public class Field extends BaseObject {
	private static final String TAG_TEXT_COLOR = "text_color";
	private static final String TAG_HINT_COLOR = "hint_color";
	private static final String TAG_ICON = "icon";
	private static final String TAG_ORDER = "order";
	private static final String TAG_TYPE = "type";
	private static final String TAG_KEY = "key";
	private static final String TAG_LINKED_KEY = "linked_key";
	private static final String TAG_VALUES = "values";
	private static final String TAG_DISPLAY_VALUES = "display_values";
	private static final String TAG_VALUE_TYPE = "value_type";
	private static final String TAG_API = "api";
	private static final String TAG_API_PARAMETERS = "api_parameters";
	private static final String TAG_DEFAULT_VALUE = "default_value";
	private static final String TAG_ACTIVE = "active";
	private static final String TAG_MANDATORY = "mandatory";
	private static final String TAG_NAME = "name";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_HINT = "hint";


	private String textColor;
	private String hintColor;
	private String icon;
	private int order;
	private String type;
	private String key;
	private String linkedKey;
	private String[] values;
	private String[] displayValues;
	private String valueType;
	private Api api;
	private HashMap<String, Object> apiParameters;

	private String defaultValue;
	private int active;
	private int mandatory;
	private String name;
	private String description;
	private String hint;

	/**
	 * Only setApiBaseObjects fills this map, which is keyed by Integer. The constructor leaves it
	 * null.
	 */
	private HashMap<Integer, BaseObject> apiBaseObjects;
	private String apiObjectType;

	/**
	 * answer and answerToShow are separate from defaultValue: the constructor never sets them, so
	 * they start null.
	 */
	private String answer;
	private String answerToShow;

	public Field(JSONObject jsonObject) throws JSONException {
		super(jsonObject);

		// With a null object the method returns right after super, so every field keeps its Java
		// default: null for references and 0 for order, active and mandatory.
		if (jsonObject == null)
			return;

		textColor = jsonObject.optString(TAG_TEXT_COLOR);
		hintColor = jsonObject.optString(TAG_HINT_COLOR);
		icon = jsonObject.optString(TAG_ICON);
		order = jsonObject.optInt(TAG_ORDER);
		type = jsonObject.optString(TAG_TYPE);
		key = jsonObject.optString(TAG_KEY);
		linkedKey = jsonObject.optString(TAG_LINKED_KEY);

		// The array is looked up twice, once to test and once to parse. When "values" is missing
		// or is not an array, values stays null, so callers must check for null before indexing.
		if(jsonObject.optJSONArray(TAG_VALUES) != null)
			values = parseValues(jsonObject.optJSONArray(TAG_VALUES));

		// displayValues is parsed on its own, so nothing here makes its length match values.
		if(jsonObject.optJSONArray(TAG_DISPLAY_VALUES) != null)
			displayValues = parseValues(jsonObject.optJSONArray(TAG_DISPLAY_VALUES));

		valueType = jsonObject.optString(TAG_VALUE_TYPE);

		// api stays null unless "api" holds a JSON object, and the same holds for apiParameters
		// with "api_parameters".
		if(jsonObject.optJSONObject(TAG_API) != null)
			api = new Api(jsonObject.optJSONObject(TAG_API));

		if(jsonObject.optJSONObject(TAG_API_PARAMETERS) != null)
			apiParameters = parseParameters(jsonObject.optJSONObject(TAG_API_PARAMETERS));

		defaultValue = jsonObject.optString(TAG_DEFAULT_VALUE);
		active = jsonObject.optInt(TAG_ACTIVE);
		mandatory = jsonObject.optInt(TAG_MANDATORY);
		name = jsonObject.optString(TAG_NAME);
		description = jsonObject.optString(TAG_DESCRIPTION);
		hint = jsonObject.optString(TAG_HINT);

	}

	//Getters Setters
	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getHintColor() {
		return hintColor;
	}

	public void setHintColor(String hintColor) {
		this.hintColor = hintColor;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLinkedKey() {
		return linkedKey;
	}

	public void setLinkedKey(String linkedKey) {
		this.linkedKey = linkedKey;
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public String[] getDisplayValues() {
		return displayValues;
	}

	public void setDisplayValues(String[] displayValues) {
		this.displayValues = displayValues;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public Api getApi() {
		return api;
	}

	public void setApi(Api api) {
		this.api = api;
	}

	public HashMap<String, Object> getApiParameters() {
		return apiParameters;
	}

	public void setApiParameters(HashMap<String, Object> apiParameters) {
		this.apiParameters = apiParameters;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getMandatory() {
		return mandatory;
	}

	public void setMandatory(int mandatory) {
		this.mandatory = mandatory;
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

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAnswerToShow() {
		return answerToShow;
	}

	public void setAnswerToShow(String answerToShow) {
		this.answerToShow = answerToShow;
	}

	public HashMap<Integer, BaseObject> getApiBaseObjects() {
		return apiBaseObjects;
	}

	public void setApiBaseObjects(HashMap<Integer, BaseObject> apiBaseObjects) {
		this.apiBaseObjects = apiBaseObjects;
	}

	public String getApiObjectType() {
		return apiObjectType;
	}

	public void setApiObjectType(String apiObjectType) {
		this.apiObjectType = apiObjectType;
	}



	/**
	 * Builds one Field per element, in array order. Any exception is printed and ends the loop,
	 * and the Fields built so far are returned. For example, if index 1 of a three-element array
	 * throws, the list holds only the Field from index 0. A null array throws on length(), which
	 * the catch absorbs, so the result is an empty list.
	 */
	public static ArrayList<Field> parseItems(JSONArray jsonArray){

		ArrayList<Field> temp = new ArrayList<>();
		try{
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				Field field = new Field(obj);
				//adding
				temp.add(field);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * The result always has one slot per array element. Each element is stored as its toString
	 * text, so [1, "a"] gives {"1", "a"}. If an element throws, the loop stops and every later
	 * slot stays null.
	 */
	private String [] parseValues(JSONArray jsonArray){

		String [] temp = new String[jsonArray.length()];
		try{
			for(int i = 0; i < jsonArray.length(); i++){
				String obj = jsonArray.get(i).toString();
				//adding
				if(obj != null)
					temp[i] = obj;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return temp;
	}
}
