/*
 * Holds the unblock request's body, the deleted flag from the server.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.api

data class UnblockUserResponse(
    val deleted: Boolean
)
