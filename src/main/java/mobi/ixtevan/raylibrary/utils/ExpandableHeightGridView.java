/*
 * A GridView that, while expanded, measures itself against an almost unlimited height. It then
 * writes the measured height into its own layout params, so a parent scroll view gives it room for
 * every row. Toggling setExpanded triggers a new measure pass.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that can take the full height of its items instead of scrolling, so it can sit
 * inside a scroll view. Expanded by default.
 */
public class ExpandableHeightGridView extends GridView {
    private boolean expanded = true;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Without a new layout pass, the change would take effect only at the next unrelated
        // measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest size a measure spec can carry, so every row is measured.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // Writing the measured height into the layout params makes the parent lay the grid out
            // at its full height instead of clipping it.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            // Collapsed, the grid takes the parent's height spec and scrolls like a plain
            // GridView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
