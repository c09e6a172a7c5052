/*
 * Wraps Retrofit calls into a Result. safeApiCall runs the call on the IO dispatcher and turns a
 * good body, a body whose meta status is FAILED, an empty body or a thrown exception into Success
 * or Error. Non-2xx responses and HttpException go through httpErrorToResult, which maps the raw
 * HTTP code through ApiErrors and may send local broadcasts (no_network, logout,
 * incomplete_registration, an update-needed action). The three convert functions parse error
 * bodies with Moshi and return null on any failure, so callers fall back to string resources or
 * fixed defaults.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.utils.api.logApiErrorToFirebase

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException

/**
 * appContext supplies the string resources, the LocalBroadcastManager instance and the package
 * name used in the error paths.
 */
abstract class BaseRepository(val appContext: Context) {

    //used for all api calls to catch exceptions and return our own custom messages
    suspend fun <T> safeApiCall(apiToBeCalled: suspend () -> Response<T>): Result<T> {
        // The call and all handling of its body run on Dispatchers.IO, so the caller's dispatcher
        // does not matter.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiToBeCalled()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {

                        // Only bodies of type MetaBaseResponse are checked; for any other type the
                        // safe cast gives null and the body is returned as Success. A meta status
                        // of exactly FAILED turns a 2xx into an Error whose message is
                        // meta.action.message, or the generic string when that is null.
                        val metaError: MetaBaseResponse<*>? = (responseBody as? MetaBaseResponse<*>)
                        if (metaError?.meta?.status == "FAILED") {
                            logApiErrorToFirebase(
                                response.code(),
                                response.message(),
                                Gson().toJson(responseBody)
                            )
                            Result.Error(
                                metaError.meta?.action?.message ?: appContext.getString(
                                    R.string.an_error_has_occurred
                                )
                            )
                        } else {
                            Result.Success(responseBody)
                        }
                    } else {
                        // A 2xx with a null body is reported as a generic error, not as Success.
                        Result.Error(
                            appContext.getString(R.string.an_error_has_occurred),
                            ApiErrors.ERROR_GENERIC.code
                        )

                    }
                } else {
                    httpErrorToResult(response)
                }
            } catch (exception: HttpException) {
                // response() may be null; httpErrorToResult then skips all mapping and returns the
                // generic message and title.
                val errResponse = exception.response()
                httpErrorToResult(errResponse)
            } catch (exception: IOException) {
                // Every IOException, timeouts included, is treated as lost connectivity: a
                // no_network broadcast goes out and the no-internet code is returned.
                LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(Intent("no_network"))
                Result.Error(
                    appContext.getString(R.string.there_is_no_internet_connection),
                    ApiErrors.ERROR_NO_INTERNET_CONNECTION.code
                )
            } catch (exception: Exception) {
                Log.d("Base Repo Exception: ", exception.stackTraceToString())
                Result.Error(
                    appContext.getString(R.string.an_error_has_occurred),
                    ApiErrors.ERROR_GENERIC.code
                )
            }
        }
    }

    /**
     * Builds the Result for a non-2xx response. The final Error always carries the ERROR_GENERIC
     * code; only the 3DS and CSC branches return their own codes, and the subscription branch
     * returns a different Result type. For example, a code mapped to ERROR_UNAUTHORIZED broadcasts
     * logout and then reaches the default Error with the generic message and title.
     */
    private fun <T> httpErrorToResult(errResponse: Response<*>?): Result<T> {
        val errorCode = ApiErrors.ERROR_GENERIC.code
        var finalErrorMessage: String = appContext.getString(R.string.an_error_has_occurred)
        var finalErrorTitle: String = appContext.getString(R.string.error)
        errResponse?.let {
            // The body is logged from a clone of the bytes already buffered, so nothing is
            // consumed and the parsers below can still read the source.
            logApiErrorToFirebase(
                it.code(),
                it.message(),
                errResponse.errorBody()?.source()?.buffer?.clone()?.readUtf8()
            )

            // The code comes from the raw OkHttp response; values with no branch here keep the
            // default message and title.
            when (ApiErrors.fromInt(errResponse.raw().code)) {
                ApiErrors.ERROR_NO_INTERNET_CONNECTION,
                ApiErrors.ERROR_NOT_FOUND_CODE,
                ApiErrors.ERROR_INTERNET_CONNECTION_CODE,
                ApiErrors.ERROR_BAD_RESPONSE,
                ApiErrors.ERROR_FORBIDDEN,
                ApiErrors.ERROR_GENERIC -> {
                    val metaErrorResponse =
                        convertErrorBody(errResponse.errorBody())
                    finalErrorMessage =
                        metaErrorResponse?.error?.message ?: finalErrorMessage
                    finalErrorTitle =
                        metaErrorResponse?.error?.title ?: finalErrorTitle

                    // Exact, case-sensitive match on the parsed or default title; a match also
                    // broadcasts incomplete_registration, and the error is still returned.
                    if (finalErrorTitle == "Incomplete Registration")
                        LocalBroadcastManager.getInstance(appContext)
                            .sendBroadcast(Intent("incomplete_registration"))
                }
                ApiErrors.ERROR_3DS_REQUIRED_CODE -> {
                    // order_id is read from a buffered copy of the body; when found, the Error has
                    // no message and carries the order id as its third argument.
                    val orderId =
                        errResponse.errorBody()?.source()?.buffer?.clone()?.readUtf8()
                            ?.let { JSONObject(it).getString("order_id") }
                    // Without a body the generic error below is returned
                    if (orderId != null) {
                        return Result.Error(
                            null,
                            ApiErrors.ERROR_3DS_REQUIRED_CODE.code,
                            orderId
                        )
                    }
                }
                // No early return here: after the logout broadcast the default generic Error is
                // returned.
                ApiErrors.ERROR_UNAUTHORIZED -> LocalBroadcastManager.getInstance(
                    appContext
                )
                    .sendBroadcast(Intent("logout"))
                // Returns only the CSC-required code with no message, so what is shown is left to
                // the caller.
                ApiErrors.ERROR_CSC_REQUIRED_CODE -> {
                    return Result.Error(
                        null,
                        ApiErrors.ERROR_CSC_REQUIRED_CODE.code
                    )
                }

                // Each update field falls back to a fixed default when the body is missing, fails
                // to parse or lacks that field; the default URL is a store listing built from this
                // app's packageName. The broadcast is sent before an Error with no message and the
                // generic code is returned.
                ApiErrors.ERROR_FORCE_UPDATE -> {
                    val packageName: String = appContext.packageName
                    val metaErrorResponse =
                        convertMetaForceUpdateErrorBody(errResponse.errorBody())
                    Intent().apply {
                        action = "mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED"
                        putExtra(
                            "title",
                            metaErrorResponse?.meta?.update?.title ?: "Update Required!"
                        )
                        putExtra(
                            "body",
                            metaErrorResponse?.meta?.update?.message?.toString() ?: "Please update your app in order to continue using our services."
                        )
                        putExtra(
                            "button",
                            metaErrorResponse?.meta?.update?.ok ?: "Go to Play Store"
                        )
                        putExtra(
                            "url", metaErrorResponse?.meta?.update?.url
                                ?: "https://play.google.com/store/apps/details?id=$packageName"
                        )
                    }?.let {
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(it)
                    }
                    return Result.Error(null, errorCode)
                }
                ApiErrors.ERROR_SUBSCRIPTION_REQUIRED_CODE -> {
                    val errorInfo =
                        convertSubscriptionErrorResponse(errResponse.errorBody())
                    // errorInfo is null when the body is absent or does not parse.
                    return Result.ErrorSubscriptionRequired(errorInfo)
                }
            }
        }

        return Result.Error(
            finalErrorMessage,
            errorCode,
            finalErrorTitle,
        )
    }

    /**
     * Reads the source directly and so consumes it; any read or JSON error yields null, and
     * callers keep their defaults.
     */
    private fun convertErrorBody(errorBody: ResponseBody?): BaseErrorResponse? {
        return try {
            val source = errorBody?.source()
            if (source != null)
                Moshi.Builder().build().adapter(BaseErrorResponse::class.java).fromJson(source)
            else null
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Same null-on-failure parsing as convertErrorBody, for the update metadata of a force-update
     * response.
     */
    private fun convertMetaForceUpdateErrorBody(
        errorBody: ResponseBody?
    ): MetaUpdateErrorResponse? {
        return try {
            val source = errorBody?.source()
            if (source != null)
                Moshi.Builder().build().adapter(MetaUpdateErrorResponse::class.java)
                    .fromJson(source)
            else null
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Same null-on-failure parsing, for the subscription-required error body.
     */
    private fun convertSubscriptionErrorResponse(errorBody: ResponseBody?): SubscriptionErrorResponse? {
        return try {
            val source = errorBody?.source()
            if (source != null)
                Moshi.Builder().build().adapter(SubscriptionErrorResponse::class.java)
                    .fromJson(source)
            else null
        } catch (exception: Exception) {
            null
        }
    }
}
