package mobi.ixtevan.raylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.HostShadowApplication;
import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;

/** Tests against the stand-in server that StubbedApp starts and points the app at. */
public abstract class ServerTest {

    protected static final StubServer server = HostShadowApplication.server();

    /**
     * Runs the main looper (20 ms of its clock at a time) while background work answers, until done or about
     * ten seconds have passed, then runs what is left on it; returns whether it is done.
     */
    protected static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The seeded user signed in (what sign-in stores), then the launcher's domain and feature sync run. */
    protected static void syncSeededDomain() throws Exception {
        S.prefs.setUserProfile(new User(new JSONObject(server.seed.get("profile").toString())));
        LauncherDataSyncManager sync = new LauncherDataSyncManager();
        String prefix = "mobi.ixtevan.foochat.action.";
        Context app = RuntimeEnvironment.getApplication();
        StartApp.await(app, sync::syncUserDomains, prefix + "DOMAINS_SYNC_COMPLETED", prefix + "DOMAINS_SYNC_ERROR");
        StartApp.await(app, sync::getFeatures, prefix + "DOMAIN_DATA_SYNC_COMPLETED", prefix + "DOMAIN_DATA_SYNC_ERROR");
    }

    @After
    public void resetServer() {
        server.failWith = 0;
    }
}
