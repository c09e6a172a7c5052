/*
 * Stores the session token per server host. When the security feature registered under feature_id
 * asks for it, the token goes to the keystore through KeystoreHelper, and otherwise to this
 * class's cache. getSession() first moves an older unsuffixed "session" entry into the per-host
 * slot. The user id is kept under a single key that is not tied to any host. Call
 * setSecurityFeatureId before any session read or write, because every one of them looks up the
 * feature by that id to choose the store.
 */
package mobi.ixtevan.framework;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.framework.feature.security.FeatureSecurity;
import mobi.ixtevan.http.FooPetition;
import mobi.ixtevan.keystore.KeystoreHelper;
import mobi.ixtevan.keystore.KeystoreListener;

public class FooSession implements Serializable {

    protected static FooSession instance = null;

    public static int DEFAULT_SECURITY_FEATURE_ID = R.id.feature_security;
    /**
     * Both per-host methods read this on every call, so changing it switches the store used for
     * later reads and writes.
     */
    private static int feature_id = DEFAULT_SECURITY_FEATURE_ID;

    public static void setSecurityFeatureId(int feature_id) {
        FooSession.feature_id = feature_id;
    }

    public static String getSession() {
        String server =  "";
        try {
            server = new URL(FooPetition.getServer()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String session = Cacher.of(FooSession.class).getString("session", null);
        // migrate a legacy session stored without the host suffix
        if (session != null && session.length() > 0) {
            // The legacy token is copied into the host slot, in whichever store the security
            // feature selects, before the old key is removed. It is then returned as is, so later
            // calls read it from the per-host slot.
            setSession(server, session);
            Cacher.of(FooSession.class).edit().remove("session").apply();
            return session;
        } else {
            // Returns null when no token is stored for this host.
            return getSession(server);
        }
    }

    public static void setSession(String session) {
        String server =  "";
        try {
            server = new URL(FooPetition.getServer()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        setSession(server, session);
    }

    public static String getSession(String server) {
        // The cast throws ClassCastException if feature_id maps to a feature of another type.
        FeatureSecurity security = (FeatureSecurity) Foo.get(feature_id);
        if (security != null && security.shouldStoreSessionInKeystore()) {
            // The keystore key mirrors the cache key, "session-" plus host, so both stores are
            // addressed the same way.
            String session = KeystoreHelper.getInstance().retrieveString(security.getApplication(), "session-" + server, new KeystoreListener() {
                @Override
                public void onError() {
                }
            });
            return session;
        } else {
            return Cacher.of(FooSession.class).getString("session-" + server, null);
        }
    }

    /**
     * Reads and writes choose the store on the same check, so a token saved while the keystore was
     * off won't be found after it is turned on.
     */
    public static void setSession(String server, String session) {
        FeatureSecurity security = (FeatureSecurity) Foo.get(feature_id);
        if (security != null && security.shouldStoreSessionInKeystore()) {
            KeystoreHelper.getInstance().saveString(security.getApplication(), "session-" + server, session, new KeystoreListener() {
                @Override
                public void onError() {
                }
            });
        } else {
            Cacher.of(FooSession.class).edit().putString("session-" + server, session).apply();
        }
    }

    /**
     * Not host-scoped, so one user id is shared across all servers.
     */
    public static String getUserid() {
        return Cacher.of(FooSession.class).getString("userid", null);
    }

    public static void setUserid(String userid) {
        Cacher.of(FooSession.class).edit().putString("userid", userid).commit();
    }
}
