/*
 * Holds the block-user request's body, a nullable blocked user id.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.api

data class BlockUserResponse(
    val blockedUserId: String?
)
