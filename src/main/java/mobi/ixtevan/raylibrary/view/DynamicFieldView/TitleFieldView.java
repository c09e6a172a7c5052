/*
 * Base for dynamic field rows that show only text. Both constructors inflate the title row layout
 * into this view and keep its single text view for subclasses to fill.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicTitleFieldBinding;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Row of a dynamic field shown as text only (a section title or a description).
 */
public abstract class TitleFieldView extends DynamicFieldView {

    protected FFTextView titleTextView;

    public TitleFieldView(Context context) {
        super(context);
        inflateRow();
    }

    public TitleFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateRow();
    }

    private void inflateRow() {
        // The row is attached directly to this view; subclasses only set text on titleTextView.
        ViewDynamicTitleFieldBinding binding =
                ViewDynamicTitleFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
        titleTextView = binding.titleTextView;
    }
}
