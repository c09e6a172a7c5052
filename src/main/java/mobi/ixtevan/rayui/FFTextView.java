/*
 * Plain subclass of MaterialTextView with no behaviour of its own. Its constructors only pass
 * through to the parent, and the two-argument one serves layout inflation.
 */
package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * The framework's text view: a material text view that takes its look from the theme and the
 * layout attributes.
 */
public class FFTextView extends MaterialTextView {

    public FFTextView(Context context) {
        super(context);
    }

    public FFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
