/*
 * Calls the launcher's user-domains request through ApiAccess and checks both outcomes. On success
 * the response envelope must be parsed into GetUserDomainsApiResponse with the same domains the
 * server holds. On failure each HTTP status must be turned into one ApiErrorResponse of the
 * expected type. Each call is awaited with a TestObserver, so the assertions run after the request
 * has ended.
 */
package mobi.ixtevan.raylibrary.data.api.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetUserDomainsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetUserDomainsApiResponse;

/** ApiAccess's envelope and status mapping, through the launcher's domains call against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiAccessTest extends ServerTest {

    /**
     * Makes the server fail with a status for one request, then switches the failure off again. It
     * requires no value and exactly one error, and casts that error, so any other throwable type
     * fails the test.
     */
    private static ApiErrorResponse failure(int status) {
        server.failWith = status;
        TestObserver<ApiResponse> t = new GetUserDomainsApiAccess().requestUserDomains().test();
        t.awaitTerminalEvent();
        server.failWith = 0;
        t.assertNoValues();
        assertEquals(1, t.errors().size());
        return (ApiErrorResponse) t.errors().get(0);
    }

    @Test
    public void aSuccessEnvelopeIsParsedIntoTheResponseModel() {
        TestObserver<ApiResponse> t = new GetUserDomainsApiAccess().requestUserDomains().test();
        t.awaitTerminalEvent();
        t.assertNoErrors();
        GetUserDomainsApiResponse response = (GetUserDomainsApiResponse) t.values().get(0);
        // The count and the first id are compared with the server's own "domains" list, not with
        // fixed numbers.
        assertEquals(server.list("domains").size(), response.getDomains().size());
        assertEquals(server.list("domains").get(0).getAsJsonObject().get("id").getAsString(),
                response.getDomains().get(0).getId());
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("GET /api/v1/Domains/Get"));
    }

    @Test
    public void statusCodesMapToTheirErrorTypes() {
        // 405: update required; the body has no meta.update, so the fixed message
        ApiErrorResponse update = failure(405);
        assertEquals(ApiErrorType.UPDATE_NEEDED, update.getType());
        assertEquals("Update required", update.getMessage());
        // 401: the session has expired
        ApiErrorResponse expired = failure(401);
        assertEquals(ApiErrorType.INVALID_SESSION, expired.getType());
        // 403 without "Incomplete Registration" and any other status: the body's meta.action as the dialog
        for (int status : new int[]{403, 500}) {
            ApiErrorResponse bad = failure(status);
            assertEquals(ApiErrorType.BAD_REQUEST, bad.getType());
            assertEquals("Error", bad.getDialogData().getTitle());
            assertEquals("Something went wrong", bad.getDialogData().getMessage());
        }
    }
}
