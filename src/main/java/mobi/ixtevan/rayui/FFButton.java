/*
 * Plain subclass of MaterialButton that adds no behaviour. Its three constructors only pass
 * through, and the two-argument one is the one layout inflation calls.
 */
package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The framework's button: a material button styled by the theme and the layout attributes.
 */
public class FFButton extends MaterialButton {

    public FFButton(Context context) {
        super(context);
    }

    public FFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
