/*
 * Tests LauncherDataSyncManager's two steps, syncUserDomains and then getFeatures, each of which
 * ends by broadcasting one action. StartApp.await runs a step and returns whichever of the listed
 * actions arrives first, so each test names the success action along with the failure actions it
 * expects could occur. Before each test the seeded profile is stored as the signed-in user, and
 * feature sync runs after the domain sync in the same test, so an active domain is already in
 * place.
 */
package mobi.ixtevan.raylibrary.features.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StartApp;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.object.Domain;

@RunWith(RobolectricTestRunner.class)
public class LauncherDataSyncManagerTest extends ServerTest {

    /**
     * The first three actions end a domain sync and the last two end a feature sync; getFeatures
     * is also awaited on UNAVAILABLE.
     */
    private static final String COMPLETED = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED";
    private static final String UNAVAILABLE = "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE";
    private static final String ERROR = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR";
    private static final String DATA_COMPLETED = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED";
    private static final String DATA_ERROR = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR";

    /**
     * JUnit makes a new test object per test, so each test gets its own manager.
     */
    private final LauncherDataSyncManager sync = new LauncherDataSyncManager();
    private final Context app = RuntimeEnvironment.getApplication();

    /** The launcher syncs for a signed-in user: the one sign-in stores. */
    @org.junit.Before
    public void signedIn() throws Exception {
        // The Gson profile is turned into a string and parsed again, because User is built from
        // the app's own JSONObject type.
        mobi.ixtevan.raylibrary.utils.S.prefs.setUserProfile(new mobi.ixtevan.raylibrary.object.User(
                new mobi.ixtevan.http.json.JSONObject(server.seed.get("profile").toString())));
    }

    @Test
    public void storesDomainsThenTheActiveDomainsFeatures() {
        assertEquals(COMPLETED, StartApp.await(app, sync::syncUserDomains, COMPLETED, UNAVAILABLE, ERROR));
        // The seed holds two domains.
        assertEquals(2, DomainManager.getDomains().size());
        Domain active = DomainManager.getActiveDomain();
        assertNotNull(active);

        assertEquals(DATA_COMPLETED, StartApp.await(app, sync::getFeatures, DATA_COMPLETED, DATA_ERROR, UNAVAILABLE));
        Domain withFeatures = DomainManager.getActiveDomain();
        assertTrue(withFeatures.getFeatures().size() > 0);
        assertNotNull(withFeatures.getFeatureByName("coworking"));
        // the stored copy, read again after a restart, keeps the payment gateway the sync reported
        assertTrue(mobi.ixtevan.raylibrary.utils.S.prefs.getDomains().get(active.getId()).hasCardGateway());
    }

    @Test
    public void anEmptyDomainListIsReportedUnavailable() {
        // The saved copy is put back in finally so the other tests get the seeded domains.
        JsonArray saved = server.list("domains").deepCopy();
        server.data.put("domains", new JsonArray());
        // With no active domain left over, the empty reply cannot be answered from an earlier
        // choice.
        DomainManager.clearActiveDomain(); // a fresh install: no domain chosen yet
        try {
            assertEquals(UNAVAILABLE, StartApp.await(app, sync::syncUserDomains, COMPLETED, UNAVAILABLE, ERROR));
        } finally {
            server.data.put("domains", saved);
        }
    }

    @Test
    public void aServerErrorIsReportedOnce() {
        // Every request fails from here on, including the later feature sync.
        server.failWith = 500;
        java.util.List<String> got = new java.util.ArrayList<>();
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, android.content.Intent intent) {
                got.add(intent.getAction());
            }
        };
        // A separate local receiver counts ERROR broadcasts, because await stops at the first one
        // and could not see a second.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)
                .registerReceiver(receiver, new android.content.IntentFilter(ERROR));
        assertEquals(ERROR, StartApp.await(app, sync::syncUserDomains, COMPLETED, UNAVAILABLE, ERROR));
        // Idling the main looper delivers any broadcasts still queued, so a duplicate ERROR would
        // be counted before the size check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        // With the server still failing, the feature step reports its own error action.
        assertEquals(DATA_ERROR, StartApp.await(app, sync::getFeatures, DATA_COMPLETED, DATA_ERROR, UNAVAILABLE));
    }
}
