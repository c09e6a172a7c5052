/*
 * Holds one selectable dynamic field: its id, display name, whether several choices are allowed, a
 * configuration id, an up-to count and its list of ManyChooseValue options. It can be built
 * directly from values, from a JSON payload, from a ProfileField or from a saved Field. The last
 * three turn each source option into a ManyChooseValue.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileField;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.dynamic.model.Field;

public class ChooseField extends RayBaseObject {
    private int id;
    private String displayName;
    private boolean isMulti;
    private int fieldConfId;
    private int upTo;
    /**
     * Starts as an empty list so every constructor can append to it. Only setValues replaces the
     * reference, and getValues hands out this same list, so changes made through it show up here.
     */
    private ArrayList<ManyChooseValue> values  = new ArrayList<>();


    public ChooseField() {
    }

    /**
     * The given options are copied into this object's own list, so later changes to the caller's
     * list don't reach it. The ManyChooseValue items themselves are still shared.
     */
    public ChooseField(int id, String displayName, boolean isMulti, int fieldConfId, int upTo, ArrayList<ManyChooseValue> values) {
        this.id = id;
        this.displayName = displayName;
        this.isMulti = isMulti;
        this.fieldConfId = fieldConfId;
        this.upTo = upTo;
        this.values.addAll(values);
    }

    public ChooseField(JSONObject jObj) {
        this.id = jObj.optInt("id");
        this.displayName = jObj.optString("display_name");
        // is_multi arrives as an integer, and only the value 1 counts as multi.
        this.isMulti = jObj.optInt("is_multi") == 1;
        this.fieldConfId = jObj.optInt("field_conf_id");
        this.upTo = jObj.optInt("up_to");
        // Without a "many_choose_value" array in the payload, values stays empty.
        JSONArray manyChooseValue = jObj.optJSONArray("many_choose_value");
        for (int i = 0; manyChooseValue != null && i < manyChooseValue.length(); i++) {
            values.add(new ManyChooseValue(manyChooseValue.optJSONObject(i)));
        }
    }

    /**
     * When the profile field has no choose part, only id and display name are set. The rest keep
     * Java defaults: isMulti false, fieldConfId and upTo 0, values empty.
     */
    public ChooseField(ProfileField profileField) {
        this.id = profileField.getId();
        this.displayName = profileField.getDisplayName();
        if (profileField.getChooseField() != null) {
            this.isMulti = profileField.getChooseField().getIsMultiBoolean();
            this.fieldConfId = profileField.getChooseField().getFieldConfId();
            this.upTo = profileField.getChooseField().getUpTo();
            for (mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue item : profileField.getChooseField().getManyChooseValue()) {
                this.values.add(new ManyChooseValue(item));
            }
        }
    }

    /**
     * Mirrors the ProfileField constructor for a saved Field, with the same fallback when
     * getChooseField returns null.
     */
    public ChooseField(Field savedField) {
        this.id = savedField.getId();
        this.displayName = savedField.getDisplayName();
        if (savedField.getChooseField() != null) {
            this.isMulti = savedField.getChooseField().getIsMultiBoolean();
            this.fieldConfId = savedField.getChooseField().getFieldConfId();
            this.upTo = savedField.getChooseField().getUpTo();
            for (mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue item : savedField.getChooseField().getManyChooseValue()) {
                this.values.add(new ManyChooseValue(item));
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public int getFieldConfId() {
        return fieldConfId;
    }

    public void setFieldConfId(int fieldConfId) {
        this.fieldConfId = fieldConfId;
    }

    public int getUpTo() {
        return upTo;
    }

    public void setUpTo(int upTo) {
        this.upTo = upTo;
    }

    public ArrayList<ManyChooseValue> getValues() {
        return values;
    }

    public void setValues(ArrayList<ManyChooseValue> values) {
        this.values = values;
    }
}
