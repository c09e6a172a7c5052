/*
 * Maps feature name strings to filled and outlined icon values from IconsConstants, and supplies
 * the set of feature names the app accepts, all held by one lazily created instance. The static
 * icon lookups go through get() and then through a private getter that fills its map the first
 * time it finds it empty, so nothing needs to be set up before calling them. The enabled set, the
 * filled map and the outlined map are separate collections keyed by the same kind of name, but
 * their keys do not fully match. A name with no entry, or a null or empty name, gives -1 instead
 * of an icon.
 */
package mobi.ixtevan.raylibrary.utils.features;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

import mobi.ixtevan.raylibrary.constant.IconsConstants;
import mobi.ixtevan.raylibrary.object.Feature;

public class FeaturesHandler {

    /**
     * Created on the first get() call and reused after that, so the three collections below are
     * filled at most once per process, unless a caller empties the returned set.
     */
    private static FeaturesHandler instance;
    /**
     * Filled by getEnabledFeatures on first use. The method returns this field itself rather than
     * a copy, so changes a caller makes to the returned set persist in later calls.
     */
    private final HashSet<String> enabledFeatures = new HashSet<>();
    /**
     * Feature name to filled icon value, filled by getFeaturesIconsMap. Several names may share
     * one value.
     */
    private final HashMap<String, Integer> featuresIcons = new HashMap<>();
    /**
     * Feature name to outlined icon value, filled by getFeaturesIconsOutlinedMap with the same
     * keys as the filled map.
     */
    private final HashMap<String, Integer> featuresIconsOutlined = new HashMap<>();

    /**
     * Private so that the only instance comes from get().
     */
    private FeaturesHandler() {
    }

    public static FeaturesHandler get(){
        // Creates the instance on the first call only. Every later call returns that same object
        // and its already filled collections.
        if(instance == null){
            instance = new FeaturesHandler();
        }
        return instance;
    }

    /**
     * Get the icon of some feature
     * @param feature Feature object
     * @return icon in res
     */
    public static int getFeatureIcon(Feature feature){
        // Reads the name and delegates to the String overload. A null feature throws
        // NullPointerException here, before any lookup happens.
        return getFeatureIcon(feature.getName());
    }

    /**
     * Get the icon of some feature
     * @param featureName feature name
     * @return icon in res
     */
    public static int getFeatureIcon(String featureName){
        // TextUtils.isEmpty is true for both null and "", so such names skip the map entirely. The
        // containsKey check comes before get because get returns a null Integer for a missing key,
        // and unboxing that to int would throw. For example, "classes" returns
        // ICON_FITNESS_CLASSES, while "salto_ble" is in the enabled set but not in this map and
        // falls through to -1.
        if(!TextUtils.isEmpty(featureName) && get().getFeaturesIconsMap().containsKey(featureName)){
            return get().getFeaturesIconsMap().get(featureName);
        }
        // Sentinel for an empty name or a name with no filled icon. Callers must check for -1
        // before using the value as an icon.
        return -1;
    }

    /**
     * Get the outlined icon of some feature
     * @param feature Feature object
     * @return icon in res
     */
    public static int getFeatureOutlinedIcon(Feature feature){
        // Delegates by name, like the filled-icon overload. A null feature throws here.
        return getFeatureOutlinedIcon(feature.getName());
    }

    /**
     * Get the outlined icon of some feature
     * @param featureName feature name
     * @return icon in res
     */
    public static int getFeatureOutlinedIcon(String featureName){
        // Same guard as the filled lookup, but against the outlined map. A null name or unknown
        // key returns -1 instead of unboxing a null.
        if(!TextUtils.isEmpty(featureName) && get().getFeaturesIconsOutlinedMap().containsKey(featureName)){
            return get().getFeaturesIconsOutlinedMap().get(featureName);
        }
        // Returned for empty names and for enabled names with no outlined entry, such as
        // "balances".
        return -1;
    }


