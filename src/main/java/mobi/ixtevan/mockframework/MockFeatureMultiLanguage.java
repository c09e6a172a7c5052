/*
 * Chooses the app language at startup from a saved preference, a configured first language or a
 * fallback, and applies it as the process default locale. The settings come from a Bundle made by
 * one of the build methods. onFrameworkCreated stores them and registers this object as an
 * application hook, so its onCreate runs the selection once the Application exists. Each activity
 * also gets a MockLanguageActivityHook that holds this feature. An optional boolean array,
 * parallel to the supported languages, marks which of them are right-to-left.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Locale;

import mobi.ixtevan.framework.ApplicationHook;

public class MockFeatureMultiLanguage implements MockFooFeature, ApplicationHook {

    /**
     * rtls[i] is the direction flag for supported[i]. The lookup loop indexes supported up to
     * rtls.length, so this array must not be longer.
     */
    private boolean[] rtls;
    private boolean rtl;
    private String[] supported;
    private String fallbackLanguage;
    private String forcedFirstLanguage;
    private Configuration currentConfiguration;
    public Locale locale;
    private Application app;
    public Context context;

    public static Bundle build(String[] supported, String defaultLanguage, String fallbackLanguage) {
        Bundle result = new Bundle();
        result.putStringArray("lng", supported);
        result.putString("fl", defaultLanguage);
        result.putString("fall", fallbackLanguage);
        return result;
    }

    public static Bundle build(String[] supported, boolean[] rtls, String defaultLanguage, String fallbackLanguage) {
        Bundle result = new Bundle();
        result.putStringArray("lng", supported);
        result.putBooleanArray("rtl", rtls);
        result.putString("fl", defaultLanguage);
        result.putString("fall", fallbackLanguage);
        return result;
    }

    @Override
    public void onFrameworkCreated(Bundle params, Application app, MockFooFramework framework) {
        supported = params.getStringArray("lng");
        rtls = params.getBooleanArray("rtl");
        // A Bundle from either build method always contains both keys, though their values may be
        // null.
        fallbackLanguage = params.containsKey("fall") ? params.getString("fall") : null;
        forcedFirstLanguage = params.containsKey("fl") ? params.getString("fl") : null;

        if (rtls == null) {
            rtl = false;
        }
        framework.addHookForApplication(this);
    }

    public boolean isRtl() {
        if (rtls == null)
            return false;
        else
            return rtl;
    }

    public String getCurrentLanguage() {
        if (locale == null)
            return null;
        return locale.getLanguage();
    }

    public String getFirstLanguage() {
        return forcedFirstLanguage;
    }

    boolean requiresRestart(String language) {
        // A restart is needed only once a locale has been chosen and the requested language
        // differs from it or is null. For example, with current "fa", requesting "en" gives true
        // and requesting "fa" gives false.
        return locale != null && (language == null || !locale.getLanguage().equals(language));
    }

    @Override
    public void onActivityCreated(MockFooActivityState state, Activity activity, Bundle savedInstanceState) {
        state.addHook(new MockLanguageActivityHook(this));

    }



    @Override
    public void onCreate(Application application) {
        this.app = application;
        doUpdateLanguage();
    }

    @Override
    public void onConfigurationChanged(Application application,Configuration configuration) {
        // Applies the chosen locale again to a copy of the new configuration and as the default,
        // so a system change does not bring back the device locale.
        if (locale != null) {
            setTheLocale(configuration);
        }
    }
    private void doUpdateLanguage() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        Configuration systemConfiguration = app.getBaseContext().getResources().getConfiguration();
        // A choice saved under foolang wins. Without one, the configured first language is used,
        // and it may be null.
        String language = settings.getString("foolang",getFirstLanguage());

        // For example, with nothing saved, no first language and a device language outside the
        // list, the fallback is used. If the device language is supported, language stays null and
        // the system locale is left alone.
        if (language==null && !isSupported(systemConfiguration.locale.getLanguage()))
            language = fallbackLanguage;

        // Unsupported languages are skipped here, so locale stays null and later configuration
        // changes are ignored.
        if (language != null && isSupported(language)) {
            locale = new Locale(language);
            setTheLocale(systemConfiguration);
        }

        if (rtls != null) {
            for (int i = 0; i < rtls.length; i++) {
                // This match is exact and case-sensitive, unlike isSupported. With no match, rtl
                // keeps its previous value, which is false at start.
                if (supported[i].equals(language)) {
                    rtl = rtls[i];
                    break;
                }
            }
        }
    }
    private void setTheLocale(Configuration config) {
        // Working on a copy leaves the Configuration owned by the resources, or passed to the
        // callback, unchanged.
        currentConfiguration = new Configuration(config);
        setSystemLocale(currentConfiguration, locale);
    }

     private static void setSystemLocale(Configuration config, Locale locale) {
        config.locale = locale;
        config.setLocale(locale);
        // Changes the JVM-wide default returned by Locale.getDefault for the whole process.
        Locale.setDefault(locale);
    }
    private boolean isSupported(String lang) {
        // The match ignores case, and a null lang matches nothing.
        for (String item : supported) {
            if (item.equalsIgnoreCase(lang))
                return true;
        }
        return false;
    }

    @Override
    public void onLowMemory(Application application) {

    }

    @Override
    public void onTrimMemory(Application application, int i) {

    }
}
