/*
 * Turns a failed API call's Throwable into a typed ApiErrorResponse, or into null when nothing
 * should be reported. HTTP errors are sorted by status code and may carry a title and message
 * parsed from the error body. I/O errors become no-network, and any other Throwable yields null. A
 * 401 also runs the invalid-session handling.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.BAD_REQUEST;
import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.BAD_RESPONSE;
import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.INCOMPLETE_REGISTRATION;
import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.NO_NETWORK;
import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.UPDATE_NEEDED;

import java.io.IOException;
import java.util.Objects;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.utils.api.ApiUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiErrorHandler {
    private ApiErrorHandler() {
    }

    public static ApiErrorResponse getErrorResponse(Throwable value) {
        ApiErrorResponse cause;
        if (value instanceof HttpException) {
            // Throws NullPointerException when the HttpException has no response.
            Response response = Objects.requireNonNull(((HttpException) value).response());
            int code = response.code();
            // Parsed before any status check, so the error body is read even for codes that ignore
            // it. An OkHttp body can be read only once.
            ApiErrorDialogData dialogData = getDialogData(response.errorBody());
            // A 401 returns null after the invalid-session handling, so callers show no dialog for
            // it.
            if (code == 401) {
                ApiUtils.handleInvalidSession(App.mContext);
                cause = null;
            } else if (response.code() == 403 && dialogData != null && dialogData.getTitle() != null && dialogData.getTitle().equalsIgnoreCase("Incomplete Registration")) {
                cause = new ApiErrorResponse(INCOMPLETE_REGISTRATION, dialogData);
            } else if (response.code() == 465) {
                cause = new ApiErrorResponse(UPDATE_NEEDED);
            } else if (response.code() >= 400 && response.code() < 500) {
                cause = new ApiErrorResponse(BAD_REQUEST, dialogData);
            } else {
                // Codes below 400, such as a 3xx, yield null.
                cause = response.code() >= 500 ? new ApiErrorResponse(BAD_RESPONSE) : null;
            }
        } else if ((value instanceof IOException)) {
            // Only the message text is checked. An IOException whose message contains this phrase
            // yields null, and every other IOException becomes NO_NETWORK.
            if (value.getMessage() != null && value.getMessage().contains("No such file or directory")) {
                // Missing local file: no error is reported
                return null;
            }
            cause = new ApiErrorResponse(NO_NETWORK);
        } else {
            cause = null;
        }

        return cause;
    }

    private static ApiErrorDialogData getDialogData(ResponseBody errorBody) {
        try {
            // Expects a body like {"error":{"title":"…","message":"…"}}. A null body, invalid JSON
            // or a missing key throws, and the result is null.
            JSONObject jsonObject = new JSONObject(errorBody.string()).getJSONObject("error");
            return new ApiErrorDialogData(jsonObject.getString("title"), jsonObject.getString("message"));
        } catch (Exception e) {
            return null;
        }
    }
}
