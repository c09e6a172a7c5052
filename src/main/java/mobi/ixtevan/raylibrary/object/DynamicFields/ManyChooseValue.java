/*
 * Builds the same id and text pair either from a JSON option or from the dynamic model's class of
 * the same name, so both sources yield one type.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One option of a choice field: its id and the text shown.
 */
public class ManyChooseValue extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String value;

    public ManyChooseValue(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.value = jsonObject.optString("value");
    }

    /**
     * Names the model class in full because its simple name clashes with this class.
     */
    public ManyChooseValue(mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue value) {
        this.id = value.getId();
        this.value = value.getValue();
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
