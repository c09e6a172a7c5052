/*
 * A dynamic field used for display, which exposes its key under a second name.
 */
package mobi.ixtevan.raylibrary.utils.DynamicFields;

import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * A dynamic field shown as a title or a read-only line (titles, descriptions, selectors).
 */
public class TitleField extends DynamicField {

    /**
     * The name the field's value is sent under (see getKey).
     */
    public String getFieldId() {
        // Only another name for getKey; it adds no logic of its own.
        return getKey();
    }
}
