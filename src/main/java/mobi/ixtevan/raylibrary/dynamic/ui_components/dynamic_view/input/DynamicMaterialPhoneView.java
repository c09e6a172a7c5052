/*
 * Single-line text input with the phone keyboard, filled from the field's stored value and
 * disabled when not editable. Reading the values also writes the cleaned number back to the field.
 * Errors show on the input layout.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.List;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicMaterialTextBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField;

/**
 * Phone number input of a dynamic field (phone keyboard); the number is sent as typed, without
 * spaces.
 */
public class DynamicMaterialPhoneView extends DynamicFieldView {

    private final ViewDynamicMaterialTextBinding binding;
    private final TextField textField;

    public DynamicMaterialPhoneView(Context context, TextField field, boolean editable, boolean required, boolean isStatic) {
        super(context, field, editable, required, isStatic);
        this.textField = field;
        binding = ViewDynamicMaterialTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputLayout.setHint(getDisplayTitle());
        binding.inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.inputEditText.setSingleLine(true);
        if (field.getValue() != null) {
            binding.inputEditText.setText(field.getValue());
        }
        binding.inputLayout.setEnabled(editable);
    }

    @Override
    public List<String> getValues() {
        CharSequence text = binding.inputEditText.getText();
        // Spaces are removed before trimming, so "050 123 4567" becomes "0501234567". A blank
        // input yields an empty list.
        String value = text == null ? "" : text.toString().replace(" ", "").trim();
        // Runs on every read, so both validating and sending update the field with the cleaned
        // number, even when it is empty.
        textField.setValue(value);
        return value.isEmpty() ? Collections.emptyList() : Collections.singletonList(value);
    }

    @Override
    protected void showError(String error) {
        binding.inputLayout.setError(error);
    }
}
