/*
 * All methods are static and read or write through Cacher's storage for this class. The host-less
 * variants take the host from MockFooPetition's server URL at every call, so changing the server
 * switches which token is used.
 */
package mobi.ixtevan.mockframework;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.ixtevan.cache.Cacher;

/**
 * Session tokens, stored per server host under "session-" plus the host; the no-host variants use
 * the host of MockFooPetition's server.
 */
public class MockFooSession implements Serializable {
    private static final long serialVersionUID = 1L;

    protected MockFooSession() {
    }

    public static String getSession() {
        return getSession(serverHost());
    }

    public static void setSession(String session) {
        setSession(serverHost(), session);
    }

    public static String getSession(String server) {
        return Cacher.of(MockFooSession.class).getString("session-" + server, null);
    }

    /**
     * A null session removes the stored one.
     */
    public static void setSession(String server, String session) {
        // The null check decides between removing the key and writing the token.
        if (session == null)
            Cacher.of(MockFooSession.class).edit().remove("session-" + server).apply();
        else
            Cacher.of(MockFooSession.class).edit().putString("session-" + server, session).apply();
    }

    private static String serverHost() {
        try {
            return new URL(MockFooPetition.getServer()).getHost();
        } catch (MalformedURLException e) {
            // A malformed or empty server URL yields "", so every such call shares the same key.
            return "";
        }
    }
}
