/*
 * Shared base for text-style dynamic field rows. Either constructor inflates the same row layout
 * into this view and copies its child views into protected fields. Subclasses then fill those with
 * a title, an editable input or a read-only value, and the admin and visibility marks.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.databinding.ViewDynamicTextFieldBinding;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Row of a text-like dynamic field: its title, the input (when editable) or the value text, and
 * the admin-only / visible-to-all marks.
 */
public abstract class TextFieldView extends DynamicFieldView {

    /**
     * All six are set once by inflateRow during construction, so subclasses can use them from
     * their own constructors onward.
     */
    protected RelativeLayout textRelativeLayout;
    protected FFTextView titleTextView;
    protected FFEditText editText;
    protected TextView valueTextView;
    protected CustomImageView adminImageView;
    protected CustomImageView visibleImageView;

    public TextFieldView(Context context) {
        super(context);
        inflateRow();
    }

    public TextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateRow();
    }

    private void inflateRow() {
        // attachToParent is true, so the inflated row becomes a child of this view rather than a
        // detached tree.
        ViewDynamicTextFieldBinding binding =
                ViewDynamicTextFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
        textRelativeLayout = binding.textRelativeLayout;
        titleTextView = binding.titleTextView;
        editText = binding.editText;
        valueTextView = binding.valueTextView;
        adminImageView = binding.adminImageView;
        visibleImageView = binding.visibleImageView;
    }
}
