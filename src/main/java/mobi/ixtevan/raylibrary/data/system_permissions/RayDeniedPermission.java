/*
 * Immutable pair of a permission name and its rationale flag, built by the code that collects the
 * results of a permission request. Both values are stored as passed, and the name is not checked
 * against the known permissions.
 */
package mobi.ixtevan.raylibrary.data.system_permissions;

/**
 * A runtime permission the user refused, and whether Android will still show the request again
 * (false once the user chose "don't ask again").
 */
public class RayDeniedPermission {
    private final String name;
    private final boolean shouldShowRationale;

    public RayDeniedPermission(String name, boolean shouldShowRationale) {
        this.name = name;
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * The permission's manifest name, e.g. android.Manifest.permission.CAMERA.
     */
    public String getName() {
        return name;
    }

    public boolean shouldShowRationale() {
        return shouldShowRationale;
    }
}
