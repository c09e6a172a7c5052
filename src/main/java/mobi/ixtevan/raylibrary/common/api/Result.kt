/*
 * Wraps an API call outcome as one of four cases: success with data, error with message and code,
 * a subscription-required error carrying its payload, or a loading flag.
 */
package mobi.ixtevan.raylibrary.common.api

import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse

sealed class Result<T> {
    data class Success<T>(val data: T, val wasResent: Boolean = false) : Result<T>()
    /**
     * code defaults to ERROR_GENERIC's code, so Error(message) alone is a generic failure.
     */
    data class Error<T>(
        val message: String?,
        val code: Int = ApiErrors.ERROR_GENERIC.code,
        val title: String = ""
    ) : Result<T>()

    data class ErrorSubscriptionRequired<T>(
        val data: SubscriptionErrorResponse?
    ) : Result<T>()

    data class Loading<T>(val isLoading: Boolean) : Result<T>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[msg=$message -- code=$code]"
            is ErrorSubscriptionRequired -> "Error[Subscription Required]"
            is Loading -> "Loading"
        }
    }
}
