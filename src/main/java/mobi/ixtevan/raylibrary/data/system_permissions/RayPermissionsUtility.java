/*
 * Static helpers for checking runtime permissions. The private constructor prevents instances, so
 * the class is used only through its static method.
 */
package mobi.ixtevan.raylibrary.data.system_permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks on runtime permissions.
 */
public final class RayPermissionsUtility {

    private RayPermissionsUtility() {
    }

    /**
     * True when every given permission is granted; no permissions counts as granted.
     */
    public static boolean checkIfPermissionsGranted(Context context, String... permissions) {
        // A null array, for example from an explicit null varargs argument, returns true. An empty
        // array skips the loop and also returns true.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // The loop stops at the first permission that is not granted, so later permissions are
            // not checked.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
