package mobi.ixtevan.raylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import backend.HostShadowApplication;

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

    @After
    public void resetServer() {
        server.failWith = 0;
    }
}