    /**
     * feature names available in this app
     * @return hashset
     */
    public HashSet<String> getEnabledFeatures(){
        // An empty set triggers the fill, so a first call populates it. If a caller clears the
        // returned set, the next call fills it again.
        if(enabledFeatures.isEmpty()) {
            enabledFeatures.add("events");
            enabledFeatures.add("dues");
            enabledFeatures.add("polls_surveys");
            enabledFeatures.add("group_profiles");
            enabledFeatures.add("mentor_profiles");
            enabledFeatures.add("external_links");
            enabledFeatures.add("frequent_contacts");
            enabledFeatures.add("news");
            enabledFeatures.add("food_delivery_2");
            enabledFeatures.add("visit_request");
            enabledFeatures.add("feedback");
            enabledFeatures.add("directory");
            enabledFeatures.add("deals");
            enabledFeatures.add("feed");
            enabledFeatures.add("subscriptions");
            enabledFeatures.add("visit_management");
            enabledFeatures.add("shops");
            // "sports_activities", "link" and "entity" are enabled but have no entry in either
            // icon map, so icon lookups for them return -1.
            enabledFeatures.add("sports_activities");
            enabledFeatures.add("link");
            enabledFeatures.add("entity");
            enabledFeatures.add("forms");
            enabledFeatures.add("lease_management");
            enabledFeatures.add("marketplace");
            enabledFeatures.add("coworking");
            enabledFeatures.add("invoice");
            enabledFeatures.add("landlord");
            enabledFeatures.add("electricity_source");
            enabledFeatures.add("printers");
            enabledFeatures.add("delivery");
            enabledFeatures.add("companies");
            enabledFeatures.add("lockers");
            // Dotted names are stored as ordinary strings. The set does no splitting on the dot,
            // so "security.valet" matches only that exact text.
            enabledFeatures.add("security.valet");
            enabledFeatures.add("security.visitors");
            enabledFeatures.add("agents");
            enabledFeatures.add("visit");
            enabledFeatures.add("admin_all_requests");
            enabledFeatures.add("admin_analytics");
            // "salto_ble" and "salto_manual_key", like "balances" below, appear only in this set
            // and not in the icon maps.
            enabledFeatures.add("salto_ble");
            enabledFeatures.add("salto_manual_key");
            enabledFeatures.add("my_units");
            enabledFeatures.add("balances");
            enabledFeatures.add("documents");
        }

        // The same set instance is returned on every call, so callers share it.
        return enabledFeatures;
    }


