/*
 * Star display drawn at half the default star size, changing nothing else.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The compact form of StarsDisplay, for ratings inside a details header.
 */
public class SmallStarsDisplay extends StarsDisplay {

    public SmallStarsDisplay(Context context) {
        super(context);
    }

    public SmallStarsDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallStarsDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getStarSizeDp() {
        // Read by the parent's init during construction, so it must not depend on fields of this
        // subclass.
        return 16;
    }
}
