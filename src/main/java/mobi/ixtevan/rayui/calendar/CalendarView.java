/*
 * Same-named subclass of the platform calendar view that adds nothing. The constructors pass
 * straight through, so it behaves exactly as the platform widget.
 */
package mobi.ixtevan.rayui.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's month calendar, a platform calendar view that can be placed in layouts of the
 * framework widgets.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
