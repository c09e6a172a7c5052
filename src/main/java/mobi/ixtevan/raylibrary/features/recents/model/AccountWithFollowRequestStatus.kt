/*
 * Extends UserProfile with one field that Gson reads from the follow_request_status key; a
 * response without that key leaves it at its initial null.
 */
package mobi.ixtevan.raylibrary.features.recents.model

import com.google.gson.annotations.SerializedName
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * An account found by a people search, with the state of the current user's follow request to
 * it (null when none was sent).
 */
class AccountWithFollowRequestStatus : UserProfile() {
    @SerializedName("follow_request_status")
    var followRequestStatus: Int? = null
}
