/*
 * An ActivityHook that applies a MockFeatureMultiLanguage's language when its activity is created
 * or its configuration changes; every other callback is empty. It reads the feature's locale and
 * isRtl at each call, so a language change takes effect on the next create or configuration
 * change.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

import mobi.ixtevan.framework.ActivityHook;

/**
 * Applies the language chosen by MockFeatureMultiLanguage to an activity's resources and layout
 * direction when the activity is created or its configuration changes.
 */
public class MockLanguageActivityHook implements ActivityHook {

    /**
     * Read at every call rather than copied, so all hooks sharing this feature follow its current
     * language.
     */
    private final MockFeatureMultiLanguage feature;

    public MockLanguageActivityHook(MockFeatureMultiLanguage feature) {
        this.feature = feature;
    }

    @SuppressWarnings("deprecation")
    private void applyLanguage(Activity activity) {
        Locale locale = feature.locale;
        // A null activity is ignored, and with no locale the current language is left in place.
        if (activity == null || locale == null)
            return;
        // A copy is changed, not the configuration object that the resources hold.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        // Resources are updated only when the locale differs, so repeated calls with the same
        // language do nothing here.
        if (!locale.equals(configuration.locale)) {
            configuration.setLocale(locale);
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
        // With no window, the layout direction is skipped, but the locale above has already been
        // applied.
        if (activity.getWindow() != null) {
            // The direction comes from the feature's isRtl, not from the locale just set.
            activity.getWindow().getDecorView().setLayoutDirection(
                    feature.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        applyLanguage(activity);
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // newConfig is not used; the activity's current resources are compared with the feature's
        // locale again.
        applyLanguage(activity);
    }
}
