/*
 * Maps the server's role strings to roles.
 */
package mobi.ixtevan.raylibrary.authentication.model

/**
 * The roles a user can hold in a domain; value is the server's role id, also sent as a
 * notification's resource type.
 */
enum class UserRole(val value: String) {
    LIMITED_TENANT("limited_tenant"),
    TENANT("tenant"),
    ADMIN("admin"),
    /**
     * fromString compares against these exact strings, so a differently cased role such as "Admin"
     * becomes TENANT.
     */
    SECURITY("security");

    companion object {
        /**
         * Matching is exact; null or an unknown role is read as a tenant, the role of a plain
         * domain member.
         */
        fun fromString(value: String?): UserRole = values().firstOrNull { it.value == value } ?: TENANT
    }
}
