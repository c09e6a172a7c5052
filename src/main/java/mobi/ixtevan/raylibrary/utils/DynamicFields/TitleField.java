package mobi.ixtevan.raylibrary.utils.DynamicFields;

import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * A dynamic field shown as a title or a read-only line (titles, descriptions, selectors).
 */
public class TitleField extends DynamicField {
    private String fieldId;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }
}
