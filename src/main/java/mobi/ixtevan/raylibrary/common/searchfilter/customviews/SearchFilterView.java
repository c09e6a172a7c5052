/*
 * Base view for one filter row. Subclasses draw the filter in setContent and report the user's
 * current pick through getSelection, while the stored key tells SearchFilterFragment which
 * parameter that pick belongs to.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;

/**
 * One filter of the search filter screen; it shows the filter and reports the value the user
 * picks for its key.
 */
public abstract class SearchFilterView extends LinearLayout {

    private String key;

    public SearchFilterView(Context context) {
        super(context);
        // Every constructor sets vertical orientation, so subclasses stack their children
        // whichever constructor is used.
        setOrientation(VERTICAL);
    }

    public SearchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SearchFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // SearchFilterFragment skips any view whose key is still null when it applies the filters.
        this.key = key;
    }

    public abstract void setContent(SearchFilter searchFilter, Callback callback);

    /**
     * The value picked now, as sent with the search ("" or "0" when none).
     */
    public abstract String getSelection();

    public interface Callback {
        void onFilterSelection(String key, String value);
    }
}
