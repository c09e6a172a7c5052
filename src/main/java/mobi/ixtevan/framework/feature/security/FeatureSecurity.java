/*
 * Holds the keystore choice made at registration. When the choice is on, it prepares
 * KeystoreHelper at framework start so later session storage can use it. The application is kept
 * for callers that need a context after start-up.
 */
package mobi.ixtevan.framework.feature.security;

import android.app.Application;
import android.os.Bundle;

import mobi.ixtevan.framework.FooFeature;
import mobi.ixtevan.framework.FooFramework;
import mobi.ixtevan.keystore.KeystoreHelper;

/**
 * Security options of the framework: whether FooSession keeps session tokens encrypted in the
 * Android keystore instead of plain preferences.
 */
public class FeatureSecurity implements FooFeature {

    private static final String PARAM_KEYSTORE = "session_in_keystore";

    private Application application;
    /**
     * False when the Bundle lacks the key, because getBoolean defaults to false.
     */
    private boolean storeSessionInKeystore;

    public static Bundle build(boolean storeSessionInKeystore) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_KEYSTORE, storeSessionInKeystore);
        return bundle;
    }

    @Override
    public void onFrameworkCreated(Bundle parameters, Application application, FooFramework framework) {
        this.application = application;
        this.storeSessionInKeystore = parameters.getBoolean(PARAM_KEYSTORE);
        if (storeSessionInKeystore) {
            // Runs only when the option is on; the package name is passed as two of the helper's
            // arguments.
            KeystoreHelper.initializeHelper(application.getPackageName(), application.getPackageName(), "", false);
        }
    }

    public boolean shouldStoreSessionInKeystore() {
        // Returns the stored flag, which stays false before onFrameworkCreated.
        return storeSessionInKeystore;
    }

    public Application getApplication() {
        return application;
    }
}
