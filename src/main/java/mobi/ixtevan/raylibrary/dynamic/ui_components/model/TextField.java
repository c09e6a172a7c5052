/*
 * Adds one string value to the shared field settings. DynamicMaterialTextView shows this value and
 * writes the trimmed input back into it.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

/**
 * A field holding one text value (text, number, phone, e-mail...).
 */
public class TextField extends DynamicField {
    private static final long serialVersionUID = 1L;

    private String value;

    public TextField() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
