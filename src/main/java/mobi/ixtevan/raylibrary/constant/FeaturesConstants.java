/*
 * Lists the string keys that name app features, from feeds and news to access control, deliveries
 * and admin tools. Each constant is implicitly public static final, so code can compare a feature
 * key against them with equals or use them as switch labels. Several names do not match their
 * values, so comparisons must go by the value.
 */
package mobi.ixtevan.raylibrary.constant;

public interface FeaturesConstants {
    String FEED = "feed";
    String FEED_WITH_HIGHLIGHTS = "feed_with_highlights";
    String NEWS = "news";
    String SIMPLE_NEWS = "simple_news";
    String EVENTS = "events";
    /**
     * The name keeps this spelling, but the value is "subscriptions".
     */
    String SUBSCRIBTIONS = "subscriptions";
    String LINK = "link";
    String DIRECTORY = "directory";
    /**
     * The value is "agents", not "schedules".
     */
    String SCHEDULES = "agents";
    String POLLS = "polls_surveys";
    String VIEWING_REQUESTS = "viewing_requests";
    String VISIT_MANAGEMENT = "visit_management";
    String MARKETPLACE = "marketplace";
    String BALANCES = "balances";
    String FEEDBACK = "feedback";
    String ACCESS = "grant_access";
    String ABOUT_US = "about_us";
    String LEASE_MANAGEMENT = "lease_management";
    String VALET = "valet";
    String MY_UNITS = "my_units";
    String SPORTS = "sports_activities";
    String GROUP_PROFILES = "group_profiles";
    String MENTOR_PROFILES = "mentor_profiles";
    String SHOPS = "shops";
    String DEALS = "deals";
    String DUES = "dues";
    String NATGAZ_CYLINDER = "natgaz_cylinder";
    String NATGAZ_TANK_REFILL = "natgaz_tank_refill";
    String NATGAZ_NEW_PROJECT = "natgaz_new_project";
    String QUICK_REPORT_ISSUE = "quick_report_issue";
    String FAMILY_FORMS = "forms";
    String COWORKING = "coworking";
    String INVOICE = "invoice";
    String ID_CARD = "id_card";
    String LANDLORD = "landlord";
    /**
     * The value is "electricity_source", not a meter-related word.
     */
    String METER_READING = "electricity_source";
    String PRINTERS = "printers";
    /**
     * The value carries a "_2" suffix; the plain "delivery" key belongs to PKG_DELIVERY below.
     */
    String DELIVERY = "food_delivery_2";
    String COMPANIES = "companies";
    String LOCKERS = "lockers";
    String SECURITY_VISITORS = "security.visitors";
    String SECURITY_VALET = "security.valet";
    String CAB_ACCESS = "cab_access";
    String ENTITY = "entity";
    String DOOR = "door_access";
    String SALTO_BLE = "salto_ble";
    String SALTO_MANUAL_KEY = "salto_manual_key";
    String WIFI = "grant_wifi";
    String CLASSES = "classes";
    String REQUEST_VISIT = "visit_request";
    String PKG_DELIVERY = "delivery";
    String ACTIVITY = "activity";
    /**
     * The value is just "visit", which is distinct from both VISIT_MANAGEMENT and REQUEST_VISIT.
     */
    String ADMIN_VISIT_MANAGEMENT = "visit";
    String ADMIN_ALL_REQUESTS = "admin_all_requests";
    String ADMIN_ANALYTICS = "admin_analytics";
    String DOCUMENTS = "documents";
    String HANDYMAN_SERVICE_FORMS = "handyman_service_forms";
    String EXTERNAL_LINKS = "external_links";
    String BOOKING_REQUESTS = "booking_requests";
    String FREQUENT_CONTACTS = "frequent_contacts";
    /**
     * This has the same value as FAMILY_FORMS, so the two are interchangeable in comparisons and
     * cannot both label cases of one switch.
     */
    String FORMS = "forms";
}
