/*
 * Maps feature names to drawable resource ids from the library's generated R class. The ids come
 * in two blocks: filled icons first, then outlined ones whose names add an _OUTLINED suffix. The
 * fields are implicitly public static final ints, so callers read an id here and pass it to
 * whatever sets an image. Several names share one drawable, so an id alone does not tell which
 * feature it came from.
 */
package mobi.ixtevan.raylibrary.constant;

import mobi.ixtevan.raylibrary.R;

public interface IconsConstants {

    /**
     * This uses the same drawable as ICON_COMPANIES, so both features show the same filled icon.
     */
    int ICON_COMMUNITIES = R.drawable.ic_companies_filled;
    int ICON_LINK = R.drawable.icon_link;
    int ICON_DISCOUNTS = R.drawable.icon_discounts;
    int ICON_DUES = R.drawable.icon_dues;
    int ICON_EVENTS = R.drawable.icon_events;
    int ICON_FITNESS_CLASSES = R.drawable.icon_fitness_class;
    int ICON_MENTORS = R.drawable.icon_mentor;
    int ICON_NEWS = R.drawable.icon_news;
    int ICON_ORDER_FOOD = R.drawable.ic_order_food;
    int ICON_PHONE_DIRECTORY = R.drawable.ic_phone_directory;
    int ICON_POLLS_SURVEYS = R.drawable.icon_poll_surveys;
    int ICON_SUGGESTION_BOX = R.drawable.icon_suggestion_box;
    int ICON_VISIT_REQUEST = R.drawable.icon_invite_guest;
    int ICON_CONTACTS = R.drawable.icon_contacts;
    /**
     * Shares its drawable with ICON_SECURITY_VISITS.
     */
    int ICON_VISIT_MANAGEMENT = R.drawable.ic_visitor_management_filled_bottom_tabs;
    int ICON_SHOPS = R.drawable.icon_marketplace;
    int ICON_SUBSCRIPTIONS = R.drawable.icon_subscriptions;
    int ICON_FEED = R.drawable.ic_feed_filled;
    int ICON_LEASE_MANAGEMENT = R.drawable.icon_lease_management;
    int ICON_MARKETPLACE = R.drawable.icon_unit_marketplace;
    /**
     * Cylinder and tank refill both point to icon_tank_refill; changing one entry does not change
     * the other.
     */
    int ICON_NATGAZ_CYLINDER = R.drawable.icon_tank_refill;
    int ICON_NATGAZ_TANK_REFILL = R.drawable.icon_tank_refill;
    /**
     * Shares ic_requests_filled with ICON_FAMILY_FORMS.
     */
    int ICON_NATGAZ_NEW_PROJECT = R.drawable.ic_requests_filled;
    int ICON_QUICK_REPORT_ISSUE = R.drawable.ic_report_issue_filled;
    int ICON_FAMILY_FORMS = R.drawable.ic_requests_filled;
    int ICON_COWORKING = R.drawable.ic_bookings_filled;
    int ICON_INVOICES = R.drawable.ic_invoices_filled;
    int ICON_ID_CARD = R.drawable.ic_id_filled;
    int ICON_LANDLORD = R.drawable.ic_landlord_filled;
    int ICON_METER = R.drawable.ic_meter_reading_filled;
    int ICON_PRINTERS = R.drawable.ic_printers;
    int ICON_DELIVERY = R.drawable.icon_procurement_filled;
    int ICON_COMPANIES = R.drawable.ic_companies_filled;
    int ICON_LOCKERS = R.drawable.icon_lockers_filled;
    int ICON_SECURITY_VALET = R.drawable.ic_cab_services_filled;
    int ICON_SECURITY_VISITS = R.drawable.ic_visitor_management_filled_bottom_tabs;
    int ICON_SECURITY_SCHEDULES = R.drawable.ic_schedule_filled;
    /**
     * This is the filled counterpart of ICON_MY_UNITS_OUTLINED; both use apartment drawables
     * rather than the ic_ or icon_ ones around them.
     */
    int ICON_MY_UNITS = R.drawable.baseline_apartment_24;
    int ICON_DOCUMENTS = R.drawable.ic_description_filled;

