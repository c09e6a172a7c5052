/*
 * Reads the supported languages and the defaults from the feature's Bundle when the framework
 * starts, then picks a language each time a context is localized. Every choice reads the default
 * shared preferences, so a new value saved under foolang applies to the next wrapped context. The
 * pick is always checked against the supported list, and an unsupported pick leaves the context
 * unchanged.
 */
package mobi.ixtevan.framework.feature.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Locale;

import mobi.ixtevan.framework.FooFeature;
import mobi.ixtevan.framework.FooFramework;

/**
 * Chooses the app language: the one saved under "foolang", else the forced first language, else
 * the system language when supported, else the fallback. Activities wrap their base context with
 * getLocalizedContext so their resources use it.
 */
public class FeatureMultiLanguage implements FooFeature {

    private static final String PREF_LANGUAGE = "foolang";

    /**
     * Empty until onFrameworkCreated runs, so before then no language is supported and contexts
     * pass through unchanged.
     */
    private String[] supported = new String[0];
    private String firstLanguage;
    private String fallbackLanguage;

    /**
     * These keys match the ones onFrameworkCreated reads; pass the result to
     * Foo.Config.addFeature.
     */
    public static Bundle build(String[] supported, String firstLanguage, String fallbackLanguage) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("lng", supported);
        bundle.putString("fl", firstLanguage);
        bundle.putString("fall", fallbackLanguage);
        return bundle;
    }

    @Override
    public void onFrameworkCreated(Bundle parameters, Application application, FooFramework framework) {
        String[] languages = parameters.getStringArray("lng");
        // A missing list becomes empty instead of null, so isSupported can loop without a check.
        supported = languages != null ? languages : new String[0];
        firstLanguage = parameters.getString("fl");
        fallbackLanguage = parameters.getString("fall");
    }

    /**
     * A context whose configuration carries the chosen locale; the given context itself when no
     * supported language applies.
     */
    @SuppressWarnings("deprecation")
    public Context getLocalizedContext(Context base) {
        String language = chooseLanguage(base);
        if (language == null)
            return base;
        Locale locale = new Locale(language);
        // Also sets the process-wide default locale, which locale-sensitive formatting uses by
        // default.
        Locale.setDefault(locale);
        // The configuration is copied so that the base context's own configuration stays
        // untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Gives right-to-left layout to languages that read that way.
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private String chooseLanguage(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A saved value comes first. firstLanguage applies only when nothing is saved, and when
        // both are null the system language is checked.
        String language = settings.getString(PREF_LANGUAGE, firstLanguage);
        if (language == null) {
            // The system language, for example es on a device set to es_ES, is used only if it is
            // in the supported list.
            String system = context.getResources().getConfiguration().locale.getLanguage();
            language = isSupported(system) ? system : fallbackLanguage;
        }
        // A saved or forced language outside the list also gives null, with no fallback: a saved
        // fr with supported {en, es} leaves the context as it is.
        return language != null && isSupported(language) ? language : null;
    }

    private boolean isSupported(String language) {
        // The comparison ignores case, so EN matches en.
        for (String item : supported) {
            if (item.equalsIgnoreCase(language))
                return true;
        }
        return false;
    }
}
