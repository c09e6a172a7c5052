/*
 * Abstract base for a screen of category tabs. preGUI keeps the soft keyboard hidden when the
 * window opens. GUI binds the count, label, upper-tab, tab and pager views, then calls
 * setupViewPager and then setUpperTabLayout, so subclasses can use every view field inside those
 * hooks. categories and lastSearchedValue start empty and are left for subclasses to fill and
 * read.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.rayui.FFTextView;

public abstract class RayCategoriesActivity extends RayBaseActivity {
    protected FFTextView countTextView;
    protected FFTextView labelTextView;
    protected FFTextView upperTabTextView;
    protected TabLayout tabLayout;
    protected ConstraintLayout upperTabLayout;
    protected ViewPager2 viewPager;
    protected ArrayList<Category> categories = new ArrayList<>();
    protected String lastSearchedValue = "";

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        countTextView = findViewById(R.id.textView_count);
        upperTabLayout = findViewById(R.id.layout_upper_tab);
        upperTabTextView = findViewById(R.id.textView_upper_tab);
        labelTextView = findViewById(R.id.textView_label);
        tabLayout = findViewById(R.id.tabLayout_categories);
        viewPager = findViewById(R.id.viewpager);

        // Both hooks run only after every findViewById above has been assigned; calling them
        // earlier would give subclasses null view fields.
        setupViewPager(viewPager);
        setUpperTabLayout();
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ray_categories;
    }

    /**
     * Override-able method for setting up specific tabs
     */
    public abstract void setupViewPager(final ViewPager2 viewPager);

    /**
     * Override-able method for setting up specific upper tab layout
     */
    public abstract void setUpperTabLayout();
}
