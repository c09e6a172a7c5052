/*
 * Adds two independent holders to DynamicField, a fixed text and a RayFieldValue, both null until
 * their setters run; getFieldId only forwards the inherited key.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * A dynamic text-like field (text, number, date, time) and its value: fixed for static fields
 * (e.g. the e-mail), otherwise the stored values.
 */
public class TextField extends DynamicField {
    /**
     * Setting one holder does not clear the other, so callers decide which one to read.
     */
    private String staticValue;
    private RayFieldValue value;

    /**
     * The name the field's value is sent under (see getKey).
     */
    public String getFieldId() {
        return getKey();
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
