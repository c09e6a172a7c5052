/*
 * Builds a row of tabs from a list of titles and marks the clicked one as selected. drawTabs
 * creates one RayTab per title and gives it the ID FIRST_TAB_ID plus its index, an equal weight
 * and a background chosen by position and text direction. It also adds a divider after every tab
 * but the last. Each tab's click handler finds its siblings again by those IDs, clears them,
 * selects itself and reports its index to the listener. selectTab reuses that handler, so it works
 * only after drawTabs.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.divider.MaterialDivider;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class RayTabs extends LinearLayout {
    int tabCount;
    OnTabClickListener listener;
    LinearLayout tabsContainer;
    private TextView textView;
    private static final int FIRST_TAB_ID = 542;



    public RayTabs(Context context) {
        super(context);
        inflate(context);
    }

    public RayTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ray_tabs, this);
        tabsContainer = findViewById(R.id.tabs_container);
    }

    /**
     * Runs the tab's own click handler, so selection, text colors and the listener update as for a
     * touch; sound effects are switched off around performClick so this programmatic click plays
     * no sound.
     */
    public void selectTab(int index) {
        findViewById(FIRST_TAB_ID + index).setSoundEffectsEnabled(false);
        findViewById(FIRST_TAB_ID + index).performClick();
        findViewById(FIRST_TAB_ID + index).setSoundEffectsEnabled(true);

    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void drawTabs(ArrayList<String> tabsList) {
        // Each tab has weight 1 against a sum equal to the tab count; the 2-pixel dividers carry
        // no weight.
        tabCount = tabsList.size();
        tabsContainer.setWeightSum(tabCount);
        for (int i = 0; i < tabCount; i++) {
            RayTab rayTab = new RayTab(getContext());
            rayTab.setId(FIRST_TAB_ID + i);
            rayTab.drawTab(tabsList.get(i));

            LayoutParams layoutParamsForTabs = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            // With a single tab only this branch runs and no divider is added; with two tabs the
            // first and last branches run.
            if (i == 0) {
                checkLayoutDirection(rayTab, R.drawable.tab3_background_color, R.drawable.tab1_background_color);
                rayTab.setLayoutParams(layoutParamsForTabs);
            } else if (i == tabCount - 1) {
                checkLayoutDirection(rayTab, R.drawable.tab1_background_color, R.drawable.tab3_background_color);
                // The -1dp left margin pulls each tab after the first onto the view before it,
                // which is the divider.
                layoutParamsForTabs.setMargins(S.utils.dipToPixels(getContext(), -1), 0, 0, 0);
                rayTab.setLayoutParams(layoutParamsForTabs);
            } else {
                rayTab.setTabBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab2_background_color, getContext().getTheme()));
                layoutParamsForTabs.setMargins(S.utils.dipToPixels(getContext(), -1), 0, 0, 0);
                rayTab.setLayoutParams(layoutParamsForTabs);
            }
            // The lambda can only capture an effectively final copy of the loop index.
            int finalI = i;
            rayTab.setOnClickListener(view -> {
                // Reads tabCount at click time and finds every tab by ID instead of holding
                // references to them.
                for (int j = 0; j < tabCount; j++) {
                    RayTab tab = findViewById(FIRST_TAB_ID + j);
                    tab.setSelected(false);
                    ((TextView) tab.findViewById(R.id.tab)).setTextColor(MaterialColors.getColor(tab, R.attr.colorOnSurface));
                }
                view.setSelected(true);
                textView = view.findViewById(R.id.tab);
                textView.setTextColor(MaterialColors.getColor(textView, R.attr.colorSurface));

                if (listener != null) {
                    listener.onTabClicked(finalI);
                }
            });
            tabsContainer.addView(rayTab);

            if (i != tabCount - 1) {
                MaterialDivider lineView = new MaterialDivider(getContext());
                lineView.setLayoutParams(new LayoutParams(2, LayoutParams.MATCH_PARENT));
                lineView.setBackgroundColor(MaterialColors.getColor(lineView, R.attr.colorOnSurface));
                tabsContainer.addView(lineView);
            }
        }
    }

    /**
     * In right-to-left layouts the first drawable is used, otherwise the second. So the first tab
     * gets tab1 left-to-right and tab3 right-to-left, and the last tab gets the reverse.
     */
    private void checkLayoutDirection(RayTab rayTab, int startable, int endTable) {
        if (LanguageHandler.isRtl()) {
            rayTab.setTabBackground(ResourcesCompat.getDrawable(getResources(), startable, getContext().getTheme()));

        } else {
            rayTab.setTabBackground(ResourcesCompat.getDrawable(getResources(), endTable, getContext().getTheme()));
        }
    }
}
