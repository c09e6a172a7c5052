/*
 * Keeps the signed-in user's roles in preferences as one JSON list, with the id of the chosen role
 * under a second key. saveUserRoles and setCurrentUserRole are the only writers here. Every reader
 * parses the list again, so a new save shows on the next read.
 */
package mobi.ixtevan.raylibrary.authentication.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * One role the signed-in user holds, as the sign-in answer lists it: the role id (see UserRole),
 * its display name and its level (lower levels are listed first). A role may come with its own
 * bottom-tab setup, stored under getSharedPrefsKey().
 */
data class UserRoleWrapper(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("level") val level: Int = 0
) {
    /**
     * Preference key of this role's stored tab configuration (a JSON list of tab configurations).
     */
    fun getSharedPrefsKey(): String? = if (id.isBlank()) null else "$TABS_CONFIG_KEY_PREFIX$id"

    companion object {
        /**
         * For example, a role with id admin keeps its tabs under role_tabs_config_admin, and a
         * blank id gets no key.
         */
        const val TABS_CONFIG_KEY_PREFIX = "role_tabs_config_"
        internal const val KEY_USER_ROLES = "user_roles"
        internal const val KEY_CURRENT_USER_ROLE = "current_user_role"
    }
}

/**
 * One Gson instance is shared by every read and write in this file.
 */
private val gson = Gson()

/**
 * The roles of the signed-in user, in the order the sign-in answer gave them; empty when none are
 * stored.
 */
fun getUserRoleWrapperList(): List<UserRoleWrapper> {
    val json = SharedPreferencesHelper.getString(UserRoleWrapper.KEY_USER_ROLES, null) ?: return emptyList()
    return try {
        val type = object : TypeToken<List<UserRoleWrapper>>() {}.type
        // A stored JSON null parses to null and reads as empty, as does malformed text caught
        // below.
        gson.fromJson<List<UserRoleWrapper>>(json, type) ?: emptyList()
    } catch (e: JsonSyntaxException) {
        emptyList()
    }
}

/**
 * The user's roles sorted by level, lowest first.
 */
fun getRolesByLevel(): List<UserRoleWrapper> = getUserRoleWrapperList().sortedBy { it.level }

/**
 * The role the user acts in: the one chosen last, else the first by level; null when no roles are
 * stored.
 */
fun getCurrentUserRoleWrapper(): UserRoleWrapper? {
    val roles = getRolesByLevel()
    val currentId = SharedPreferencesHelper.getString(UserRoleWrapper.KEY_CURRENT_USER_ROLE, null)
    // For example, tenant (level 2) and admin (level 1) with no stored choice give admin, and a
    // stored id missing from the list falls back the same way. sortedBy is stable, so equal levels
    // keep their stored order.
    return roles.firstOrNull { it.id == currentId } ?: roles.firstOrNull()
}

/**
 * Stores the signed-in user's roles (the sign-in flow calls this); a role no longer held stops
 * being the current one.
 */
fun saveUserRoles(roles: List<UserRoleWrapper>) {
    SharedPreferencesHelper.put(UserRoleWrapper.KEY_USER_ROLES, gson.toJson(roles))
    val currentId = SharedPreferencesHelper.getString(UserRoleWrapper.KEY_CURRENT_USER_ROLE, null)
    if (currentId != null && roles.none { it.id == currentId }) {
        // Saving an empty list therefore clears any stored choice.
        SharedPreferencesHelper.put(UserRoleWrapper.KEY_CURRENT_USER_ROLE, null as String?)
    }
}

/**
 * Makes the given role the one the user acts in (the role switcher calls this).
 */
fun setCurrentUserRole(roleId: String) {
    // The id is not checked against the stored roles; an unknown id leaves
    // getCurrentUserRoleWrapper on its fallback.
    SharedPreferencesHelper.put(UserRoleWrapper.KEY_CURRENT_USER_ROLE, roleId)
}
