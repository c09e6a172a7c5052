/*
 * Shows or hides every child at once, without the library's height animation.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the expandable-layout library (not served here): a FrameLayout that shows or hides its content. */
public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void toggle() {
        setExpanded(!expanded);
    }
}
