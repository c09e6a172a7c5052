/*
 * Builds one tab as a clickable frame holding a single-line, centred title that fills it. drawTab
 * only replaces the text and setTabBackground only swaps the frame's background, so the caller
 * decides which drawable marks the selected tab.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;

/**
 * One tab of a RayTabs strip: a centred title (view id R.id.tab) on a background that shows the
 * selected state.
 */
public class RayTab extends FrameLayout {
    private final TextView titleView;

    public RayTab(Context context) {
        super(context);
        titleView = new TextView(context);
        // The fixed id lets code holding the tab find the title with findViewById(R.id.tab).
        titleView.setId(R.id.tab);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(1);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = S.utils.dipToPixels(context, 8);
        titleView.setPadding(padding, padding, padding, padding);
        // Black is the fallback when the theme has no colorOnSurface.
        titleView.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, 0xFF000000));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
    }

    public void drawTab(String title) {
        titleView.setText(title);
    }

    public void setTabBackground(Drawable background) {
        setBackground(background);
    }
}
