/*
 * ADMIN, SECURITY and TENANT reuse the values of the matching UserRole constants. fromValue maps a
 * stored string back to a filter.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import mobi.ixtevan.raylibrary.authentication.model.UserRole

/**
 * Which role's notifications are listed; value is sent as the resource_type of the request.
 */
enum class NotificationsRoleFilter(val value: String) {
    ALL("all"),
    ADMIN(UserRole.ADMIN.value),
    SECURITY(UserRole.SECURITY.value),
    TENANT(UserRole.TENANT.value);

    companion object {
        @JvmStatic
        fun fromValue(value: String?): NotificationsRoleFilter? {
            // The match is exact and case-sensitive, and null is returned when nothing matches, so
            // the caller must choose a fallback.
            return values().firstOrNull { it.value == value }
        }
    }
}
