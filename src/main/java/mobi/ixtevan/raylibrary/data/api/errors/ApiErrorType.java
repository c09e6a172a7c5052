/*
 * Failure categories carried by every ApiErrorResponse and read back through its getType method.
 */
package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * Kinds of failure an API call can end with. The server-specific ones map to HTTP 300
 * (subscription required), 398 (CSC required) and 399 (3DS required).
 */
public enum ApiErrorType {
    BAD_REQUEST,
    BAD_RESPONSE,
    NO_NETWORK,
    INVALID_SESSION,
    INCOMPLETE_REGISTRATION,
    UPDATE_NEEDED,
    ERROR_SUBSCRIPTION_REQUIRED_CODE,
    CSC_REQUIRED,
    ThreeDS_REQUIRED
}
