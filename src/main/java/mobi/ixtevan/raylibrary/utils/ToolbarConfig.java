/*
 * Holds the title, type and back-button settings a screen gives its RayToolbar. Resource titles
 * are resolved through App.mContext when the object is built. Two constructors ask
 * MainActivity.bottomTabsHandler whether the feature is shown in a bottom tab, so that handler
 * must exist first. Fields a constructor leaves unset stay false.
 */
package mobi.ixtevan.raylibrary.utils;

import androidx.annotation.StringRes;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ToolbarConfig {
    public String title;
    public boolean backEnabled;
    public RayToolbar.Type type;
    public boolean hasRightDomainLogo = false;
    public boolean isFragmentDisplayedInBottomTab = false;

    public ToolbarConfig(@StringRes int title, RayToolbar.Type type, String currentBottomTabFeature) {
        // The string resource is read once here, so a later locale change does not update the
        // stored title.
        this.title = App.mContext.getString(title);
        this.type = type;
        // A fragment shown as a bottom tab gets no back button, and any other fragment gets one.
        this.isFragmentDisplayedInBottomTab = MainActivity.bottomTabsHandler.hasFeature(currentBottomTabFeature);
        this.backEnabled = !isFragmentDisplayedInBottomTab;
    }

    public ToolbarConfig(@StringRes int title, RayToolbar.Type type, boolean backEnabled) {
        this.title = App.mContext.getString(title);
        this.type = type;
        this.backEnabled = backEnabled;
    }

    public ToolbarConfig(@StringRes int title, RayToolbar.Type type, boolean isFragmentDisplayedInBottomTab, boolean backEnabled) {
        this.title = App.mContext.getString(title);
        this.type = type;
        this.isFragmentDisplayedInBottomTab = isFragmentDisplayedInBottomTab;
        this.backEnabled = backEnabled;
    }

    public ToolbarConfig(String title, RayToolbar.Type type, boolean backEnabled) {
        this.title = title;
        this.type = type;
        this.backEnabled = backEnabled;
    }

    /**
     * This is the only constructor that sets hasRightDomainLogo.
     */
    public ToolbarConfig(String title, RayToolbar.Type type, boolean backEnabled, boolean hasRightDomainLogo) {
        this.title = title;
        this.type = type;
        this.backEnabled = backEnabled;
        this.hasRightDomainLogo = hasRightDomainLogo;
    }

    public ToolbarConfig(Feature feature, RayToolbar.Type type) {
        // With a null feature the title is "" and back is off; isFragmentDisplayedInBottomTab
        // stays false.
        if (feature != null) {
            this.title = feature.getDisplayName();
            // The bottom-tab check uses the feature's internal name, while the title uses its
            // display name.
            this.isFragmentDisplayedInBottomTab = MainActivity.bottomTabsHandler.hasFeature(feature.getName());
            this.backEnabled = !isFragmentDisplayedInBottomTab;
        } else {
            this.title = "";
            this.backEnabled = false;
        }
        this.type = type;
    }
}
