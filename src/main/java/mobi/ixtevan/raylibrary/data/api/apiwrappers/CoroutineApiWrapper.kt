/*
 * Callers cannot tell an HTTP error or an exception from a successful response with an empty body,
 * since all three give null.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers

import mobi.ixtevan.raylibrary.utils.api.logApiErrorToFirebase
import retrofit2.Response

/**
 * Runs a suspending Retrofit call for callers that only need the body: a successful response
 * gives its body; an HTTP error (logged to Crashlytics) or a thrown exception gives null.
 */
object CoroutineApiWrapper {

    suspend fun <T> execute(call: suspend () -> Response<T>): T? {
        return try {
            val response = call()
            if (response.isSuccessful) {
                response.body()
            } else {
                // The error body is read once, as a string, for the log.
                logApiErrorToFirebase(
                    response.code(),
                    response.message(),
                    response.errorBody()?.string()
                )
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
