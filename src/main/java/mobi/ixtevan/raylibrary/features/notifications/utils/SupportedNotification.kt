/*
 * fromName maps a key to an entry by comparing it, ignoring case, with each key and never with the
 * enum names. Null, empty or unmatched input falls back to UNKNOWN.
 */
package mobi.ixtevan.raylibrary.features.notifications.utils

/**
 * Notification kinds the app can open. key is the notification's feature key, followed by
 * "@<role>" for notifications addressed to a role other than tenant (e.g. "forms@admin");
 * feature is the feature (bottom tab) the notification belongs to.
 */
enum class SupportedNotification(val key: String, val feature: String) {
    LEASE_MANAGEMENT("lease_management", "lease_management"),
    EVENTS("events", "events"),
    NEWS("news", "news"),
    DUES("dues", "dues"),
    COWORKING("coworking", "coworking"),
    PKG_DELIVERY("delivery", "delivery"),
    DELIVERY("food_delivery_2", "food_delivery_2"),
    VISIT_MANAGEMENT("visit_management", "visit_management"),
    SCHEDULES("agents", "agents"),
    FEED("feed", "feed"),
    /**
     * Profile notifications open under the feed feature.
     */
    PROFILES("profiles", "feed"),
    INVOICE("invoice", "invoice"),
    FORMS("forms", "forms"),
    POLLS("polls_surveys", "polls_surveys"),
    METER_READING("electricity_source", "electricity_source"),
    LOCKERS("lockers", "lockers"),
    ADMIN_FORMS_DETAIL("forms@admin", "admin_all_requests"),
    ADMIN_VISIT_MANAGEMENT("visit@admin", "visit"),
    SECURITY_VALET("security.valet@security", "security.valet"),
    UNKNOWN("", "");

    companion object {
        @JvmStatic
        fun fromName(name: String?): SupportedNotification {
            if (name.isNullOrEmpty()) {
                return UNKNOWN
            }
            // UNKNOWN is skipped here, so it is only ever the fallback. For example, "DELIVERY"
            // gives PKG_DELIVERY (key "delivery"), not DELIVERY, and "Forms@Admin" gives
            // ADMIN_FORMS_DETAIL.
            return values().firstOrNull { it != UNKNOWN && it.key.equals(name, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
