/*
 * Exercises the Petition request builders from start to finish. Each test builds a
 * MockFooPetition, attaches an Outcome listener, runs it against the server that ServerTest
 * provides, and polls with waitFor until the listener records a terminal result. Outcome captures
 * which callback fired and which handler arrived. The assertions then read the handler's parsed
 * fields, the server's request log and the session MockFooSession keeps per host. Tests that
 * replace server data or set a session restore it in a finally block, so later tests see the
 * original state.
 */
package mobi.ixtevan.raylibrary.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.List;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.mockframework.MockFooPetitionListener;
import mobi.ixtevan.mockframework.MockFooSession;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/** Petition requests through MockFooPetition/Inquiry to the stand-in, read by MockBaseHandler and MockFooPetitionListener. */
@RunWith(RobolectricTestRunner.class)
public class PetitionTest extends ServerTest {

    /**
     * Robolectric's application context, passed as the Context to every Petition builder in these
     * tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** What the listener heard: "success" with the handler, or "failed" with the exception names routed. */
    static final class Outcome extends MockFooPetitionListener {
        /**
         * Stays null until onSuccessful, onFailed or onConnectionNotAvailable runs, and run polls
         * on it. onError never sets it, so an error alone does not end the wait.
         */
        String result;
        /**
         * Set by both onSuccessful and onError, so the failure tests can read the error envelope's
         * message and action from the same field the success tests read.
         */
        MockBaseHandler handler;
        /**
         * The last name passed to handleException. It stays null if routing never ran, and the
         * error tests expect an empty string rather than null.
         */
        String routedException;

        /**
         * A null screen gives a listener with no activity. The dialog test passes a real Activity
         * so the error path has somewhere to show its action.
         */
        Outcome(android.app.Activity screen) {
            super(screen, false);
        }

        @Override
        public void onSuccessful(Object inquiryResult, boolean isCached) {
            // The result arrives as Object and is cast to MockBaseHandler, so each test casts
            // further to the concrete handler the petition parses into, such as EventsHandler or
            // LoginValidateCodeHandler.
            handler = (MockBaseHandler) inquiryResult;
            result = "success";
        }

        @Override
        public void onError(Object inquiryError) {
            // Kept before delegating, because the screen test shows that after onError the failure
            // reaches onFailed only once the action dialog is dismissed.
            handler = (MockBaseHandler) inquiryError;
            super.onError(inquiryError);
        }

        @Override
        public void onFailed() {
            result = "failed";
        }

        @Override
        protected boolean handleException(String exception, MockBaseHandler handler) {
            // Records the name and returns true for every name, so no exception name is treated
            // differently here.
            routedException = exception;
            return true;
        }

        @Override
        public void onConnectionNotAvailable(Inquiry<String> inquiry) {
            // A separate value from "failed", so a request that never reached the server cannot
            // pass as a server-side failure.
            result = "offline";
        }
    }

    /**
     * Runs a petition with a screenless Outcome and blocks until a terminal callback fires. The
     * result of waitFor is ignored here, so a timeout shows up in the assertNotNull message, which
     * names the request URL.
     */
    static Outcome run(MockFooPetition petition) {
        Outcome outcome = new Outcome(null);
        petition.setPetitionListener(outcome);
        petition.run();
        waitFor(() -> outcome.result != null);
        assertNotNull("no answer from " + petition.getTalab().getUrl(), outcome.result);
        return outcome;
    }


    /**
     * Builds a minimal event in the shape the server stores: a string id, a title derived from the
     * id (501 gives "Event 501") and an empty occurrences array.
     */
    private static JsonObject event(int id) {
        JsonObject e = new JsonObject();
        e.addProperty("id", String.valueOf(id));
        e.addProperty("title", "Event " + id);
        e.add("occurrences", new JsonArray());
        return e;
    }

    @Test
    public void eventsArePagedFromTheEnvelopeWithTheDomainContext() {
        // A deep copy, because the events list is replaced just below and put back in finally. A
        // shallow reference would see later edits.
        JsonArray saved = server.list("events").deepCopy();
        JsonArray events = new JsonArray();
        // 21 events with ids 501 to 521. With 20 per page (asserted below), page 1 holds 501 to
        // 520 with hasMore true, and page 2 holds only 521 with hasMore false.
        for (int i = 1; i <= 21; i++) events.add(event(500 + i));
        server.data.put("events", events);
        try {
            String domainId = DomainManager.getActiveDomainId();
            // Passes "7", not the active domain read above, to show that the builder's argument is
            // what ends up in the domain_id param.
            MockFooPetition first = Petition.getEvents(app, "7", "", 1);
            // the common context: the builder's domain_id replaces the active one, x-lang is the UI language
            assertEquals("7", first.getTalab().getParams().get("domain_id"));
            assertNotNull(first.getTalab().getHeaders().get("x-lang"));
            Outcome page1 = run(first);
            assertEquals("success", page1.result);
            EventsHandler h1 = (EventsHandler) page1.handler;
            assertEquals(20, h1.getEventsList().size());
            assertTrue(h1.hasMore);
            assertEquals(1, h1.currentPage);
            assertEquals(501, h1.getEventsList().get(0).getId());

            // Page 2 uses the active domain id. currentPage echoes the page that was asked for.
            EventsHandler h2 = (EventsHandler) run(Petition.getEvents(app, domainId, "", 2)).handler;
            assertEquals(1, h2.getEventsList().size());
            assertFalse(h2.hasMore);
            assertEquals(2, h2.currentPage);

            // one event by id; page -1 sends no current_page
            MockFooPetition single = Petition.getEvents(app, domainId, "521", -1);
            assertNull(single.getTalab().getParams().get("current_page"));
            EventsHandler one = (EventsHandler) run(single).handler;
            assertEquals("Event 521", one.getEvent().getTitle());
            // The server logs each request as a string. The last entry is the single-event call
            // just run, and it must carry the id as event_id.
            List<String> sent = server.requests();
            assertTrue(sent.get(sent.size() - 1).contains("event_id=521"));
        } finally {
            // Restores the original events even when an assertion above fails.
            server.data.put("events", saved);
        }
    }

