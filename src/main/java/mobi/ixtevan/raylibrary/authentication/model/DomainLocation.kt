/*
 * Keeps the picked domain location in preferences, with -1 standing for none.
 */
package mobi.ixtevan.raylibrary.authentication.model

import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

private const val KEY_DOMAIN_LOCATION_ID = "domain_location_id"

/**
 * The domain location the user picked (for domains with several sites), sent with domain requests
 * as domain_location_id; null when none is picked.
 */
fun getStoredDomainLocationId(): Int? {
    val id = SharedPreferencesHelper.getInt(KEY_DOMAIN_LOCATION_ID, -1)
    // Any negative stored value reads as none, so storing a negative id is the same as clearing
    // it.
    return if (id < 0) null else id
}

/**
 * Stores the picked domain location; null clears it.
 */
fun setStoredDomainLocationId(id: Int?) {
    SharedPreferencesHelper.put(KEY_DOMAIN_LOCATION_ID, id ?: -1)
}
