/*
 * Builds an outlined text input for a dynamic form field and reads its value back. The constructor
 * inflates the binding into this view and sets the hint and placeholder. It then picks one
 * keyboard type from the flags and the field type, adds multi-line when asked, fills in the
 * field's current value and disables the layout when it is not editable. getValues trims the typed
 * text, writes it back to the TextField and returns zero or one entries. showError puts a message
 * on the layout.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.List;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicMaterialTextBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.FieldType;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField;

/**
 * Outlined text input of a dynamic field (single or multi-line, number, password, e-mail or link
 * keyboard by type). Disabled when the user may not change it.
 */
public class DynamicMaterialTextView extends DynamicFieldView {

    private final ViewDynamicMaterialTextBinding binding;
    /**
     * The model field that supplies the initial text and receives the trimmed text on each
     * getValues call.
     */
    private final TextField textField;

    public DynamicMaterialTextView(Context context, TextField field, boolean editable, boolean showIcons,
                                   boolean required, boolean multiLine, boolean isPassword,
                                   boolean isStatic, boolean isNumber) {
        super(context, field, editable, required, isStatic);
        this.textField = field;
        binding = ViewDynamicMaterialTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputLayout.setHint(getDisplayTitle());
        if (!TextUtils.isEmpty(field.getPlaceHolder())) {
            binding.inputLayout.setPlaceholderText(field.getPlaceHolder());
        }

        int inputType;
        // The checks run in order and the first match wins, so a field that is both number and
        // password gets the number keyboard and no password masking.
        if (isNumber) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        } else if (isPassword) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else if (field.getFieldType() == FieldType.EMAIL) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if (field.getFieldType() == FieldType.URL) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        }
        // The multi-line flag is OR-ed onto whichever class was chosen above; with setMinLines(3)
        // the box starts three rows tall even when empty.
        if (multiLine) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            binding.inputEditText.setMinLines(3);
        }
        // Single-line mode first: it sets its own transformation, which a password input type then
        // replaces with the password one.
        binding.inputEditText.setSingleLine(!multiLine);
        binding.inputEditText.setInputType(inputType);
        if (field.getValue() != null) {
            binding.inputEditText.setText(field.getValue());
        }
        binding.inputLayout.setEnabled(editable);
    }

    @Override
    public List<String> getValues() {
        CharSequence text = binding.inputEditText.getText();
        // A null Editable counts as empty text, and surrounding spaces are dropped, so input of
        // only spaces reads as empty.
        String value = text == null ? "" : text.toString().trim();
        // The field is overwritten on every read, with an empty string too, so after each call the
        // model matches what is on screen.
        textField.setValue(value);
        // Empty text gives an empty list, not a list holding an empty string; "abc " gives
        // ["abc"].
        return value.isEmpty() ? Collections.emptyList() : Collections.singletonList(value);
    }

    @Override
    protected void showError(String error) {
        binding.inputLayout.setError(error);
    }
}
