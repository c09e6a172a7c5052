/*
 * Puts every subclass test in a signed-in, synced state. It stores the seeded profile and user id
 * in preferences, then runs the launcher's domain sync and then its feature sync, waiting after
 * each. It also offers helpers that build the most recently started fragment screen and read a
 * view's text.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;

/** Tests as the signed-in user (what sign-in stores) once the launcher's domain and feature sync has run. */
public abstract class SignedInTest extends ServerTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInAndSynced() throws Exception {
        // The profile comes from the stub server's seed, so the stored user matches what the
        // server answers for.
        S.prefs.setUserProfile(new User(new JSONObject(server.seed.get("profile").toString())));
        S.prefs.setUserID(app, "7");
        LauncherDataSyncManager sync = new LauncherDataSyncManager();
        sync.syncUserDomains();
        waitFor(() -> DomainManager.getActiveDomain() != null);
        // getFeatures loads data for the active domain, so it has to wait for the domain sync
        // above. Three home categories on the active domain show that the features have been
        // applied.
        sync.getFeatures();
        waitFor(() -> DomainManager.getActiveDomain().getHomeCategories().size() == 3);
    }

    /** The fragment screen the app started last, created from its intent. */
    protected static FragmentContainerActivity started() {
        // Takes the next started intent off Robolectric's queue, so each call moves one screen
        // further along what was started.
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    protected static String text(View root, int id) {
        // The id must name a TextView under root; any other view type fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
