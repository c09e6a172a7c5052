package com.belreren.mobile.multiplatform.features.community.shared.domain.model

/**
 * A member of the community as the shared module returns it; the id is the user id as text.
 */
data class CommunityUser(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val about: String?,
    val imageUrl: String?
)
