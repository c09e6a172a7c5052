/*
 * Wraps an ErrorTitleMsg as the single field of an error response.
 */
package mobi.ixtevan.raylibrary.base_mvvm

data class BaseErrorResponse(val error: ErrorTitleMsg)
