/*
 * Wraps blocking HttpURLConnection calls in RxJava Singles for API clients. Each send method
 * builds headers: a device id for unauthenticated calls, or the map from
 * generateAuthenticationHeader for authenticated and multipart ones. It then runs executeUrl or
 * the multipart path and passes the status and body to handleResult. A 200 body goes to the
 * subclass's processSuccessResult, and any other status is mapped by generateErrorResponse to an
 * ApiErrorResponse, with several server-specific codes getting their own types. Each Single
 * catches exceptions from the whole chain and emits them as an ApiErrorResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.data.api.ApiHeadersHandler;
import mobi.ixtevan.raylibrary.data.api.errors.Api3DSErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject;
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply processSuccessResult and may override generateAuthenticationHeader. The
 * request runs inside subscribe, so it executes on the caller's subscription scheduler, and every
 * new subscription sends a fresh request.
 */
public abstract class ApiAccess {
    protected enum HttpRequestMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * Receives only bodies that came with HTTP 200; anything it throws is caught by the calling
     * Single and emitted as an ApiErrorResponse.
     */
    protected abstract ApiResponse processSuccessResult(String result) throws Exception;

    /**
     * Joins lines with their terminators removed, so a multi-line body arrives as one line; bytes
     * are decoded with the platform default charset.
     */
    private static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        for (String line = r.readLine(); line != null; line = r.readLine()) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * The default takes ApiHeadersHandler's map with its flag set to true; every authenticated
     * request and every multipart upload uses whatever this returns.
     */
    protected HashMap<String, String> generateAuthenticationHeader() throws Exception {
        return ApiHeadersHandler.getHeadersMap(true);
    }

