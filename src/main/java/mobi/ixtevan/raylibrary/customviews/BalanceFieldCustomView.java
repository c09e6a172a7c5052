/*
 * Inflates a label above a value into a vertical LinearLayout. setup fills both texts, and
 * afterwards the value's colour can be changed and its text read back. Every constructor runs
 * init, so the binding exists before any setter is called.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.databinding.ViewBalanceFieldBinding;

/**
 * A labelled amount of a balance summary (e.g. "Total due" above "USD 120.00").
 */
public class BalanceFieldCustomView extends LinearLayout {

    private ViewBalanceFieldBinding binding;

    public BalanceFieldCustomView(Context context) {
        super(context);
        init();
    }

    public BalanceFieldCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BalanceFieldCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // attachToParent true adds the inflated children directly to this view, under the vertical
        // orientation set just above.
        binding = ViewBalanceFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setup(String label, String value) {
        binding.fieldLabel.setText(label);
        binding.fieldValue.setText(value);
    }

    public void setFieldValueColor(int color) {
        binding.fieldValue.setTextColor(color);
    }

    /**
     * Returns the text as shown, including any formatting it was given in setup; it is not a
     * parsed number.
     */
    public String getFieldValue() {
        return binding.fieldValue.getText().toString();
    }
}
