package mobi.ixtevan.raylibrary.authentication.api.response

/**
 * The account after a profile update or a completed registration.
 */
data class UpdateProfileResponse(
    val user: User
)
