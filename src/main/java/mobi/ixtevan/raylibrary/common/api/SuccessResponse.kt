/*
 * Carries a single success flag, as from a response body.
 */
package mobi.ixtevan.raylibrary.common.api

data class SuccessResponse(val success: Boolean)
