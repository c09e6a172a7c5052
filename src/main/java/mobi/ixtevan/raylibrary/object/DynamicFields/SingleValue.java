/*
 * Holds one value as text, set once in the constructor; a field with several values keeps one
 * SingleValue per value inside a RayFieldValue.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import java.io.Serializable;

/**
 * One stored value of a dynamic field.
 */
public class SingleValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String valueField;

    public SingleValue(String valueField) {
        this.valueField = valueField;
    }

    public String getValueField() {
        return valueField;
    }
}