    /**
     * Fills the filled-icon map on the first call that finds it empty, then returns it. It is
     * reached only through the static getFeatureIcon.
     */
    private HashMap<String, Integer> getFeaturesIconsMap(){
        if(featuresIcons.isEmpty()){
            featuresIcons.put("news", IconsConstants.ICON_NEWS);
            featuresIcons.put("frequent_contacts", IconsConstants.ICON_PHONE_DIRECTORY);
            featuresIcons.put("external_links", IconsConstants.ICON_LINK);
            featuresIcons.put("mentor_profiles", IconsConstants.ICON_MENTORS);
            // "classes", the three "natgaz_" names, "quick_report_issue" and "id_card" have icons
            // but are not in the enabled set. Lookups by these names still return their icons,
            // because the icon getters never consult that set.
            featuresIcons.put("classes", IconsConstants.ICON_FITNESS_CLASSES);
            featuresIcons.put("group_profiles", IconsConstants.ICON_COMMUNITIES);
            featuresIcons.put("polls_surveys", IconsConstants.ICON_POLLS_SURVEYS);
            featuresIcons.put("dues", IconsConstants.ICON_DUES);
            featuresIcons.put("events", IconsConstants.ICON_EVENTS);
            featuresIcons.put("food_delivery_2", IconsConstants.ICON_ORDER_FOOD);
            featuresIcons.put("visit_request", IconsConstants.ICON_VISIT_REQUEST);
            featuresIcons.put("feedback", IconsConstants.ICON_SUGGESTION_BOX);
            featuresIcons.put("deals", IconsConstants.ICON_DISCOUNTS);
            featuresIcons.put("directory", IconsConstants.ICON_CONTACTS);
            featuresIcons.put("subscriptions", IconsConstants.ICON_SUBSCRIPTIONS);
            featuresIcons.put("feed", IconsConstants.ICON_FEED);
            featuresIcons.put("visit_management", IconsConstants.ICON_VISIT_MANAGEMENT);
            featuresIcons.put("shops", IconsConstants.ICON_SHOPS);
            featuresIcons.put("lease_management", IconsConstants.ICON_LEASE_MANAGEMENT);
            featuresIcons.put("marketplace", IconsConstants.ICON_MARKETPLACE);
            featuresIcons.put("natgaz_cylinder", IconsConstants.ICON_NATGAZ_CYLINDER);
            featuresIcons.put("natgaz_tank_refill", IconsConstants.ICON_NATGAZ_TANK_REFILL);
            featuresIcons.put("natgaz_new_project", IconsConstants.ICON_NATGAZ_NEW_PROJECT);
            featuresIcons.put("quick_report_issue", IconsConstants.ICON_QUICK_REPORT_ISSUE);
            featuresIcons.put("forms", IconsConstants.ICON_FAMILY_FORMS);
            featuresIcons.put("coworking", IconsConstants.ICON_COWORKING);
            featuresIcons.put("invoice", IconsConstants.ICON_INVOICES);
            featuresIcons.put("id_card", IconsConstants.ICON_ID_CARD);
            featuresIcons.put("landlord", IconsConstants.ICON_LANDLORD);
            featuresIcons.put("electricity_source", IconsConstants.ICON_METER);
            featuresIcons.put("printers", IconsConstants.ICON_PRINTERS);
            featuresIcons.put("delivery", IconsConstants.ICON_DELIVERY);
            featuresIcons.put("companies", IconsConstants.ICON_COMPANIES);
            featuresIcons.put("lockers", IconsConstants.ICON_LOCKERS);
            featuresIcons.put("security.valet", IconsConstants.ICON_SECURITY_VALET);
            featuresIcons.put("security.visitors", IconsConstants.ICON_SECURITY_VISITS);
            featuresIcons.put("agents", IconsConstants.ICON_SECURITY_SCHEDULES);
            // "visit" reuses the visit-management icon, and "admin_all_requests" below reuses the
            // forms icon. Because values are not unique, an icon value cannot be mapped back to
            // one feature.
            featuresIcons.put("visit", IconsConstants.ICON_VISIT_MANAGEMENT);
            featuresIcons.put("admin_all_requests", IconsConstants.ICON_FAMILY_FORMS);
            featuresIcons.put("admin_analytics", IconsConstants.ICON_ADMIN_ANALYTICS);
            featuresIcons.put("my_units", IconsConstants.ICON_MY_UNITS);
            featuresIcons.put("documents", IconsConstants.ICON_DOCUMENTS);
        }
        return featuresIcons;
    }



