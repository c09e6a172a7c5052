/*
 * Base for material-style text field rows. The constructors inflate a single binding, which
 * subclasses reach through getBinding. The title, icon and mark hooks of the field-view base
 * answer with null, false or nothing, so the row never has those parts.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.textinputfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.databinding.ViewDynamicTextFieldMaterialBinding;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Material form of a text dynamic field: one outlined text input whose label is the field's name.
 * It has no separate title or admin/visibility marks.
 */
public abstract class TextFieldMaterialView extends DynamicFieldView {

    private ViewDynamicTextFieldMaterialBinding binding;

    public TextFieldMaterialView(Context context) {
        super(context);
        inflateRow();
    }

    public TextFieldMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateRow();
    }

    private void inflateRow() {
        binding = ViewDynamicTextFieldMaterialBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * The binding is private, so this is the only way subclasses reach the inflated input.
     */
    protected ViewDynamicTextFieldMaterialBinding getBinding() {
        return binding;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return null;
    }

    /**
     * Left empty because this layout has no icon views to show.
     */
    @Override
    protected void showIcons() {
    }

    @Override
    public boolean isIconsVisible() {
        return false;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return null;
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return null;
    }
}
