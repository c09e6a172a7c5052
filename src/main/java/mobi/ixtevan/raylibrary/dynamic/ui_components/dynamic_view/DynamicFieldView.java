/*
 * Base view for one dynamic field: a vertical LinearLayout that holds the field and its editable,
 * required and static flags, all fixed at construction. Subclasses supply getValues, and isFilled
 * and validate build on it. Validate reports through showError, which subclasses override to draw
 * the message.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * A dynamic field drawn with the material inputs (or as a read-only tile): it knows its field,
 * whether the user may change it, and gives the value(s) to send.
 */
public abstract class DynamicFieldView extends LinearLayout {

    protected final DynamicField field;
    protected final boolean editable;
    protected final boolean required;
    protected final boolean isStatic;

    public DynamicFieldView(Context context, DynamicField field, boolean editable, boolean required, boolean isStatic) {
        super(context);
        setOrientation(VERTICAL);
        this.field = field;
        this.editable = editable;
        this.required = required;
        this.isStatic = isStatic;
    }

    public DynamicField getDynamicField() {
        return field;
    }

    /**
     * The name the values are sent under (the static field's key or the field id).
     */
    public String getKey() {
        return field.getKey();
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isStatic() {
        return isStatic;
    }

    /**
     * The current value(s), empty when nothing is given.
     */
    public abstract List<String> getValues();

    /**
     * A field counts as filled when any value has non-blank text. For example [" "] or an empty
     * list gives false, while ["", "a"] gives true.
     */
    public boolean isFilled() {
        for (String value : getValues()) {
            if (value != null && !value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A required field the user can fill must be filled; shows or clears the error and tells
     * whether the field is fine.
     */
    public boolean validate() {
        // Only a required, editable, unfilled field fails; a required read-only field with no
        // value still passes. On success null is passed, which clears a shown error.
        boolean valid = !required || !editable || isFilled();
        showError(valid ? null : getContext().getString(R.string.a4_field_required));
        return valid;
    }

    /**
     * Does nothing here, so a subclass that does not override it shows no message even though
     * validate still returns false.
     */
    protected void showError(String error) {
    }

    /**
     * The field's name, with a star when required.
     */
    protected String getDisplayTitle() {
        String title = field.getTitle();
        return required ? title + " *" : title;
    }
}
