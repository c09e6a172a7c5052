/*
 * Text-entry form row built from a TextField model, showing either an editable box or a read-only
 * label over the same string. The constructor finds the starting string, from the static value for
 * static fields or from the first stored value otherwise, then calls the base init, which asks
 * initEditable to show the box or the label. getFieldValue reads the box while the row is editable
 * and not admin, and the stored string otherwise. setValueField and setEditable update the row
 * after construction.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class RayTextFieldView extends TextFieldView {

    /**
     * Starting or last set string; stays null when no value is found.
     */
    protected String valueField;
    protected boolean isEditable;
    protected TextField textField;
    private boolean isMultiLine;
    protected RayFieldValue value;
    private boolean isRequired;
    private boolean isNumber;
    private boolean showIcons;

    public RayTextFieldView(Context context) {
        super(context);
    }

    public RayTextFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        this(context, textField, isEditable, showIcons, isRequired, false);
    }

    public RayTextFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired, boolean isMultiline) {
        this(context, textField, isEditable, showIcons, isRequired, isMultiline, false);
    }

    public RayTextFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired, boolean isMultiline, boolean isNumber) {
        super(context);

        this.isRequired = isRequired;
        this.isEditable = isEditable;
        this.isMultiLine = isMultiline;
        this.textField = textField;
        this.isNumber = isNumber;
        this.showIcons = showIcons;

        boolean isStatic = textField.isStatic();

        final String value1 = textField.getStaticValue();

        this.value = this.textField.getValue();

        if (isStatic) {

            if (value1 != null) {
                valueField = value1;
            }

            // Exact, case-sensitive title match: a static Email field that already has a value is
            // made read-only whatever isEditable was passed.
            if (textField.getTitle().equals("Email")) {
                if (valueField != null && !valueField.isEmpty()) {
                    this.isEditable = false;
                }
            }

        } else {

            if (value != null) {
                List<SingleValue> values = value.getSingleValues();
                if (values != null && !values.isEmpty()) {
                    // Only the first stored value is used; an empty or null list leaves valueField
                    // null.
                    SingleValue singleValue = values.get(0);
                    valueField = singleValue.getValueField();
                }
            }
        }

        // Must come after every assignment above, because init reads them back through
        // isStaticRequired, isIconsVisible and getDynamicField.
        init();
    }

    @Override
    public FieldValue getFieldValue() {
        final ArrayList<String> value = new ArrayList<>();

        if (isEditable && !textField.isAdmin()) {
            value.add(String.valueOf(editText.getText()));
        } else {
            if (valueField != null && !valueField.isEmpty()) {
                value.add(valueField);
            } else {
                value.add("");
            }
        }

        return new FieldValue(textField.getFieldId(), value);
    }

    @Override
    protected void initEditable() {
        // Admin fields show the label and the admin icon even when editable; only editable
        // non-admin fields show the box.
        if (isEditable) {
            if (textField.isAdmin()) {
                adminImageView.setVisibility(View.VISIBLE);
                hideEditText();
                showTextValue();
            } else {
                showEditText();
                hideTextValue();
                adminImageView.setVisibility(GONE);
            }
        } else {
            hideEditText();
            showTextValue();
            if (textField.isAdmin()) {
                adminImageView.setVisibility(View.VISIBLE);
            } else {
                adminImageView.setVisibility(GONE);
            }
        }
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return visibleImageView;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return adminImageView;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public DynamicField getDynamicField() {
        return textField;
    }

    @Override
    public boolean isFilled() {

        // Reads the edit box even when it is hidden, so a display-mode row counts as filled only
        // if the box holds text.
        return !String.valueOf(editText.getText()).isEmpty();
    }

    @Override
    public boolean isIconsVisible() {
        return showIcons;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    private void hideTextValue() {
        valueTextView.setVisibility(GONE);

    }

    public void showTextValue() {
        valueTextView.setVisibility(View.VISIBLE);

        if (valueField != null && !valueField.isEmpty()) {
            valueTextView.setText(valueField);
        } else {
            valueTextView.setText(getResources().getString(R.string.not_available));
        }
    }

    private void hideEditText() {
        editText.setVisibility(GONE);
    }

    public void showEditText() {
        editText.setVisibility(View.VISIBLE);

        checkIFItIsMultiline();

        if (valueField != null && !valueField.isEmpty()) {
            editText.setText(valueField);
        } else {
            editText.setHint(textField.getPlaceHolder());
        }

        // Phone, Password and Confirm password are matched by exact title; the password check runs
        // last, so its input type wins when both apply.
        if (isNumber || textField.getTitle().equals("Phone")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (textField.getTitle().equals("Password") || textField.getTitle().equals("Confirm password")) {


            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LanguageHandler.fixEditTextGravity(editText);
        }
    }

    private void checkIFItIsMultiline() {

        editText.setSingleLine(!isMultiLine);
    }

    @Override
    protected View getRow() {
        return textRelativeLayout;
    }

    /**
     * Updates the stored string and both widgets together, so a later mode switch shows the same
     * text.
     */
    public void setValueField(String value) {
        this.valueField = value;

        valueTextView.setText(value);

        editText.setText(value);
    }

    /**
     * Re-runs only initEditable, so the title's required marker from construction is not
     * recomputed.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
        initEditable();

    }

    public TextField getTextField() {
        return textField;
    }
}
