/*
 * Answers two device questions without throwing on the usual failures: whether a network is
 * connected, and what the app's own package info is.
 */
package mobi.ixtevan.framework;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device and package helpers used by petitions.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * True when the device reports a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectionAvailable(Context context) {
        // A null context or a missing connectivity service counts as offline instead of failing.
        if (context == null)
            return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network also counts as offline, and a network that is still connecting does
        // not yet count as connected.
        return info != null && info.isConnected();
    }

    /**
     * The app's own package info; when it can't be read, an empty one carrying the package name.
     */
    public static PackageInfo getVersion(Context context) {
        try {
            // Flags of 0 request only the basic fields, such as versionName and versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = context.getPackageName();
            // The versionName is empty rather than null, so callers can use it as text without a
            // null check.
            info.versionName = "";
            return info;
        }
    }
}
