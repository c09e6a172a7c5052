/*
 * Gson fills these fields from JSON, and fields without @SerializedName use their own names as
 * keys. displayName and getInitials derive display text from the name fields.
 */
package mobi.ixtevan.raylibrary.features.my_profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mobi.ixtevan.raylibrary.features.followership.model.FollowData

/**
 * Public profile of a feed user as the feed services return it: name, picture, about text, how
 * the current user follows them (feedFollowingUser) and whether the current user blocked them.
 */
open class UserProfile : Serializable {
    /**
     * Keeps -1 when the JSON has no user_id, because the class has a no-argument constructor that
     * Gson runs before filling fields.
     */
    @SerializedName("user_id")
    var userId_2: Int = -1
    var fname: String? = null
    var lname: String? = null
    var fullname: String? = null
    var image: String? = null
    var about: String? = null
    var dob: String? = null
    var age: String? = null
    var phone: String? = null

    /** Follow relation from the current user to this user, null when there is none. */
    @SerializedName("feed_following_user")
    var feedFollowingUser: FollowData? = null

    /** Follow relation from this user to the current user, null when there is none. */
    @SerializedName("feed_followed_by_user")
    var feedFollowedByUser: FollowData? = null

    /** Set (to the block record) when the current user has blocked this user. */
    @SerializedName("owner_blocked_by_current_user")
    var ownerBlockedByCurrentUser: Any? = null

    /**
     * A non-blank fullname wins. Otherwise the non-blank parts of fname and lname are joined by a
     * space: blank fname with lname "y" gives "y", and all empty gives "".
     */
    val displayName: String
        get() = if (!fullname.isNullOrBlank()) fullname!!
        else listOfNotNull(fname, lname).filter { it.isNotBlank() }.joinToString(" ")

    /** The user id, so a profile destructures like the feed's other user records. */
    operator fun component1(): Int = userId_2

    /**
     * Takes the first trimmed character of each name part, upper-cased: " x" and "y" give "XY".
     * Gives null when both parts are null or blank.
     */
    fun getInitials(): String? {
        val first = fname?.trim()?.firstOrNull()
        val last = lname?.trim()?.firstOrNull()
        val initials = listOfNotNull(first, last).joinToString("").uppercase()
        return initials.ifEmpty { null }
    }
}
