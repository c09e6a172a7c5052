/*
 * Base class for feed-area tests. Before each test it saves copies of the server's feed lists,
 * stores the seeded profile as the signed-in user, and runs the launcher's domain sync and then
 * its features sync, awaiting each one's broadcast actions. After each test it puts the saved
 * lists back, and restores moderator settings if moderator() replaced them. The helpers open
 * screens through the intents the app itself starts, find fragments and rows, and press the
 * positive button of dialogs.
 */
package mobi.ixtevan.raylibrary.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.StartApp;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Feed-area tests: the seeded user signed in and the active domain synced as the launcher does it; the
 * stand-in's feed data put back after each test; screens opened the way the app opens them.
 */
public abstract class FeedServerTest extends ServerTest {

    /**
     * The server lists a feed test may change; only these are saved and restored.
     */
    private static final String[] LISTS = {"feed_posts", "feed_comments", "feed_votes", "feed_follows",
            "blocked_users", "recents", "news", "feed_reports"};
    protected final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, JsonArray> saved = new HashMap<>();
    /**
     * Stays null unless moderator() ran, in which case restoreFeedData puts the old value back.
     */
    private com.google.gson.JsonElement savedSettings;

    @Before
    public void signedInAndSynced() throws Exception {
        // Deep copies, so changes a test makes to the live arrays do not reach the saved state.
        for (String l : LISTS) saved.put(l, server.list(l).deepCopy());
        S.prefs.setUserProfile(new User(new JSONObject(server.seed.get("profile").toString())));
        LauncherDataSyncManager sync = new LauncherDataSyncManager();
        // Domains are synced before features; each await is given its completion action followed
        // by its error actions.
        StartApp.await(app, sync::syncUserDomains, "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED",
                "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR", "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE");
        StartApp.await(app, sync::getFeatures, "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED",
                "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
    }

    @After
    public void restoreFeedData() {
        // Replaces each live list with its saved copy, dropping whatever the test added or
        // removed.
        saved.forEach(server.data::put);
        if (savedSettings != null) server.seed.add("feed_moderator_settings", savedSettings);
    }

    /** Makes the signed-in user a global moderator with every right (as Features/Get tells the app) and re-syncs. */
    protected void moderator() {
        // Saved before it is overwritten so the @After method can restore it.
        savedSettings = server.seed.get("feed_moderator_settings");
        server.seed.add("feed_moderator_settings", backend.StubServer.obj("can_lock_posts", true, "can_delete_posts", true,
                "can_delete_comments", true, "can_blur_posts", true, "is_global_mod", true,
                "can_send_trending_notifications", true, "moderator_topics", new JsonArray()));
        // The features sync is run again so the app picks up the new moderator settings.
        StartApp.await(app, new LauncherDataSyncManager()::getFeatures, "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED",
                "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
    }

    /** Opens a fragment as FragmentContainerActivity.openFragment does and returns it, shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(Fragment fragment) {
        // openFragment only starts an activity through the application; the started intent is
        // taken from the shadow and the activity is built from it, so the fragment is returned
        // from its container.
        FragmentContainerActivity.openFragment(app, fragment);
        return (T) shown(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity())
                .getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts the activity of an intent the app built. */
    protected static <A extends Activity> A shown(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses the positive button of the confirmation dialog on screen (DialogUtils). */
    protected static void confirm() {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The fragment an activity shows, of the given class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given class; an AssertionError makes a missing screen
        // fail with its name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position: the list laid out on a tall screen, else the row its adapter makes and binds. */
    @SuppressWarnings("unchecked")
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A 20000-pixel-tall layout attaches as many rows as possible. A position that is still
        // not laid out gets a fresh holder bound by the adapter, and that holder is not attached
        // to the list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        android.view.View shown = list.getLayoutManager().findViewByPosition(position);
        if (shown != null) return shown;
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * String.valueOf turns null text into "null"; a view that is not a TextView throws
     * ClassCastException.
     */
    protected static String text(android.view.View root, int id) {
        return String.valueOf(((android.widget.TextView) root.findViewById(id)).getText());
    }
}