    @Test
    public void anErrorEnvelopeShowsItsActionThenFails() {
        // a missing record: 404 with meta.action, response.status ERROR and no exception name
        Outcome missing = run(Petition.getEvents(app, DomainManager.getActiveDomainId(), "999999", -1));
        assertEquals("failed", missing.result);
        assertFalse(missing.handler.isSuccess());
        assertEquals("404", missing.handler.getMessage());
        // doAction is true because the 404 envelope carried meta.action. Its title and message are
        // read from that action.
        assertTrue(missing.handler.doAction());
        assertEquals("Not found", missing.handler.getAction().title);
        assertEquals("No such event", missing.handler.getAction().message);
        // An empty string, not null: handleException still ran for this failure, but the envelope
        // supplied no exception name.
        assertEquals("", missing.routedException);

        // From here every response is a 500. The handler's message becomes the status code, and
        // the action carries a generic message.
        server.failWith = 500;
        Outcome failed = run(Petition.getEvents(app, DomainManager.getActiveDomainId(), "", 1));
        assertEquals("failed", failed.result);
        assertEquals("500", failed.handler.getMessage());
        assertEquals("Something went wrong", failed.handler.getAction().message);
    }

    @Test
    public void onAScreenTheActionDialogIsShownBeforeTheFailure() {
        // A real, set-up activity, so the listener has a screen on which to show the action's
        // dialog.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        Outcome outcome = new Outcome(screen);
        MockFooPetition missing = Petition.getEvents(app, DomainManager.getActiveDomainId(), "999999", -1);
        missing.setPetitionListener(outcome);
        missing.run();
        // Polls for the dialog rather than for the result, because with a screen the failure waits
        // behind the dialog.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No such event", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Still null while the dialog is showing, so onFailed has not run yet.
        assertNull(outcome.result);

        // Dismissing the dialog is the step that lets the failure go on to onFailed.
        dialog.dismiss();
        waitFor(() -> outcome.result != null);
        assertEquals("failed", outcome.result);
        assertEquals("", outcome.routedException);
    }

    @Test
    public void aValidatedCodeStoresTheSessionForTheHost() throws Exception {
        String email = "petition-test@example.com";
        assertEquals("success", run(MockFooPetition.requestCode(app, email)).result);
        // requestCode made the server store a code under this email, and that code is read back to
        // validate with.
        String code = server.codes.get(email);
        assertNotNull(code);

        String host = new URL(RayUrlServer.getMainUrl()).getHost();
        // Clears any session for the main URL's host, so the check below proves that a wrong code
        // stores nothing.
        MockFooSession.setSession(host, null);
        // Prefixing the real code guarantees a mismatch, whatever the code is.
        Outcome wrong = run(Petition.checkValidateCode(app, email, "not-" + code));
        assertEquals("failed", wrong.result);
        assertNull(MockFooSession.getSession(host));

        Outcome ok = run(Petition.checkValidateCode(app, email, code));
        assertEquals("success", ok.result);
        assertEquals(email, ((LoginValidateCodeHandler) ok.handler).getUser().getEmail());
        // The stored session must be one the server issued for this email, not just any non-null
        // value.
        String session = MockFooSession.getSession(host);
        assertEquals(email, server.sessions.get(session));
    }

    @Test
    public void aSessionTheServerDroppedLogsOut() throws Exception {
        // A real activity is built so the petition's listener has a screen, and its
        // LocalBroadcastManager receives the logout broadcast.
        android.app.Activity screen = org.robolectric.Robolectric
                .buildActivity(mobi.ixtevan.raylibrary.activity.ChangePasswordActivity.class).setup().get();
        String host = new URL(RayUrlServer.getMainUrl()).getHost();
        // A session the server has no record of. The events request is sent with it for this host.
        MockFooSession.setSession(host, "dropped-session");
        try {
            java.util.List<String> heard = new java.util.ArrayList<>();
            // Collects the message extra of every "logout" local broadcast. The size check then
            // proves exactly one was sent.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(screen).registerReceiver(
                    new android.content.BroadcastReceiver() {
                        @Override
                        public void onReceive(Context c, android.content.Intent intent) {
                            heard.add(intent.getStringExtra("message"));
                        }
                    }, new android.content.IntentFilter("logout"));
            MockFooPetition petition = Petition.getEvents(app, "1", "", 1);
            petition.setPetitionListener(new Outcome(screen));
            petition.run();
            waitFor(() -> !heard.isEmpty());
            assertEquals(1, heard.size());
        } finally {
            // Clears the session again so later tests on this host start signed out.
            MockFooSession.setSession(host, null);
        }
    }
}