    /**
     * Builds the outlined counterpart of the filled map on first use, with the same keys. A name
     * present in one map but absent from the other would make the two lookups disagree on -1.
     */
    private HashMap<String, Integer> getFeaturesIconsOutlinedMap(){
        if(featuresIconsOutlined.isEmpty()){
            featuresIconsOutlined.put("news", IconsConstants.ICON_NEWS_OUTLINED);
            featuresIconsOutlined.put("frequent_contacts", IconsConstants.ICON_PHONE_DIRECTORY_OUTLINED);
            featuresIconsOutlined.put("external_links", IconsConstants.ICON_LINKS_OUTLINED);
            featuresIconsOutlined.put("mentor_profiles", IconsConstants.ICON_MENTORS_OUTLINED);
            featuresIconsOutlined.put("classes", IconsConstants.ICON_FITNESS_CLASSES_OUTLINED);
            featuresIconsOutlined.put("group_profiles", IconsConstants.ICON_COMMUNITIES_OUTLINED);
            featuresIconsOutlined.put("polls_surveys", IconsConstants.ICON_POLLS_SURVEYS_OUTLINED);
            featuresIconsOutlined.put("dues", IconsConstants.ICON_DUES_OUTLINED);
            featuresIconsOutlined.put("events", IconsConstants.ICON_EVENTS_OUTLINED);
            featuresIconsOutlined.put("food_delivery_2", IconsConstants.ICON_ORDER_FOOD_OUTLINED);
            featuresIconsOutlined.put("visit_request", IconsConstants.ICON_VISIT_REQUEST_OUTLINED);
            featuresIconsOutlined.put("feedback", IconsConstants.ICON_SUGGESTION_BOX_OUTLINED);
            featuresIconsOutlined.put("deals", IconsConstants.ICON_DISCOUNTS_OUTLINED);
            featuresIconsOutlined.put("directory", IconsConstants.ICON_CONTACTS_OUTLINED);
            featuresIconsOutlined.put("subscriptions", IconsConstants.ICON_SUBSCRIPTIONS_OUTLINED);
            featuresIconsOutlined.put("feed", IconsConstants.ICON_FEED_OUTLINED);
            featuresIconsOutlined.put("visit_management", IconsConstants.ICON_VISIT_MANAGEMENT_OUTLINED);
            featuresIconsOutlined.put("shops", IconsConstants.ICON_SHOPS_OUTLINED);
            featuresIconsOutlined.put("lease_management", IconsConstants.ICON_LEASE_MANAGEMENT_OUTLINED);
            featuresIconsOutlined.put("marketplace", IconsConstants.ICON_MARKETPLACE_OUTLINED);
            featuresIconsOutlined.put("natgaz_cylinder", IconsConstants.ICON_NATGAZ_CYLINDER_OUTLINED);
            featuresIconsOutlined.put("natgaz_tank_refill", IconsConstants.ICON_NATGAZ_TANK_REFILL_OUTLINED);
            featuresIconsOutlined.put("natgaz_new_project", IconsConstants.ICON_NATGAZ_NEW_PROJECT_OUTLINED);
            featuresIconsOutlined.put("quick_report_issue", IconsConstants.ICON_QUICK_REPORT_ISSUE_OUTLINED);
            featuresIconsOutlined.put("forms", IconsConstants.ICON_FAMILY_FORMS_OUTLINED);
            featuresIconsOutlined.put("coworking", IconsConstants.ICON_COWORKING_OUTLINED);
            featuresIconsOutlined.put("invoice", IconsConstants.ICON_INVOICES_OUTLINED);
            featuresIconsOutlined.put("id_card", IconsConstants.ICON_ID_CARD_OUTLINED);
            featuresIconsOutlined.put("landlord", IconsConstants.ICON_LANDLORD_OUTLINED);
            featuresIconsOutlined.put("electricity_source", IconsConstants.ICON_METER_OUTLINED);
            featuresIconsOutlined.put("printers", IconsConstants.ICON_PRINTERS_OUTLINED);
            featuresIconsOutlined.put("delivery", IconsConstants.ICON_DELIVERY_OUTLINED);
            featuresIconsOutlined.put("companies", IconsConstants.ICON_COMPANIES_OUTLINED);
            featuresIconsOutlined.put("lockers", IconsConstants.ICON_LOCKERS_OUTLINED);
            featuresIconsOutlined.put("security.valet", IconsConstants.ICON_SECURITY_VALET_OUTLINED);
            featuresIconsOutlined.put("security.visitors", IconsConstants.ICON_SECURITY_VISITS_OUTLINED);
            featuresIconsOutlined.put("agents", IconsConstants.ICON_SECURITY_SCHEDULES_OUTLINED);
            // Mirrors the filled map's sharing: "visit" takes the visit-management outlined icon
            // and "admin_all_requests" takes the forms outlined icon.
            featuresIconsOutlined.put("visit", IconsConstants.ICON_VISIT_MANAGEMENT_OUTLINED);
            featuresIconsOutlined.put("admin_all_requests", IconsConstants.ICON_FAMILY_FORMS_OUTLINED);
            featuresIconsOutlined.put("admin_analytics", IconsConstants.ICON_ADMIN_ANALYTICS);
            featuresIconsOutlined.put("my_units", IconsConstants.ICON_MY_UNITS_OUTLINED);
            featuresIconsOutlined.put("documents", IconsConstants.ICON_DOCUMENTS_OUTLINED);
        }
        // The same map instance is returned on every call after the first fill.
        return featuresIconsOutlined;
    }
}
