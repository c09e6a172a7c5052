/*
 * Read-only tile that is built once in the constructor: getValues turns the field into display
 * strings by type, and the joined text fills the value line. A text field gives its value, a
 * selector gives the text of its selection rather than ids, and an image field gives its paths.
 * Any other field type gives nothing.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewDynamicListTileBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField;

/**
 * Read-only row of a dynamic field: its name above its value ("not available" when empty). With
 * linkify, phone numbers, e-mails and links in the value can be tapped.
 */
public class DynamicListTileView extends DynamicFieldView {

    private final ViewDynamicListTileBinding binding;

    public DynamicListTileView(Context context, DynamicField field, boolean linkify) {
        super(context, field, false, field.isRequired(), field.isStatic());
        binding = ViewDynamicListTileBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleText.setText(field.getTitle());
        // Several values join with commas, so two image paths "a" and "b" show as "a, b". No
        // values, or a single empty string, leave the text empty.
        String value = TextUtils.join(", ", getValues());
        if (TextUtils.isEmpty(value)) {
            binding.valueText.setText(R.string.not_available);
        } else {
            binding.valueText.setText(value);
            // Links are added only to a real value, never to the not-available text.
            if (linkify) {
                Linkify.addLinks(binding.valueText, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
            }
        }
    }

    @Override
    public List<String> getValues() {
        if (field instanceof TextField) {
            String value = ((TextField) field).getValue();
            // A null value gives no values. An empty string still gives one element, which the
            // tile shows as not available.
            return value == null ? Collections.emptyList() : Collections.singletonList(value);
        }
        if (field instanceof SelectorField) {
            String text = ((SelectorField) field).getSelectedText();
            return text.isEmpty() ? Collections.emptyList() : Collections.singletonList(text);
        }
        if (field instanceof ImageField) {
            return new ArrayList<>(((ImageField) field).getImages());
        }
        return Collections.emptyList();
    }
}
