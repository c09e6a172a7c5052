/*
 * Holds process-wide static settings for the framework's requests, plus a helper that refreshes
 * the platform's TLS provider through Google Play services. The server value is read by session
 * code elsewhere. The update flag only records a choice for callers, and nothing in this class
 * acts on it.
 */
package mobi.ixtevan.http;

import android.app.Activity;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import mobi.ixtevan.logging.L;

/**
 * Server settings shared by the framework's petitions: the base server whose host keys the stored
 * session and device ids, and whether activities refresh the security provider before building
 * their views.
 */
public class FooPetition {

    /**
     * Never null, because the setter turns null into "", so readers can call string methods on it
     * without checking.
     */
    private static String server = "";
    private static boolean shouldUpdateSecurityProvider = true;

    public static String getServer() {
        return server;
    }

    public static void setServer(String server) {
        FooPetition.server = server != null ? server : "";
    }

    public static boolean isShouldUpdateSecurityProvider() {
        return shouldUpdateSecurityProvider;
    }

    public static void setShouldUpdateSecurityProvider(boolean update) {
        shouldUpdateSecurityProvider = update;
    }

    /**
     * Installs an up-to-date TLS provider through Play services; a repairable failure shows
     * Play services' own dialog.
     */
    public static void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(callingActivity);
        } catch (GooglePlayServicesRepairableException e) {
            // Request code 0 is passed because no result from the dialog is handled here. A null
            // dialog means the status code has no repair screen, so nothing is shown.
            android.app.Dialog dialog = GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0);
            if (dialog != null)
                dialog.show();
        } catch (GooglePlayServicesNotAvailableException e) {
            // Only logged: the method returns normally and the existing provider stays in place.
            L.e("Security Exception: Google Play Services not available.");
        }
    }
}
