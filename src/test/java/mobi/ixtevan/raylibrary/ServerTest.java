package mobi.ixtevan.raylibrary;

import org.junit.After;

import backend.StubServer;
import backend.HostShadowApplication;

/** Tests against the stand-in server that StubbedApp starts and points the app at. */
public abstract class ServerTest {

    protected static final StubServer server = HostShadowApplication.server();

    @After
    public void resetServer() {
        server.failWith = 0;
    }
}
