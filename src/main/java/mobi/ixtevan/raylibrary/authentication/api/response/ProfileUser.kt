package mobi.ixtevan.raylibrary.authentication.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * The account of the user who completed registration, as the registration answer returns it.
 */
data class ProfileUser(
    @SerializedName("id") val id: Int,
    @SerializedName("app_id") val appId: Int = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("lastlogin") val lastlogin: String? = null,
    @SerializedName("active") val active: Int = 1,
    @SerializedName("profile") val profile: UserProfile? = null
) : Serializable
