/*
 * Enumerates API error kinds, each tied to a numeric code, and maps a raw code back to its kind.
 */
package mobi.ixtevan.raylibrary.common.api

enum class ApiErrors(val code: Int) {
    ERROR_GENERIC(1),
    ERROR_NO_INTERNET_CONNECTION(2),
    ERROR_BAD_RESPONSE(400),
    ERROR_UNAUTHORIZED(401),
    ERROR_NOT_FOUND_CODE(404),
    ERROR_FORCE_UPDATE(405),
    ERROR_INTERNET_CONNECTION_CODE(500),
    ERROR_CSC_REQUIRED_CODE(398),
    ERROR_3DS_REQUIRED_CODE(399),
    ERROR_SUBSCRIPTION_REQUIRED_CODE(300),
    ERROR_FORBIDDEN(403);

    companion object {
        /**
         * Matches the exact code. Any unlisted value, such as 402 or -1, falls to ERROR_GENERIC,
         * and so does 1, which is ERROR_GENERIC's own code. So every entry round-trips through
         * code and fromInt.
         */
        fun fromInt(value: Int): ApiErrors {
            return when (value) {
                300 -> ERROR_SUBSCRIPTION_REQUIRED_CODE
                398 -> ERROR_CSC_REQUIRED_CODE
                399 -> ERROR_3DS_REQUIRED_CODE
                400 -> ERROR_BAD_RESPONSE
                401 -> ERROR_UNAUTHORIZED
                403 -> ERROR_FORBIDDEN
                404 -> ERROR_NOT_FOUND_CODE
                405 -> ERROR_FORCE_UPDATE
                500 -> ERROR_INTERNET_CONNECTION_CODE
                2 -> ERROR_NO_INTERNET_CONNECTION
                else -> ERROR_GENERIC
            }
        }

    }
}
