package mobi.ixtevan.raylibrary.authentication.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

/**
 * What the sign-in service says about the signed-in user: their public profile and their roles in
 * the domain.
 */
data class UserAuthInfo(
    @SerializedName("profile") val profile: UserProfile,
    @SerializedName("roles") val roles: List<UserRoleWrapper>? = null
) : Serializable
