package mobi.ixtevan.raylibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Base of the app's screens: sets up the RayToolbar of the layout (id toolbar) from
 * toolbarConfig() once the content exists, and logs the user out when the logout broadcast
 * arrives.
 */
public abstract class RayBaseActivity extends BaseActivity implements BaseApiView {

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
        View view = findViewById(R.id.toolbar);
        if (view instanceof RayToolbar) {
            toolbar = (RayToolbar) view;
            toolbar.setupHeader(this, toolbarConfig());
        }
    }

    public RayToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Ends the session, forgets the user's data and restarts at the launcher.
     */
    @Override
    protected void performLogout() {
        Session.get().logout(this);
        S.prefs.setLoggedIn(this, false);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("mobi.ixtevan.action.LOGGED_OUT"));
        DomainManager.clearActiveDomain();
        S.prefs.clearPrefs(this);

        Intent intent = new Intent(this, LauncherActivity.class);
        intent.putExtra("isLogOut", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
