/*
 * Shared base for the app's screens. During GUI it wires the toolbar; it also offers
 * runtime-permission helpers, shows the generic error toast and implements performLogout.
 * Permission requests go out through ActivityCompat. Their answers return through
 * onRequestPermissionsResult, which sorts them into one of three callbacks that subclasses
 * override; these callbacks do nothing by default. The toolbar field is filled only when the view
 * with id toolbar is a RayToolbar. performLogout tears the session down and restarts the app at
 * LauncherActivity in a fresh task.
 */
package mobi.ixtevan.raylibrary.base;

import dagger.hilt.android.AndroidEntryPoint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Base of the app's screens: sets up the RayToolbar of the layout (id toolbar) from
 * toolbarConfig() once the content exists, and logs the user out when the logout broadcast
 * arrives.
 */
@AndroidEntryPoint
public abstract class RayBaseActivity extends Hilt_RayBaseActivity implements BaseApiView {

    /**
     * The layout's RayToolbar; null when the layout has none.
     */
    protected RayToolbar toolbar;

    /**
     * The header of this screen; null hides the toolbar.
     */
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // A missing id gives null and instanceof is false for null, so the toolbar stays null in
        // that case too, not only for another view type.
        View view = findViewById(R.id.toolbar);
        if (view instanceof RayToolbar) {
            toolbar = (RayToolbar) view;
            toolbar.setupHeader(this, toolbarConfig());
        }
    }

    /**
     * The screens look up the views of their own layout, which exist once the content is set.
     */
    @NonNull
    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * The generic "something went wrong, try again" message.
     */
    public void showGenericErrorToast() {
        Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
    }

    public RayToolbar getToolbar() {
        return toolbar;
    }

    // ---- runtime permissions

    /**
     * True when every one of the permissions is granted.
     */
    public boolean checkPermissions(String... permissions) {
        return RayPermissionsUtility.checkIfPermissionsGranted(this, permissions);
    }

    /**
     * Asks for the permissions; the answer comes back to onPermissionsGranted, onPermissionsDenied
     * or onPermissionsCancelled with the same request code.
     */
    public void requestPermissions(int requestCode, String... permissions) {
        // The request code comes back unchanged and is passed to whichever callback fires, so one
        // screen can tell several requests apart.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty answer means the request was interrupted (e.g. the dialog was dismissed).
        if (permissions.length == 0 || grantResults.length == 0) {
            onPermissionsCancelled(requestCode);
            return;
        }
        // Each refused permission is kept with its rationale flag, which tells whether the system
        // advises explaining the need before asking again.
        List<RayDeniedPermission> denied = new ArrayList<>();
        // Bounded by both arrays, so any unpaired tail is ignored. Example: [CAMERA, RECORD_AUDIO]
        // with [GRANTED, DENIED] gives one entry, for RECORD_AUDIO.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(new RayDeniedPermission(permissions[i],
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])));
            }
        }
        // Granted is reported only when nothing was refused; a single refusal sends the whole
        // request to onPermissionsDenied with that request code.
        if (denied.isEmpty()) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(denied, requestCode);
        }
    }

    public void onPermissionsGranted(int requestCode) {
    }

    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
    }

    public void onPermissionsCancelled(int requestCode) {
    }

    public void onPermissionsError(int requestCode) {
    }

    /**
     * Ends the session, forgets the user's data and restarts at the launcher.
     */
    @Override
    protected void performLogout() {
        // The local session, login flag, in-process listeners, active domain and stored
        // preferences are all reset before the restart, so the launcher starts with no user state.
        Session.get().logout(this);
        S.prefs.setLoggedIn(this, false);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("mobi.ixtevan.action.LOGGED_OUT"));
        DomainManager.clearActiveDomain();
        S.prefs.clearPrefs(this);

        Intent intent = new Intent(this, LauncherActivity.class);
        // Marks this launch of the launcher as following a logout.
        intent.putExtra("isLogOut", true);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot return to a
        // screen of the logged-out user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
