package mobi.ixtevan.raylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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

    /** Packages whose code, running on a thread, is work a test started: the app's, its clients' and the stand-in's. */
    private static final String[] WORK = {"mobi.ixtevan.", "com.belreren.", "backend.", "okhttp3.", "retrofit2.",
            "sun.net.www.", "com.squareup.picasso.", "com.bumptech.glide.", "io.reactivex.", "kotlinx.coroutines.",
            "androidx.media3."};
    /** RxJava's worker threads; one that waits with a timeout holds a delayed task (a debounce, a timer). */
    private static final String RX_WORKERS = "Rx(Computation|CachedThread|NewThread|Single)Scheduler.*|RxComputationThreadPool.*";

    /** A thread other than this one running code of the WORK packages, or holding a delayed Rx task; null if none. */
    private static String busyThread() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread()) continue;
            if (state == Thread.State.TIMED_WAITING && t.getKey().getName().matches(RX_WORKERS)) return t.getKey().getName();
            if (state != Thread.State.RUNNABLE) continue;
            for (StackTraceElement frame : t.getValue())
                for (String work : WORK)
                    if (frame.getClassName().startsWith(work)) return t.getKey().getName() + " " + Arrays.toString(t.getValue());
        }
        return null;
    }

    /**
     * Runs the main looper until no thread is at work for the test (a request, the stand-in's answer, a task on the
     * app's threads) and nothing waits there, three checks in a row; fails if that takes over 30 seconds.
     */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        String busy = null;
        for (int quiet = 0; quiet < 3; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("still at work after the test: " + busy);
            shadowOf(Looper.getMainLooper()).idle();
            busy = busyThread();
            quiet = busy == null && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** The activity as the system rebuilds it after a configuration change, such as a rotation. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreated(T activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(activity), "controller");
        return (T) controller.recreate().get();
    }

    /**
     * Each test ends only once what it started has settled, so that nothing it started reaches the main looper while
     * the next test sets up (work that did ran there on a torn-down app). The screens it opened end, as the app's do
     * when its process ends, with what they run periodically (polls, timers, players); what they and the test left
     * under way settles before and after.
     */
    @After
    public void resetServer() throws InterruptedException {
        server.failWith = 0;
        settle();
        List<Activity> open = new ArrayList<>();
        for (Stage stage : Stage.values())
            if (stage != Stage.DESTROYED) open.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        for (Activity activity : open) {
            ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(activity), "controller");
            if (controller != null) controller.close();
        }
        settle();
    }
}
