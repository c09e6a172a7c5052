/*
 * Picks the app's display language from the supported codes en and ar: a saved preference wins,
 * then the first system locale, then English. Layout direction and EditText gravity follow from
 * that choice. The choice persists in the default shared preferences under LANGUAGE_KEY, and
 * App.mContext must be set before the getters run.
 */
package mobi.ixtevan.raylibrary.utils.language;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.LocaleManagerCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;

public class LanguageHandler {

    public static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    /**
     * Shared mutable map from code to native name, filled once by the static block at class load.
     */
    public static final HashMap<String, String> acceptedLanguageMap = new HashMap<>();

    static {
        acceptedLanguageMap.put("en", "English");
        acceptedLanguageMap.put("ar", "العربية");
    }

    private LanguageHandler() {
    }

    public static HashMap<String, String> getAcceptedLanguageMap() {
        return acceptedLanguageMap;
    }

    /**
     * Removes codes missing from AppConfig.enabledLanguages from the shared map itself, so the
     * removal lasts and also shrinks what getAcceptedLanguageMap and isLanguageSupported see; a
     * null or empty list removes nothing. Example: enabled list ["ar"] leaves only ar.
     */
    public static HashMap<String, String> getConfigFilteredLanguageMap() {
        if (AppConfig.enabledLanguages == null || AppConfig.enabledLanguages.isEmpty()) {
            return acceptedLanguageMap;
        }

        for (Iterator<String> iterator = acceptedLanguageMap.keySet().iterator(); iterator.hasNext(); ) {
            String languageCode = iterator.next();
            if (!AppConfig.enabledLanguages.contains(languageCode)) {
                iterator.remove();
            }
        }
        return acceptedLanguageMap;
    }

    /**
     * Example: saved "" with system locale fr falls through to "en"; saved "AR" is returned as
     * "AR", because the check ignores case.
     */
    public static String getCurrentLanguage() {
        String lang = getLanguagePref(App.mContext);
        if (isLanguageSupported(lang)) {
            return lang;
        }

        // Only the first system locale is tried.
        Locale defaultLocale = LocaleManagerCompat.getSystemLocales(App.mContext).get(0);
        if (defaultLocale != null) {
            String defaultLanguage = defaultLocale.getLanguage();
            if (isLanguageSupported(defaultLanguage)) {
                return defaultLanguage;
            }
        }
        return "en";
    }


    public static Locale getCurrentLocale() {
        return new Locale(getCurrentLanguage());
    }

    private static boolean isLanguageSupported(String languageToCheck) {
        if (TextUtils.isEmpty(languageToCheck)) {
            return false;
        }
        Set<String> localeList = getAcceptedLanguageMap().keySet();
        for (String language : localeList) {
            if (languageToCheck.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    public static String getLanguagePref(Context mContext) {
        // Returns "" when nothing is saved, which isLanguageSupported rejects.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(LANGUAGE_KEY, "");
    }

    public static void setLanguagePref(Context mContext, String localeKey) {
        // apply() writes to disk in the background; the new value is readable at once.
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putString(LANGUAGE_KEY, localeKey)
                .apply();
    }

    public static Context updateResources(Context context) {
        return context;
    }


    /**
     * ar gives right-to-left and en left-to-right.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getCurrentLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void fixEditTextGravity(EditText editText) {
        editText.setGravity(isRtl() ? Gravity.END : Gravity.START);
    }
}
