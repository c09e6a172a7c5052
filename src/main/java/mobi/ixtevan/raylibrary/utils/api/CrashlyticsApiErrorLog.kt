/*
 * Sends API failures to Crashlytics. The code, message and body go in as custom keys first, so the
 * non-fatal report recorded right after carries them.
 */
package mobi.ixtevan.raylibrary.utils.api

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records a failed API call (status code, status message and body) in Crashlytics as a non-fatal
 * error. Crashlytics being unavailable (no Firebase app) is ignored: logging never breaks a call.
 */
fun logApiErrorToFirebase(statusCode: Int, statusMessage: String?, body: String?) {
    try {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("api_status_code", statusCode)
        crashlytics.setCustomKey("api_status_message", statusMessage ?: "")
        crashlytics.setCustomKey("api_error_body", body ?: "")
        crashlytics.recordException(ApiErrorLogException(statusCode, statusMessage))
    } catch (e: Exception) {
        // Crashlytics is not set up in this process
    }
}

/**
 * The message reads like "API error 500: Internal Server Error"; a null status message leaves
 * nothing after the colon.
 */
private class ApiErrorLogException(statusCode: Int, statusMessage: String?) :
    Exception("API error $statusCode: ${statusMessage ?: ""}")
