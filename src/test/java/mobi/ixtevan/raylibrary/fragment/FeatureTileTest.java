/*
 * Base for home-tile tests. Before each test it seeds the server from seeds() and signs in from
 * the launcher, keeping that activity in signedIn as the parent of every screen a test opens;
 * after each test it clears the server's sessions. The screen helpers read the activity the app
 * started last from the application shadow and build it with Robolectric, so each call uses up one
 * started intent and must come after the tap that started it. The list helpers wait for rows
 * because the lists fill asynchronously.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/**
 * Tests of a home tile that FeatureActionHelper opens as openFragment(activity, fragment), signed in from the
 * launcher as the seeded user, on the seed files seeds() names (the events, surveys, deals and dues seed unless
 * overridden); the sessions a test opened end with it, so a later test finds only its own.
 */
public abstract class FeatureTileTest extends ServerTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected Activity signedIn;

    /**
     * Subclasses override this to seed more or other files; each name goes to server.seedFile in
     * order, before sign-in.
     */
    protected String[] seeds() {
        return new String[]{"stub-seed-events.json"};
    }

    @Before
    public void signIn() {
        // Seeding comes first, so the launcher sign-in already runs against the seeded user and
        // data.
        for (String seed : seeds()) server.seedFile(seed);
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    @After
    public void signedOut() {
        server.sessions.clear();
    }

    /** The tile's fragment opened as the router opens it: its view in the screen that hosts it. */
    protected View openTile(Fragment tile) {
        // openFragment only starts the host activity; started() builds it, and the fragment in
        // R.id.container must have its view by then, or requireView throws.
        FragmentContainerActivity.openFragment(signedIn, tile);
        return started().getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** The fragment screen the app started last, created from its intent. */
    protected static FragmentContainerActivity started() {
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The screen started last, of that type, created from its intent once its loads have answered. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once when the app started a different screen than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The never-true condition makes the wait only run pending work, so the screen's loads
        // have answered before it is returned.
        waitFor(() -> false);
        return activity;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the text views under view, shown or not. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first, each parent before its children, so texts come out in layout
        // order, hidden views included.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The list of that id once it shows rows. */
    protected static RecyclerView list(View root, int id) {
        // Waits for the view to exist and to have at least one laid-out row; callers rely on
        // getChildAt(0) being non-null.
        waitFor(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getChildCount() > 0);
        return root.findViewById(id);
    }
}
