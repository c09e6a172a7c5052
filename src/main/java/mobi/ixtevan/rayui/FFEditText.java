/*
 * Plain subclass of TextInputEditText with no added behaviour. All three constructors pass
 * straight through, and the two-argument one serves layout inflation.
 */
package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The framework's edit text; it also works as the input of a TextInputLayout.
 */
public class FFEditText extends TextInputEditText {

    public FFEditText(Context context) {
        super(context);
    }

    public FFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
