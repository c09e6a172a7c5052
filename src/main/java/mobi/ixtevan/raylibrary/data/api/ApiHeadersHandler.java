/*
 * Builds a new map of HTTP headers for an API request on each call. The map holds the language,
 * app package, platform, agent string and universal version, plus the saved session when there is
 * one and a device id. It can require a logged-in user first.
 */
package mobi.ixtevan.raylibrary.data.api;

import static mobi.ixtevan.mockframework.MockFooDevice.getUniqueDeviceId;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_AGENT;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_APP;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_LANG;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_PLATFORM;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_SESSION;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_UNIVERSAL_VERSION;
import static mobi.ixtevan.raylibrary.data.api.RayApiKeys.HEADER_X_DEVICE_UID;
import static mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType.INVALID_SESSION;
import static mobi.ixtevan.raylibrary.utils.RayUrlServer.UNIVERSAL_VERSION_VALUE;
import static mobi.ixtevan.raylibrary.utils.SystemInfoUtility.getSystemAgent;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.utils.SystemInfoUtility;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public abstract class ApiHeadersHandler {

    public static HashMap<String, String> getHeadersMap(boolean checkIfLoggedInUser) throws Exception {
        Session session = Session.get();
        String savedSession = Session.getSession();
        // Only the Session object decides this check. The header below uses the separate saved
        // session string, so the session header can be missing even when the check passes.
        if (checkIfLoggedInUser && session == null) {
            // The ApiErrorResponse becomes the exception's cause, so callers reach the
            // INVALID_SESSION type through getCause().
            throw new Exception(new ApiErrorResponse(INVALID_SESSION, ""));
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put(HEADER_LANG, LanguageHandler.getCurrentLanguage());
        headers.put(HEADER_APP, SystemInfoUtility.getAppPackageName());
        headers.put(HEADER_PLATFORM, SystemInfoUtility.getPlatform());
        headers.put(HEADER_AGENT, getSystemAgent());
        // The constant is sent as its decimal string form.
        headers.put(HEADER_UNIVERSAL_VERSION, String.valueOf(UNIVERSAL_VERSION_VALUE));

        if (savedSession != null) {
            headers.put(HEADER_SESSION, savedSession);
        }

        headers.put(HEADER_X_DEVICE_UID, getUniqueDeviceId(App.mContext));

        return headers;
    }
}
