package mobi.ixtevan.raylibrary.object.DynamicFields;

import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * A dynamic text-like field (text, number, date, time): its key, label and hint, and its value,
 * either fixed (static fields such as the e-mail) or the stored values.
 */
public class TextField extends DynamicField {
    private String fieldId;
    private String displayName;
    private String placeHolder;
    private String staticValue;
    private RayFieldValue value;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public String getStaticValue() {
        return staticValue;
    }

    public void setStaticValue(String staticValue) {
        this.staticValue = staticValue;
    }

    public RayFieldValue getValue() {
        return value;
    }

    public void setValue(RayFieldValue value) {
        this.value = value;
    }
}