    /**
     * From here on, each entry is the outlined partner of a filled entry above, except
     * ICON_ADMIN_ANALYTICS. The shared drawables repeat in this block too: communities with
     * companies, cylinder with tank refill, new project with family forms, and visit management
     * with security visits.
     */
    int ICON_COMMUNITIES_OUTLINED = R.drawable.ic_companies_outlined;
    /**
     * This name is plural, unlike ICON_LINK, yet it points to the same icon_link drawable, so
     * links look identical in both styles.
     */
    int ICON_LINKS_OUTLINED = R.drawable.icon_link;
    int ICON_DISCOUNTS_OUTLINED = R.drawable.ic_deals_outlined;
    int ICON_DUES_OUTLINED = R.drawable.ic_dues_outlined;
    int ICON_EVENTS_OUTLINED = R.drawable.ic_events_outlined;
    int ICON_FITNESS_CLASSES_OUTLINED = R.drawable.ic_fitness_outlined;
    int ICON_MENTORS_OUTLINED = R.drawable.ic_mentor_outlined;
    int ICON_NEWS_OUTLINED = R.drawable.ic_news_outlined;
    int ICON_ORDER_FOOD_OUTLINED = R.drawable.ic_order_food_outlined;
    /**
     * This is the same drawable as the filled phone directory icon, so that feature has no
     * separate outlined look.
     */
    int ICON_PHONE_DIRECTORY_OUTLINED = R.drawable.ic_phone_directory;
    int ICON_POLLS_SURVEYS_OUTLINED = R.drawable.ic_polls_outlined;
    int ICON_SUGGESTION_BOX_OUTLINED = R.drawable.ic_suggestions_outlined;
    int ICON_VISIT_REQUEST_OUTLINED = R.drawable.ic_invite_guest_outlined;
    int ICON_CONTACTS_OUTLINED = R.drawable.ic_contacts_outlined;
    int ICON_VISIT_MANAGEMENT_OUTLINED = R.drawable.ic_visitor_management_outlined_bottom_tabs;
    int ICON_SHOPS_OUTLINED = R.drawable.ic_marketplace_outlined;
    int ICON_SUBSCRIPTIONS_OUTLINED = R.drawable.ic_subscriptions_outlined;
    int ICON_FEED_OUTLINED = R.drawable.ic_feed_outlined;
    int ICON_LEASE_MANAGEMENT_OUTLINED = R.drawable.ic_lease_management_outlined;
    int ICON_MARKETPLACE_OUTLINED = R.drawable.icon_unit_marketplace_outlined;
    int ICON_NATGAZ_CYLINDER_OUTLINED = R.drawable.ic_tank_refill_outlined;
    int ICON_NATGAZ_TANK_REFILL_OUTLINED = R.drawable.ic_tank_refill_outlined;
    int ICON_NATGAZ_NEW_PROJECT_OUTLINED = R.drawable.ic_requests_outlined;
    int ICON_QUICK_REPORT_ISSUE_OUTLINED = R.drawable.ic_report_issue_outlined;
    int ICON_FAMILY_FORMS_OUTLINED = R.drawable.ic_requests_outlined;
    int ICON_COWORKING_OUTLINED = R.drawable.ic_bookings_outlined;
    int ICON_INVOICES_OUTLINED = R.drawable.ic_invoices_outlined;
    int ICON_ID_CARD_OUTLINED = R.drawable.ic_id_outlined;
    int ICON_LANDLORD_OUTLINED = R.drawable.ic_landlord_outlined;
    int ICON_METER_OUTLINED = R.drawable.ic_meter_reading_outlined;
    int ICON_PRINTERS_OUTLINED = R.drawable.ic_printers_outlined;
    int ICON_DELIVERY_OUTLINED = R.drawable.icon_procurement_outlined;
    int ICON_COMPANIES_OUTLINED = R.drawable.ic_companies_outlined;
    int ICON_LOCKERS_OUTLINED = R.drawable.icon_lockers_outlined;
    int ICON_SECURITY_VALET_OUTLINED = R.drawable.ic_cab_services_outlined;
    int ICON_SECURITY_VISITS_OUTLINED = R.drawable.ic_visitor_management_outlined_bottom_tabs;
    /**
     * Its drawable name ends in _outline, not _outlined as most neighbours do, so that is the
     * exact spelling to look for when renaming resources.
     */
    int ICON_SECURITY_SCHEDULES_OUTLINED = R.drawable.ic_schedule_outline;
    /**
     * This sits in the outlined block but has no _OUTLINED suffix and no filled counterpart, so
     * the same id serves both styles.
     */
    int ICON_ADMIN_ANALYTICS = R.drawable.ic_analytics;
    int ICON_MY_UNITS_OUTLINED = R.drawable.outline_apartment_24;
    int ICON_DOCUMENTS_OUTLINED = R.drawable.ic_description_outlined;


}