    /**
     * On failure the exception message is both logged and carried in the BAD_RESPONSE error,
     * unlike the authenticated variants, which leave it empty.
     */
    protected Single<ApiResponse> sendUnauthenticatedGetRequest(String url) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendUnauthenticatedRequest(url, HttpRequestMethod.GET, null);
                    handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", e.getMessage());
                    emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
                }
            }
        });
    }

    /**
     * Sends jsonParams as the body; a null or empty object sends no body at all, since executeUrl
     * skips the write for both.
     */
    protected Single<ApiResponse> sendUnauthenticatedPostRequest(String url, JSONObject jsonParams) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendUnauthenticatedRequest(url, HttpRequestMethod.POST, jsonParams);
                    handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", e.getMessage());
                    emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
                }
            }
        });
    }

    /**
     * Unlike the other two unauthenticated variants, failures here are not logged, though the
     * message still goes into the error.
     */
    protected Single<ApiResponse> sendUnauthenticatedPutRequest(String url, JSONObject jsonParams) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendUnauthenticatedRequest(url, HttpRequestMethod.PUT, jsonParams);
                    handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
                }
            }
        });
    }

    protected Single<ApiResponse> sendAuthenticatedGetRequest(String url) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendAuthenticatedRequest(url, HttpRequestMethod.GET, null);
                    ApiAccess.this.handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    // Skips emitting once the subscriber has disposed; tryOnError also returns
                    // quietly instead of routing an undeliverable error to the global handler.
                    if (!emitter.isDisposed()) {
                        // Keeps the error type when the exception wraps an ApiErrorResponse as its
                        // cause; every other failure becomes BAD_RESPONSE, and the message is
                        // empty in both cases.
                        ApiErrorType type = e.getCause() instanceof ApiErrorResponse ? ((ApiErrorResponse) e.getCause()).getType() : ApiErrorType.BAD_RESPONSE;
                        emitter.tryOnError(new ApiErrorResponse(type, ""));
                    }
                }
            }
        });
    }

    /**
     * Same error handling as sendAuthenticatedGetRequest, but jsonObject is written as the request
     * body while the method stays GET.
     */
    protected Single<ApiResponse> sendAuthenticatedGetRequestWithBody(String url, final JSONObject jsonObject) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendAuthenticatedRequest(url, HttpRequestMethod.GET, jsonObject);
                    ApiAccess.this.handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        ApiErrorType type = e.getCause() instanceof ApiErrorResponse ? ((ApiErrorResponse) e.getCause()).getType() : ApiErrorType.BAD_RESPONSE;
                        emitter.tryOnError(new ApiErrorResponse(type, ""));
                    }
                }
            }
        });
    }

    protected Single<ApiResponse> sendAuthenticatedPostRequest(String url, JSONObject jsonParams) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendAuthenticatedRequest(url, HttpRequestMethod.POST, jsonParams);
                    ApiAccess.this.handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    // The nested catch makes sure subscribe itself never throws; the type is
                    // always BAD_RESPONSE regardless of the cause.
                    try {
                        emitter.tryOnError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, ""));
                    } catch (Exception inner) {
                    }
                }
            }
        });
    }

    /**
     * The body is multipart form data rather than JSON; write errors inside makeMultiPartRequest
     * are caught there, so the status is still read and handled.
     */
    protected Single<ApiResponse> sendAuthenticatedFormDataPostRequest(String url, MultipartPostRequestObject post) {
        return Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public void subscribe(SingleEmitter<ApiResponse> emitter) {
                try {
                    MyResponse result = sendAuthenticatedFormDataRequest(url, post);
                    ApiAccess.this.handleResult(result.status, result.result, emitter);
                } catch (Exception e) {
                    emitter.tryOnError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, ""));
                }
            }
        });
    }

    /**
     * Carries only the device id header, read with App.mContext, and no authentication headers.
     */
    protected MyResponse sendUnauthenticatedRequest(String url, HttpRequestMethod requestMethod, JSONObject jsonParams) throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-device-uid", MockFooDevice.getUniqueDeviceId(App.mContext));
        return executeUrl(url, requestMethod, headers, jsonParams);
    }

    private MyResponse sendAuthenticatedRequest(String url, HttpRequestMethod requestMethod, JSONObject jsonParams) throws Exception {
        return executeUrl(url, requestMethod, generateAuthenticationHeader(), jsonParams);
    }

    private MyResponse sendAuthenticatedFormDataRequest(String url, MultipartPostRequestObject post) throws Exception {
        return executeFormDataUrl(url, generateAuthenticationHeader(), post);
    }

    /**
     * Only 200 counts as success; any other status, including other 2xx codes such as 201 or 204,
     * goes through generateErrorResponse. Exceptions from processSuccessResult or from parsing an
     * error body propagate to the Single's catch.
     */
    private void handleResult(int statusCode, String result, SingleEmitter<ApiResponse> subscriber) throws Exception {
        if (statusCode == HttpURLConnection.HTTP_OK) {
            subscriber.onSuccess(processSuccessResult(result));
            return;
        }
        subscriber.tryOnError(generateErrorResponse(statusCode, result));
    }

    // 300, 398 and 399 are server-specific codes: subscription required, CSC required and 3DS required
    private ApiErrorResponse generateErrorResponse(int statusCode, String result) throws Exception {
        String responseGooglePayToken;
        // For example, 405 becomes UPDATE_NEEDED and 401 becomes INVALID_SESSION. A 403 becomes
        // INCOMPLETE_REGISTRATION only when the body contains that phrase, otherwise BAD_REQUEST.
        // Codes such as 400, 404 or 500 fall to the default branch.
        switch (statusCode) {
            case 300:
                return new ApiErrorResponse(ApiErrorType.ERROR_SUBSCRIPTION_REQUIRED_CODE);
            case HttpURLConnection.HTTP_BAD_METHOD:
                return generateUpdateErrorResponse(result);
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return new ApiErrorResponse(ApiErrorType.INVALID_SESSION, "Session ended");
            case HttpURLConnection.HTTP_FORBIDDEN:
                // A plain substring check on the raw body, so it matches the phrase anywhere,
                // whether or not the body is JSON.
                if (result.contains("Incomplete Registration")) {
                    return new ApiErrorResponse(ApiErrorType.INCOMPLETE_REGISTRATION);
                }
                return generateBadRequestErrorResponse(result);
            case 399:
                // A non-JSON or empty body makes the constructor throw, and getString throws when
                // order_id is absent; either exception reaches the Single's catch and replaces the
                // 3DS error with a generic one.
                JSONObject jsonObject = new JSONObject(result);
                // The token is optional: a missing key yields null instead of an exception.
                if (jsonObject.has("google_pay_token")) {
                    responseGooglePayToken = jsonObject.getString("google_pay_token");
                } else {
                    responseGooglePayToken = null;
                }
                return new Api3DSErrorResponse(ApiErrorType.ThreeDS_REQUIRED, jsonObject.getString("order_id"), responseGooglePayToken);
            case 398:
                return new ApiErrorResponse(ApiErrorType.CSC_REQUIRED, "Enter CSC");
            default:
                return generateBadRequestErrorResponse(result);
        }
    }

    /**
     * Extra headers are applied first, so the Content-Type set later for a JSON body replaces any
     * Content-Type present in extraHeaders.
     */
    private MyResponse executeUrl(String requestUrl, HttpRequestMethod requestMethod, HashMap<String, String> extraHeaders, JSONObject jsonParams) throws Exception {
        LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", "Request urls: " + requestUrl);
        URL url = new URL(requestUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        String result;
        InputStream response;
        if (extraHeaders != null) {
            for (Entry<String, String> e : extraHeaders.entrySet()) {
                urlConnection.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        if (requestMethod == null) {
            requestMethod = HttpRequestMethod.GET;
        }
        urlConnection.setRequestMethod(requestMethod.toString());
        urlConnection.setDoInput(true);
        // An empty JSON object is treated like null: no body, no Content-Type, and output stays
        // disabled. The body has to be fully written and closed before getResponseCode, which
        // completes the request and reads the reply.
        if (jsonParams != null && jsonParams.length() > 0) {
            LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", "Request params: " + jsonParams.toString());
            byte[] postData = jsonParams.toString().getBytes(StandardCharsets.UTF_8);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.write(postData);
            wr.flush();
            wr.close();
        }
        // connect is ignored if getOutputStream has already opened the connection, so it matters
        // only for requests without a body.
        urlConnection.connect();
        int status = urlConnection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            response = urlConnection.getInputStream();
        } else if (status == 398 || status == 399) {
            // CSC and 3DS responses carry their payload in the regular body
            response = urlConnection.getInputStream();
        } else {
            // Any other status, including 2xx codes other than 200, is read from getErrorStream.
            response = urlConnection.getErrorStream();
        }
        // getErrorStream can return null when the server sends no error body, in which case the
        // result is an empty string.
        result = response != null ? readStream(response) : "";
        if (response != null) {
            response.close();
        }
        LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", "Result status: " + status);
        // Logs the full response body together with the URL.
        LogDisplayer.INSTANCE.displayLogMessage("ApiAccess", requestUrl + "\nResult payload: " + result);
        return new MyResponse(status, result);
    }

    /**
     * Caller headers are applied first and the multipart Content-Type after them, so the boundary
     * header always wins over one in the map.
     */
    private MyResponse executeFormDataUrl(String urlString, HashMap<String, String> headers, MultipartPostRequestObject post) throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod(HttpRequestMethod.POST.toString());
        if (headers != null) {
            for (Entry<String, String> entry : headers.entrySet()) {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // The boundary is the current epoch time in milliseconds written as decimal digits;
        // makeMultiPartRequest uses this same string to open every part and close the body.
        String boundary = String.valueOf(System.currentTimeMillis());
        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Must not be null: iterating it throws a NullPointerException outside the IOException
        // catch, which the Single reports as BAD_RESPONSE.
        HashMap<String, String> stringMembers = post.getStringFields();
        HashMap<String, UploadMediaObject> mediaObjects = new HashMap<>();
        ArrayList<UploadMediaObject> media = post.getMediaObjects();
        if (media != null && !media.isEmpty()) {
            // Fields are named by list position, so two files become media[0] and media[1];
            // because they go through a HashMap, they are not necessarily written in list order.
            for (int i = 0; i < media.size(); i++) {
                UploadMediaObject obj = media.get(i);
                mediaObjects.put("media[" + i + "]", obj);
            }
        }
        return makeMultiPartRequest(urlConnection, stringMembers, mediaObjects, boundary);
    }

    /**
     * The body must parse as JSON, or the constructor throws to the Single's catch; a JSON body
     * without meta.action gets the fixed generic message.
     */
    private ApiErrorResponse generateBadRequestErrorResponse(String result) throws Exception {
        JSONObject errorDialogJsonObject = getErrorDialogJsonObject(result);
        if (errorDialogJsonObject == null) {
            return new ApiErrorResponse(ApiErrorType.BAD_REQUEST, "Something went wrong");
        }
        ApiErrorDialogData apiErrorDialogData = new ApiErrorDialogData(errorDialogJsonObject);
        return new ApiErrorResponse(ApiErrorType.BAD_REQUEST, apiErrorDialogData);
    }

    /**
     * Returns meta.action only when both keys exist; getJSONObject throws if either value is
     * present but is not an object.
     */
    private JSONObject getErrorDialogJsonObject(String result) throws JSONException {
        JSONObject jsonResult = new JSONObject(result);
        if (jsonResult.has("meta")) {
            JSONObject meta = jsonResult.getJSONObject("meta");
            if (meta.has("action")) {
                return meta.getJSONObject("action");
            }
        }
        return null;
    }

    /**
     * Writes each string field as a text/plain part, then each media file as a part whose raw
     * bytes bypass the writer and go straight to the output stream. IOExceptions during writing
     * are printed, and the method still goes on to read the response status.
     */
    private MyResponse makeMultiPartRequest(HttpURLConnection httpurlConnection, HashMap<String, String> stringMembers, HashMap<String, UploadMediaObject> mediaObjects, String boundary) throws IOException {
        try {
            OutputStream output = httpurlConnection.getOutputStream();
            Writer writer = new BufferedWriter(new OutputStreamWriter(output));
            for (Entry<String, String> member : stringMembers.entrySet()) {
                writer.write("--" + boundary + "\r\n");
                writer.write("Content-Disposition: form-data; name=" + member.getKey() + "\r\n");
                writer.write("Content-Type: text/plain\r\n\r\n");
                writer.write(member.getValue() + "\r\n");
            }
            writer.flush();
            for (Entry<String, UploadMediaObject> media : mediaObjects.entrySet()) {
                File media_file = new File(media.getValue().getFilepath());
                writer.write("--" + boundary + "\r\n");
                writer.write("Content-Disposition: form-data; name=" + media.getKey() + "; filename=" + media_file.getName() + "\r\n");
                writer.write("Content-Type: " + media.getValue().getType() + "\r\n\r\n");
                // Flushing here pushes the buffered part headers to the stream before the file
                // bytes are written directly to output; without it the headers would land after
                // the content.
                writer.flush();
                FileInputStream input = new FileInputStream(media_file);
                byte[] buffer = new byte[2048];
                // read returns -1 at end of file, and length counts the bytes filled in this pass,
                // so a 5000-byte file is sent as 2048, 2048 and 904 bytes.
                for (int length = 0; (length = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, length);
                }
                output.flush();
                // Ends the file part's content with CRLF so the next boundary line starts on a
                // fresh line.
                writer.write("\r\n");
                writer.flush();
                input.close();
            }
            writer.write("--" + boundary + "--" + "\r\r");
            writer.flush();
            output.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Unlike executeUrl, every non-200 status here, including 398 and 399, is read from
        // getErrorStream.
        httpurlConnection.connect();
        int status = httpurlConnection.getResponseCode();
        InputStream input;
        String result;
        if (status != HttpURLConnection.HTTP_OK) {
            input = httpurlConnection.getErrorStream();
        } else {
            input = httpurlConnection.getInputStream();
        }
        result = input != null ? readStream(input) : "";
        if (input != null) {
            input.close();
        }
        return new MyResponse(status, result);
    }

    /**
     * Handles 405 responses; the body must parse as JSON, and without meta.update the message
     * falls back to the fixed update text.
     */
    private ApiErrorResponse generateUpdateErrorResponse(String result) throws Exception {
        JSONObject errorUpdateJsonObject = getErrorUpdateJsonObject(result);
        if (errorUpdateJsonObject == null) {
            return new ApiErrorResponse(ApiErrorType.UPDATE_NEEDED, "Update required");
        }
        ApiErrorDialogData apiErrorDialogData = new ApiErrorDialogData(errorUpdateJsonObject);
        return new ApiErrorResponse(ApiErrorType.UPDATE_NEEDED, apiErrorDialogData);
    }

    /**
     * Same lookup as getErrorDialogJsonObject, but returns meta.update instead of meta.action.
     */
    private JSONObject getErrorUpdateJsonObject(String result) throws JSONException {
        JSONObject jsonResult = new JSONObject(result);
        if (jsonResult.has("meta")) {
            JSONObject meta = jsonResult.getJSONObject("meta");
            if (meta.has("update")) {
                return meta.getJSONObject("update");
            }
        }
        return null;
    }

    /**
     * Pairs the HTTP status with the body text read from the connection, which is empty when no
     * stream was available.
     */
    protected static class MyResponse {
        public int status;
        public String result;

        MyResponse(int status, String result) {
            this.status = status;
            this.result = result;
        }
    }
}
