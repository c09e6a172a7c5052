/*
 * Callback that gets the position of a tapped tab.
 */
package mobi.ixtevan.raylibrary.utils;

/**
 * Told which tab of a RayTabs strip was tapped (0-based).
 */
public interface OnTabClickListener {
    void onTabClicked(int index);
}
