package mobi.ixtevan.raylibrary;

import org.junit.Before;
import org.junit.BeforeClass;

import backend.StubServer;

/** Starts the stand-in server once and points the app at it before the application boots. */
public abstract class ServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = StubServer.start();
        server.pointApp();
    }

    @Before
    public void resetServer() {
        server.failWith = 0;
    }
}
