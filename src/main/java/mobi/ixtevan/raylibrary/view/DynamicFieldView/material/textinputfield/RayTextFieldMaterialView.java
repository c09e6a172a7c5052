/*
 * Binds a TextField definition to a material text input. The constructor picks the starting text
 * from the static value or the first stored single value, locks static "Email" fields, adds the
 * required star to the display name, and then calls init. initEditable fills the input through
 * showEditText and enables it only for editable, non-admin fields. getFieldValue then reports the
 * typed text or the stored text under the field id, and setEditable reruns initEditable.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.textinputfield;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.StringUtils;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class RayTextFieldMaterialView extends TextFieldMaterialView {
    protected TextField textField;
    private boolean isNumber;
    /**
     * Starting text for the input. It stays null when a static field has no static value or a
     * non-static field has no single values.
     */
    protected String valueField;
    protected boolean isEditable;
    private boolean isMultiLine;
    private boolean isRequired;
    protected RayFieldValue value;

    public RayTextFieldMaterialView(Context context) {
        super(context);
    }

    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired) {
        this(context, textField, isEditable, isRequired, false);
    }


    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired, boolean isMultiLine) {
        this(context, textField, isEditable, isRequired, isMultiLine, false);
    }

    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired, boolean isMultiLine, boolean isNumber) {
        super(context);

        this.isRequired = isRequired;
        this.isEditable = isEditable;
        this.isMultiLine = isMultiLine;
        this.textField = textField;
        this.isNumber = isNumber;

        boolean isStatic = textField.isStatic();
        String staticValue = textField.getStaticValue();
        this.value = this.textField.getValue();

        if (isStatic) {
            if (staticValue != null)
                this.valueField = staticValue;
            // A static field titled "Email" is locked even when the caller passed isEditable true.
            if (textField.getTitle().equals("Email"))
                this.isEditable = false;
        } else if (value != null) {
            List<SingleValue> singleValues = value.getSingleValues();

            // Only the first single value is used. An empty or null list leaves valueField null.
            if (singleValues != null && singleValues.size() != 0) {
                this.valueField = singleValues.get(0).getValueField();
            }
        }

        // This changes the display name on the shared TextField and runs before init(), so any
        // hint taken from the display name carries the star.
        if (isRequired)
            textField.setDisplayName(StringUtils.appendRequiredStar(textField.getDisplayName()));

        init();
    }

    /**
     * Returns the typed text, or the stored value when the field
     * is not editable or is an admin field.
     *
     * @return the field id with its single text value
     */
    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> list = new ArrayList<>();
        String s;

        // Admin fields always report the stored value; initEditable locks them, so nothing is
        // typed into them.
        if (isEditable && !textField.isAdmin())
            s = String.valueOf(getBinding().inputTextView.getEditText().getText());
        else {
            // A null or empty stored value is reported as "".
            s = valueField == null || valueField.isEmpty() ? "" : valueField;
        }

        // The list always holds exactly one entry.
        list.add(s);
        return new FieldValue(textField.getFieldId(), list);
    }

    @Override
    protected void initEditable() {
        // A locked field shows its stored text, hint and input type too, disabled. An admin field
        // reports its stored value, so it is locked as well.
        showEditText();
        if (isEditable && !textField.isAdmin()) {
            getBinding().inputTextView.setEnabled(true);
        } else {
            getBinding().inputTextView.setEnabled(false);
        }
    }

    @Override
    public DynamicField getDynamicField() {
        return textField;
    }

    @Override
    public boolean isFilled() {
        // Reads only the edit text, so a locked field counts as filled only when showEditText
        // wrote a non-empty stored value into it.
        return !String.valueOf(getBinding().inputTextView.getEditText().getText()).isEmpty();
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    public void showEditText() {
        getBinding().inputTextView.setVisibility(View.VISIBLE);

        checkIFItIsMultiline();

        // A null or empty stored value leaves whatever text the edit text already holds.
        if (valueField != null && !valueField.isEmpty())
            getBinding().inputTextView.getEditText().setText(valueField);

        // Falls back to the placeholder when the display name is null or empty.
        if (textField.getDisplayName() != null && !textField.getDisplayName().isEmpty())
            getBinding().inputTextView.setHint(textField.getDisplayName());
        else
            getBinding().inputTextView.setHint(textField.getPlaceHolder());

        // For example, a field titled "Phone" gets number input even when isNumber is false.
        if (isNumber || textField.getTitle().equals("Phone"))
            getBinding().inputTextView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // This check runs last, so a "Password" field built with isNumber true still ends up as a
        // text password input.
        if (!textField.getTitle().equals("Password") && !textField.getTitle().equals("Confirm password"))
            return;
        getBinding().inputTextView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LanguageHandler.fixEditTextGravity(getBinding().inputTextView.getEditText());
    }

    private void checkIFItIsMultiline() {
        // Single-line mode is on exactly when the field is not multi-line.
        getBinding().inputTextView.getEditText().setSingleLine(!isMultiLine);
    }

    @Override
    protected View getRow() {
        return getBinding().relativeLayoutText;
    }

    /**
     * Either way the edit text is shown and refilled again, resetting it to the stored value.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
        initEditable();
    }
}
