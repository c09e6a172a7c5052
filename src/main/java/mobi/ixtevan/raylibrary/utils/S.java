/*
 * Static helpers for an Android app: they show and hide the soft keyboard, show alert dialogs,
 * check password length and format dates, and two nested holders group the rest. The prefs class
 * keeps app state in two stores: the SharedPreferences file named by prefname (plain strings,
 * booleans, longs, and Gson JSON) and the Cacher serializable cache, both reached through string
 * keys. Its getters mostly return an empty collection or a fixed default when nothing is stored.
 * The utils class builds country lists, converts dp to pixels, and turns epoch-millisecond
 * timestamps into times, dates or relative "ago" text. Many members read App.mContext, so it must
 * be set before they are called.
 */
package mobi.ixtevan.raylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.cache.Policy;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel;
import mobi.ixtevan.raylibrary.features.recents.model.SearchItem;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class S {
    /**
     * Two spaces placed between the flag emoji and the country name in getCountryListByLocale; any
     * code that splits those entries back apart has to use this same constant.
     */
    public static final String  COUNTRY_FLAG_SEPARATOR = "  ";
    public static final boolean sandbox                = false;

    /**
     * Needs only a view, not an Activity, because the window token comes from the view itself; it
     * does nothing when the view is null or the input method service is unavailable.
     */
    public static void hideKeyboardNew(Context mContext, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus in the activity; when nothing has focus
     * there is no window token to pass, so the call is skipped.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested before showSoftInput because the input method acts on the focused view;
     * flag 1 is InputMethodManager.SHOW_IMPLICIT. A null context or view makes the whole call a
     * no-op.
     */
    public static void showSoftKeyboard(Context mContext, View view) {
        if (mContext != null && view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            view.requestFocus();
            if (imm != null) {
                imm.showSoftInput(view, 1);
            }
        }
    }

    public static void showDelayedSoftKeyboard(final Context mContext, final View view) {
        // Posting through the main Looper means showSoftKeyboard always runs on the UI thread, 300
        // ms later, whatever thread called this; the context and view are held until then.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> showSoftKeyboard(mContext, view), 300);
    }

    public static void todo(Class<?> cls, String note, StackTraceElement[] stackTraceElements) {
        Log.i("TODO", cls + ": " + note + " (" + stackTraceElements[2].getLineNumber() + ")");
    }

    /**
     * Builds a Material dialog with AlertDialogTheme and a single dismiss button whose listener is
     * null, which just closes the dialog; the context must be able to host a window, such as an
     * Activity.
     */
    private static void showAlertDialog(Context mContext, String title, String message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(mContext.getString(R.string.dismiss), null);
        builder.show();
    }

    /**
     * A null context is ignored silently rather than throwing, so this can be called from
     * callbacks after a screen is gone.
     */
    public static void showConnectionError(Context mContext) {
        if (mContext != null) {
            showAlertDialog(mContext, mContext.getString(R.string.connection_error),
                    mContext.getString(R.string.please_make_sure_you_are_connected_to_the_internet));
        }
    }

    /**
     * The input string is expected in StringDateConverter.API_DATE_FORMAT, and the result uses the
     * given pattern; the parsing and failure handling belong to StringDateConverter.changeFormat.
     */
    public static String changeDateFormat(String dateString, String format) {
        return StringDateConverter.changeFormat(dateString, StringDateConverter.API_DATE_FORMAT, format);
    }

    /**
     * The minimum length is 6: "abc12" (length 5) returns false, and the toast appears only when
     * signup is true, so the login path fails without a message; a null password throws
     * NullPointerException.
     */
    public static boolean checkIfPasswordSizeValid(Context mContext, String password, boolean signup) {
        if (password.length() < 6) {
            if (signup) {
                Toast.makeText(mContext, R.string.password_should_be_at_least_6_characters, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Every key below names a slot in one store only, either the prefname SharedPreferences file
     * or Cacher, and a value must be read back through the same store that wrote it, for example
     * USER through the cache and userid through SharedPreferences.
     */
    public static final class prefs {
        /**
         * Name of the SharedPreferences file used by every pref method here and wiped by
         * clearPrefs; it is always opened in mode 0, Context.MODE_PRIVATE.
         */
        public static final String prefname = "fooprefs";
        private static final String loggedIn                      = "isloggedin";
        private static final String intro                         = "intro";
        private static final String servertimestamp               = "servertimestamp";
        private static final String phonetimestamp                = "phonetimestamp";
        private static final String password                      = "password";
        private static final String mobilenumber                  = "mobilenumber";
        private static final String username                      = "username";
        private static final String userid                        = "uid";
        private static final String DOMAINS                       = "domains";
        private static final String USABILITY                     = "usability";
        private static final String CUSTOM_SERVER_URL             = "custom_server_url";
        private static final String VERSION_NUMBER                = "version_number";
        private static final String UNIVERSAL_VERSION_NUMBER      = "universal_version_number";
        private static final String USER                          = "user";
        private static final String NOTIFICATIONS                 = "notif_enabled";
        private static final String EVENTS_IDS                    = "events_ids";
        private static final String ATTACHMENTS_PATHS             = "attachments_paths";
        private static final String MY_EVENTS                     = "my_events";
        private static final String RESTAURANT_ID                 = "restaurant_id";
        private static final String ADMIN_TENANT_FEATURES         = "admin_tenant_features";
        private static final String ADMIN_ANALYTICS_FEATURES      = "admin_analytics_features";
        private static final String CART_ITEMS                    = "cart_items";
        private static final String CURRENT_ADDRESS               = "current_address";
        private static final String LAST_LOGIN_TIME               = "last_login_time";
        private static final String FEED_RECENT_SEARCH_ITEMS      = "feed_recent_search_items";

        public static void setUserID(Context mContext, String uid) {
            setPref(mContext, userid, uid);
        }

        /**
         * Reads through App.mContext with a null default, so this returns null until setUserID has
         * stored a value.
         */
        public static String getUserID() {
            return getPref(userid);
        }

        public static void setPassword(Context mContext, String pass) {
            setPref(mContext, password, pass);
        }

        public static String getPassword() {
            return getPref(password);
        }

        /**
         * The cached value may be either the mobi.ixtevan.http.objects.User type or the app's own
         * User. When the canonical class names match the former, it is wrapped into a new User and
         * written back, so later calls take the direct cast path. Any other non-null type fails
         * the cast with ClassCastException, and an empty cache returns null.
         */
        public static User getUserProfile() {
            Object cache = getCache(USER);
            if (cache != null && cache.getClass().getCanonicalName().equals(mobi.ixtevan.http.objects.User.class.getCanonicalName())) {
                User user = new User((mobi.ixtevan.http.objects.User) cache);
                setUserProfile(user);
                return user;
            }
            return (User) cache;
        }

        public static void setUserProfile(User user) {
            setCache(USER, user);
        }

        /**
         * Returns an empty string when there is no cached user or the user has no profile;
         * otherwise it returns whatever the profile holds for the image.
         */
        public static String getUserImage() {
            User user = getUserProfile();
            if (user != null) {
                Profile profile = user.getProfile();
                if (profile != null) {
                    return profile.getImage();
                }
            }
            return "";
        }

        /**
         * The long is boxed to a Long, which is Serializable, before it goes through
         * setCache(String, Object).
         */
        public static void setLastLoginTime(long time) {
            setCache(LAST_LOGIN_TIME, time);
        }

        /**
         * The stored Long comes back as decimal text, for example 12345 becomes "12345", and the
         * result is null when the time was never set.
         */
        public static String getLastLoginTime() {
            Object lastLoginTime = getCache(LAST_LOGIN_TIME);
            return lastLoginTime == null ? null : String.valueOf(lastLoginTime);
        }

        public static String getUsername() {
            return getPref(username);
        }

        public static String getMobileNumber() {
            return getPref(mobilenumber);
        }

        public static void setMobileNumber(Context mContext, String mnumber) {
            setPref(mContext, mobilenumber, mnumber);
        }

        /**
         * A stored flag always wins; only when the key is absent does the result fall back to the
         * live Session.get().isLoggedIn() value.
         */
        public static boolean isLoggedIn(Context mContext) {
            return getPref(mContext, loggedIn, Session.get().isLoggedIn());
        }

        public static void setLoggedIn(Context mContext, boolean loggedin) {
            setPref(mContext, loggedIn, loggedin);
        }

        /**
         * -1 is the sentinel for "never stored", and the same default is used by
         * getPhoneTimestamp.
         */
        public static long getServerTimestamp(Context mContext) {
            return getPref(mContext, servertimestamp, -1L);
        }

        public static long getPhoneTimestamp(Context mContext) {
            return getPref(mContext, phonetimestamp, -1L);
        }


        /**
         * Shortcut for string prefs that uses App.mContext and a null default.
         */
        private static String getPref(String key) {
            return getPref(App.mContext, key, null);
        }

        /**
         * Tints the drawable with the theme's colorPrimary attribute, falling back to
         * R.color.color_app when the attribute is not resolved; SRC_ATOP keeps the icon's alpha
         * shape and replaces its colours.
         */
        public static Drawable tintIcon(Context mContext, int icon) {
            Drawable drawable = ContextCompat.getDrawable(mContext, icon);
            drawable.setColorFilter(MaterialColors
                            .getColor(mContext, R.attr.colorPrimary, ContextCompat.getColor(mContext, R.color.color_app)),
                    PorterDuff.Mode.SRC_ATOP);
            return drawable;
        }

        /**
         * Reads the DOMAINS JSON and parses it into a LinkedHashMap, so the entry order of the
         * JSON is kept; a missing key yields "", which Gson parses to null, and getDomains treats
         * that null as "nothing stored".
         */
        private static Object getDomainPref() {
            SharedPreferences sp = App.mContext.getSharedPreferences(prefname, 0);
            String json = sp.getString(DOMAINS,
                    "");
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<LinkedHashMap<String, Domain>>() {
            }.getType());
        }

        /**
         * General form of the JSON read: the Type argument carries the generic element type that
         * erasure would otherwise lose, and a missing key again gives null through the
         * empty-string default.
         */
        private static Object getPref(String key, Type type) {
            SharedPreferences sp = App.mContext
                    .getSharedPreferences(prefname, 0);
            String json = sp
                    .getString(key, "");
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }

        /**
         * Serialises the object to JSON with Gson and stores it as a string; it is synchronized on
         * the prefs class and skipped entirely when App.mContext is null. apply() makes the value
         * visible in memory at once and writes it to disk in the background.
         */
        private synchronized static void setPref(String key, Serializable object) {
            if (App.mContext != null) {
                SharedPreferences sp = App.mContext.getSharedPreferences(prefname, 0);
                SharedPreferences.Editor editor = sp.edit();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                editor.putString(key, json);
                editor.apply();
            }
        }

        /**
         * Boolean writer that skips a null context instead of throwing.
         */
        private static void setPref(Context mContext, String key, boolean value) {
            if (mContext != null) {
                SharedPreferences sp = mContext.getSharedPreferences(prefname, 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean(key, value);
                editor.apply();
            }
        }

        /**
         * The cast means a value that is not Serializable throws ClassCastException before Cacher
         * is reached; primitives passed here are autoboxed to Serializable wrappers such as
         * Boolean or Integer. Cacher's boolean result is returned unchanged.
         */
        public static boolean setCache(String key, Object value) {
            return Cacher.get().setSerializable(key, (Serializable) value);
        }

        /**
         * Overload resolution sends every call whose value is statically a String here, such as
         * setActiveDomainId, setFoodPaymentMethod and setExternalToken, so those go through
         * Cacher.set instead of setSerializable and return nothing.
         */
        public static void setCache(String key, String value) {
            Cacher.get().set(key, value);
        }

        /**
         * Every cache read goes through the AlwaysUseCache policy and returns a raw Object;
         * callers cast it and treat null as "not stored".
         */
        public static Object getCache(String key) {
            return Cacher.get().getSerializable(key, Policy.Factory.AlwaysUseCache());
        }

        /**
         * Unlike the boolean writer, this reader needs a non-null context.
         */
        private static boolean getPref(Context mContext, String key, boolean defaultvalue) {
            return mContext.getSharedPreferences(prefname, 0).getBoolean(key, defaultvalue);
        }

        private static void setPref(Context mContext, String key, String value) {
            SharedPreferences sp = mContext.getSharedPreferences(prefname, 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }

        private static String getPref(Context mContext, String key, String defaultvalue) {
            return mContext.getSharedPreferences(prefname, 0).getString(key, defaultvalue);
        }

        private static long getPref(Context mContext, String key, long defaultvalue) {
            return mContext.getSharedPreferences(prefname, 0).getLong(key, defaultvalue);
        }

        /**
         * Returns a new empty map when nothing is cached, so callers can add entries and pass the
         * map back to the setter; the cast is unchecked, so a wrong stored type fails only when an
         * entry is used.
         */
        public static HashMap<String, String> getCommentsAttachmentsPaths() {
            Object attachmentsPaths = getCache(ATTACHMENTS_PATHS);
            if (attachmentsPaths == null) {
                return new HashMap<>();
            }
            return (HashMap<String, String>) attachmentsPaths;
        }

        public static void setCommentsAttachmentsPaths(HashMap<String, String> urisStringHashMap) {
            setCache(ATTACHMENTS_PATHS, urisStringHashMap);
        }

        /**
         * Maps string keys to lists of long IDs; an empty map stands in for "nothing cached".
         */
        public static HashMap<String, ArrayList<Long>> getEventsIDs() {
            Object events = getCache(EVENTS_IDS);
            if (events == null) {
                return new HashMap<>();
            }
            return (HashMap<String, ArrayList<Long>>) events;
        }

        public static void setEventsIDs(HashMap<String, ArrayList<Long>> eventsIDs) {
            setCache(EVENTS_IDS, eventsIDs);
        }

        /**
         * Returns null when no restaurant ID was ever stored.
         */
        public static Integer getLastRestaurantId() {
            return (Integer) getCache(RESTAURANT_ID);
        }

        public static void setLastRestaurantId(Integer id) {
            setCache(RESTAURANT_ID, id);
        }

        public static void setAdminFeatures(ArrayList<Feature> features) {
            setCache(ADMIN_TENANT_FEATURES, features);
        }

        public static ArrayList<Feature> getAdminFeatures() {
            Object adminFeatures = getCache(ADMIN_TENANT_FEATURES);
            if (adminFeatures == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Feature>) adminFeatures;
        }

        public static void setAdminAnalyticsPermissions(ArrayList<String> analyticsFeatures) {
            setCache(ADMIN_ANALYTICS_FEATURES, analyticsFeatures);
        }

        public static ArrayList<String> getAdminAnalyticsPermissions() {
            Object analyticsFeatures = getCache(ADMIN_ANALYTICS_FEATURES);
            if (analyticsFeatures == null) {
                return new ArrayList<>();
            }
            return (ArrayList<String>) analyticsFeatures;
        }

        /**
         * Changes to the returned list are not persisted until setCartItems is called with it.
         */
        public static ArrayList<FoodItem> getCartItems() {
            Object cartItems = getCache(CART_ITEMS);
            if (cartItems == null) {
                return new ArrayList<>();
            }
            return (ArrayList<FoodItem>) cartItems;
        }

        public static void setCartItems(ArrayList<FoodItem> cartItems) {
            setCache(CART_ITEMS, cartItems);
        }

        public static Address getCurrentAddress() {
            return (Address) getCache(CURRENT_ADDRESS);
        }

        public static void setCurrentAddress(Address item) {
            setCache(CURRENT_ADDRESS, item);
        }


        /**
         * A read-modify-write on the cached cart. The int argument picks ArrayList.remove(int),
         * which removes by position, so the index must be within 0 to size-1; otherwise an
         * IndexOutOfBoundsException is thrown and nothing is saved.
         */
        public static void removeItemFromCart(int itemIndex) {
            ArrayList<FoodItem> cartItems = getCartItems();
            cartItems.remove(itemIndex);
            setCartItems(cartItems);
        }

        /**
         * Notifications count as enabled until a value is explicitly stored.
         */
        public static boolean isNotificationsEnabled() {
            Object notifications = getCache(NOTIFICATIONS);
            if (notifications == null) {
                return true;
            }
            return (boolean) notifications;

        }

        public static void setNotificationsEnabled(boolean isChecked) {
            setCache(NOTIFICATIONS, isChecked);

        }

        /**
         * Clears only the SharedPreferences file: the login flag, intro flag, domains, saved URL
         * and feed search history go, while Cacher entries such as USER, session and cart stay.
         */
        public static void clearPrefs(Context mContext) {
            //noinspection CommitPrefEdits
            mContext.getSharedPreferences(prefname, 0).edit().clear().apply();
        }

        /**
         * The session lives in Cacher under the literal key "session"; the result is null if
         * nothing is cached.
         */
        public static Session getSession() {
            return (Session) getCache("session");
        }

        public static boolean setSession(Session session) {
            return setCache("session", session);
        }

        /**
         * Defaults to true, so the intro shows until setShouldShowIntro stores false.
         */
        public static boolean isShouldShowIntro() {
            return getPref(App.mContext, intro, true);
        }

        public static void setShouldShowIntro(Context mContext, boolean shouldShowIntro) {
            setPref(mContext, intro, shouldShowIntro);
        }

        /**
         * The version code is stored as a string; if the package lookup throws, 0 is saved.
         */
        public static void saveVersionNumber(Context context) {
            int versionCode = 0;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            setPref(context, VERSION_NUMBER, String.valueOf(versionCode));
        }

        public static void saveUniversalVersionNumber() {
            // Stores the current RayUrlServer.UNIVERSAL_VERSION_VALUE as text, for
            // getUniversalVersionNumber to parse back later.
            setPref(App.mContext, UNIVERSAL_VERSION_NUMBER, String.valueOf(RayUrlServer.UNIVERSAL_VERSION_VALUE));
        }

        public static int getUniversalVersionNumber() {
            // Returns -1 when nothing was saved; a stored value that is not numeric throws
            // NumberFormatException.
            return Integer.parseInt(getPref(App.mContext, UNIVERSAL_VERSION_NUMBER, "-1"));
        }

        public static String getSavedMainUrl() {
            // Returns an empty string, not null, when no custom server URL was saved.
            return getPref(App.mContext, CUSTOM_SERVER_URL, "");
        }

        public static void setSavedMainUrl(String url) {
            setPref(App.mContext, CUSTOM_SERVER_URL, url);
        }

        /**
         * An empty list stands in for "nothing cached"; the unchecked cast is the same pattern as
         * the other list getters.
         */
        public static ArrayList<Event> getMyEvents() {
            Object myEvents = getCache(MY_EVENTS);
            if (myEvents == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Event>) myEvents;
        }

        public static void setMyEvents(ArrayList<Event> myEvents) {
            setCache(MY_EVENTS, myEvents);
        }

        /**
         * Scans only one list, chosen by isArchived, and returns the first event whose ID matches,
         * or null. For example, id 7 with isArchived false searches only MY_EVENTS, so an event
         * that sits only in the archived list is not found.
         */
        public static Event getEventByID(int id, boolean isArchived) {
            if (!isArchived) {
                ArrayList<Event> myEvents = getMyEvents();
                for (int i = 0; i < myEvents.size(); i++) {
                    Event event = myEvents.get(i);
                    if (id == event.getId()) {
                        return event;
                    }
                }
            } else {
                ArrayList<Event> archivedEvents = getArchivedEvents();
                for (int i = 0; i < archivedEvents.size(); i++) {
                    Event event = archivedEvents.get(i);
                    if (id == event.getId()) {
                        return event;
                    }
                }
            }
            return null;
        }

        /**
         * The pattern groups digits in threes and shows no decimals by default, with
         * DecimalFormat's HALF_EVEN rounding: "LBP" with 1500000.6 gives "1,500,001". Other
         * currencies keep up to two decimals: 1234.5 gives "1,234.5". Separators follow the
         * default locale, and a null currencyName throws NullPointerException.
         */
        public static String getFormatterPrice(String currencyName, double price) {
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            if (currencyName.equals("LBP")) {
                return formatter.format(price);
            } else {
                formatter.setMaximumFractionDigits(2);
                return formatter.format(price);
            }
        }

        /**
         * Lookup order is the SharedPreferences JSON first, then the Cacher DOMAINS entry, then a
         * new empty map, so the result is never null. It is synchronized with setDomains and
         * updateDomains on the same class lock.
         */
        public synchronized static LinkedHashMap<String, Domain> getDomains() {
            Object domainPref = getDomainPref();
            if (domainPref == null) {
                Object domains = getCache(DOMAINS);
                if (domains != null) {
                    domainPref = domains;
                }
            }
            if (domainPref == null) {
                domainPref = new LinkedHashMap<>();
            }
            return (LinkedHashMap<String, Domain>) domainPref;
        }

        public synchronized static void setDomains(LinkedHashMap<String, Domain> domains) {
            // Writes only to SharedPreferences; the Cacher DOMAINS entry is read by getDomains but
            // never written here.
            setPref(DOMAINS, domains);
        }

        public static synchronized void updateDomains() {
            LinkedHashMap<String, Domain> domainLinkedHashMap = DomainManager.getDomains();
            // A null or empty result from DomainManager keeps the previously stored domains rather
            // than overwriting them with nothing.
            if (domainLinkedHashMap != null && !domainLinkedHashMap.isEmpty()) {
                setDomains(domainLinkedHashMap);
            }
        }

        public synchronized static void setFeatures(LinkedHashMap<Feature, Integer> featureList) {
            // Replaces the whole usage-count map in Cacher under USABILITY.
            setCache(USABILITY, featureList);
        }

        /**
         * When nothing is cached, an empty map is stored and a separate new empty map is returned,
         * so changes to the returned map are not saved. Otherwise the cached map is written back
         * unchanged before it is returned.
         */
        public static LinkedHashMap<Feature, Integer> getUsabilityFeatures() {
            Object featureIntegerLinkedHashMap = getCache(USABILITY);
            if (featureIntegerLinkedHashMap == null) {
                setCache(USABILITY, new LinkedHashMap<>());
                return new LinkedHashMap<>();
            }
            setCache(USABILITY, featureIntegerLinkedHashMap);
            return (LinkedHashMap<Feature, Integer>) featureIntegerLinkedHashMap;
        }

        /**
         * Adds one to the usage count for the feature and saves the map: {A=2} with A becomes
         * {A=3}, and with a new B becomes {A=2, B=1}. Nothing happens if no map is cached or the
         * cached map has no keys. Keys are matched through Feature's equals and hashCode.
         */
        public static void setUsabilityFeatures(Feature id) {
            LinkedHashMap<Feature, Integer> features = (LinkedHashMap<Feature, Integer>) getCache(USABILITY);
            if (features != null && features.keySet().size() > 0) {
                int count = 0;
                if (features.containsKey(id) && features.get(id) != null) {
                    count = features.get(id);
                }
                count++;
                features.put(id, count);
                setFeatures(features);
            }
        }

        /**
         * Returns its argument, so a call can be used inline as the ID value.
         */
        public static String setActiveDomainId(String id) {
            setCache("ACTIVE_DOMAIN", id);
            return id;
        }

        public static String getActiveDomainId() {
            return (String) getCache("ACTIVE_DOMAIN");
        }

        public static String getFoodPaymentMethod() {
            Object paymentMethod = getCache("FOOD_PAYMENT_METHOD");
            // With nothing stored, the default is the string "1"; the dues getter below uses "3"
            // in the same way.
            if (paymentMethod == null) {
                return "1";
            }
            return (String) paymentMethod;
        }

        public static void setFoodPaymentMethod(String paymentMethod) {
            setCache("FOOD_PAYMENT_METHOD", paymentMethod);
        }

        public static String getDuesPaymentMethod() {
            Object paymentMethod = getCache("DUES_PAYMENT_METHOD");
            if (paymentMethod == null) {
                return "3";
            }
            return (String) paymentMethod;
        }

        public static void setDuesPaymentMethod(String paymentMethod) {
            setCache("DUES_PAYMENT_METHOD", paymentMethod);
        }

        /**
         * Returns null when no card was stored; the explicit null check only skips the cast.
         */
        public static CreditCard getDefaultCreditCard() {
            Object creditCard = getCache("CREDIT_CARD");
            if (creditCard == null) {
                return null;
            }
            return (CreditCard) creditCard;
        }

        public static void setDefaultCreditCard(CreditCard creditCard) {
            setCache("CREDIT_CARD", creditCard);
        }

        /**
         * Returns null when no payment model was stored.
         */
        public static PaymentModel getDefaultPaymentMethod() {
            Object paymentModel = getCache("PAYMENT_METHOD");
            if (paymentModel == null) {
                return null;
            }
            return (PaymentModel) paymentModel;
        }

        public static void setDefaultPaymentMethod(PaymentModel paymentModel) {
            setCache("PAYMENT_METHOD", paymentModel);
        }

        public static void setExternalToken(String token) {
            setCache("EXTERNAL_TOKEN", token);
        }

        public static void setPolicyUrl(String url) {
            setCache("POLICY_URL", url);
        }

        /**
         * The (int) cast unboxes a cached Integer; 0 is returned when nothing is stored.
         */
        public static int getRestaurantOrderCount() {
            Object cartItemsCount = getCache("RESTAURANT_ORDER_COUNT");
            if (cartItemsCount == null) {
                return 0;
            }
            return (int) cartItemsCount;
        }

        public static void setRestaurantOrderCount(int count) {
            setCache("RESTAURANT_ORDER_COUNT", count);
        }

        /**
         * Archived events have their own cache key, separate from MY_EVENTS, which is why
         * getEventByID must be told which list to scan.
         */
        public static ArrayList<Event> getArchivedEvents() {
            Object events = getCache("ARCHIVED_EVENTS");
            if (events == null) {
                return new ArrayList<>();
            }
            return (ArrayList<Event>) events;
        }

        public static void setArchivedEvents(ArrayList<Event> events) {
            setCache("ARCHIVED_EVENTS", events);
        }

        /**
         * Returns null when no region ID is cached.
         */
        public static String getRegionID() {
            return (String) getCache("REGION_ID");
        }

        public static void setMessage(ArrayList<String> list) {
            setCache("NOTIFICATION_MESSAGES", list);
        }

        /**
         * The (long) cast requires a cached Long, and an Integer would throw ClassCastException; 0
         * means "not stored", and getEndTime follows the same rules.
         */
        public static long getStartTime() {
            Object startTime = getCache("START_TIME");
            if (startTime == null) {
                return 0;
            }
            return (long) startTime;
        }

        public static long getEndTime() {
            Object endTime = getCache("END_TIME");
            if (endTime == null) {
                return 0;
            }
            return (long) endTime;
        }

        /**
         * Defaults to true, so dues count as needing an update until false is stored.
         */
        public static boolean getUpdateDues() {
            Object updateDues = getCache("UPDATE_DUES");
            if (updateDues == null) {
                return true;
            }
            return (boolean) updateDues;
        }

        public static void setUpdateDues(boolean shouldUpdateDues) {
            setCache("UPDATE_DUES", shouldUpdateDues);
        }

        /**
         * Unlike the other list getters, this reads Gson JSON from SharedPreferences, so the type
         * token is needed to rebuild SearchItem elements, and clearPrefs removes this history.
         */
        public static ArrayList<SearchItem> getFeedSearchItems() {
            Object items = getPref(FEED_RECENT_SEARCH_ITEMS, new TypeToken<ArrayList<SearchItem>>() {
            }.getType());
            if (items == null) {
                return new ArrayList<>();
            }
            return (ArrayList<SearchItem>) items;
        }

        public static void setFeedSearchItems(ArrayList<SearchItem> list) {
            // Stored as JSON in the prefname file through the synchronized setPref, which skips
            // the write when App.mContext is null.
            setPref(FEED_RECENT_SEARCH_ITEMS, list);
        }
    }

    /**
     * Formatting and measurement helpers; every timestamp here is in epoch milliseconds unless a
     * multiplying factor says otherwise.
     */
    public final static class utils {

        // Returns Set<String> of countries
        public static SortedSet<String> getCountryListByLocale(boolean shouldShowFlag) {
            // Many locales share one country, such as en_US and es_US, so the TreeSet both removes
            // duplicates and sorts. Locales with an empty display country, the pseudo-regions
            // Europe, Latin America and World, and codes in a non-empty
            // AppConfig.restrictedCountries are dropped. Names follow the default locale.
            Locale[] locales = Locale.getAvailableLocales();
            SortedSet<String> countries = new TreeSet<>();
            for (Locale locale : locales) {
                if (!TextUtils.isEmpty(locale.getDisplayCountry()) && !locale.getDisplayCountry().equalsIgnoreCase("Europe")
                        && !locale.getDisplayCountry().equalsIgnoreCase("Latin America")
                        && !locale.getDisplayCountry().equalsIgnoreCase("World")
                        && (AppConfig.restrictedCountries == null || AppConfig.restrictedCountries.isEmpty()
                        || !AppConfig.restrictedCountries.contains(locale.getCountry()))) {
                    // In flag mode, locales with an empty country code are skipped because no flag
                    // can be built, and entries sort by their flag characters first.
                    if (shouldShowFlag) {
                        if (!TextUtils.isEmpty(locale.getCountry())) {
                            countries.add(ExtensionFunctionsKt.toFlagEmoji(locale.getCountry()) + S.COUNTRY_FLAG_SEPARATOR + locale.getDisplayCountry());
                        }
                    } else {
                        countries.add(locale.getDisplayCountry());
                    }
                }
            }
            return countries;
        }

        public static int dipToPixels(float dipValue) {
            // Uses App.mContext's display metrics, so it works only after App.mContext is set.
            return dipToPixels(App.mContext, dipValue);
        }

        public static int dipToPixels(Context mContext, float dipValue) {
            // The cast truncates toward zero: 10 dp at density 2.625 gives 26.25, which becomes
            // 26.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dipValue, mContext.getResources().getDisplayMetrics());
        }

        public static String getTime(String time) {
            // The string must be whole epoch milliseconds; anything else throws
            // NumberFormatException, and the same holds for the other String overloads.
            return getTime(Long.parseLong(time));
        }

        public static String getTime(long time) {
            return getFormattedTimeString(time, "HH:mm");
        }

        public static String getDate(String time) {
            return getDate(Long.parseLong(time));
        }

        public static String getDate(long time) {
            return utils.getFormattedTimeString(time, "dd MMM, yyyy");
        }

        public static String getFormattedTimeString(String time, String format) {
            return getFormattedTimeString(Long.parseLong(time), format);
        }

        public static String getFormattedTimeString(long time, String format) {
            String dateTime;
            // A new formatter is built on each call, and month names follow LanguageHandler's
            // current locale rather than the device locale, while the time zone is the device
            // default.
            SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
            // Create a date object with the time given.
            Date netDate = (new Date(time));
            // return the formatted date string
            dateTime = sdf.format(netDate);
            return dateTime;
        }

        public static String getNewsDate(String time, Context mContext) {
            // Measures the time elapsed since the given epoch-millisecond value; a future
            // timestamp gives negative differences that truncate toward zero, so up to 59 seconds
            // ahead still reads as just now.
            long currentTimeStamp = System.currentTimeMillis();
            long newsTimeSTamp = Long.parseLong(time);
            long diffInMillis = (currentTimeStamp - newsTimeSTamp);
            int diffSeconds = (int) (diffInMillis / 1000);
            int diffMinutes = diffSeconds / 60;
            int diffHours = diffMinutes / 60;
            // Days are derived from minutes, so any gap of 24 hours or more, for example 25 hours,
            // leaves the hour-and-minute branch.
            int timeDays = diffMinutes / (60 * 24);

            if (timeDays == 0) {
                switch (diffHours) {
                    //this means that the text needs to end with ago
                    case 0:
                        // For example, 90 seconds gives diffMinutes 1, and 45 minutes reaches the
                        // default branch.
                        switch (diffMinutes) {
                            case 0:
                                return mContext.getResources().getString(R.string.just_now);
                            case 1:
                                return mContext.getResources().getString(R.string.one_minute_ago);
                            case 2:
                                return mContext.getResources().getString(R.string.one_minute_ago);
                            default:
                                // Covers 3 to 59 minutes, with a leading space and the count
                                // grouped by the default locale's integer format.
                                return " " + NumberFormat.getIntegerInstance().format((diffMinutes)) + " " + mContext.getResources().getString(R.string.minutes_ago);

                        }

                    case 1:
                        return mContext.getResources().getString(R.string.one_hour_ago);
                    case 2:
                        return mContext.getResources().getString(R.string.two_hours_ago);
                    default:
                        // Covers 3 to 23 hours, built with the same leading-space format as the
                        // minutes text.
                        return " " + NumberFormat.getIntegerInstance().format((diffHours)) + " " + mContext.getResources().getString(R.string.hours_ago);
                }
            } else {
                // older than a day: show the full date
                return getDate(time, 1);
            }
        }

        /**
         * The factor converts the parsed value to milliseconds, for example "60" with factor 1000
         * gives 60000 ms; any parse or format failure is logged and an empty string is returned
         * rather than thrown.
         */
        public static String getDate(String time, long multiplyingFactor) {
            String date = "";
            try {
                date = getDate(Long.parseLong(time) * multiplyingFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date;
        }
    }
}
