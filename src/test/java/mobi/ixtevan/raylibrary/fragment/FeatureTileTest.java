package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/**
 * Tests of a home tile that FeatureActionHelper opens as openFragment(activity, fragment), signed in from the
 * launcher as the seeded user, on the events, surveys, deals and dues seed.
 */
public abstract class FeatureTileTest extends ServerTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected Activity signedIn;

    @Before
    public void signIn() {
        server.seedFile("stub-seed-events.json");
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    /** The tile's fragment opened as the router opens it: its view in the screen that hosts it. */
    protected View openTile(Fragment tile) {
        FragmentContainerActivity.openFragment(signedIn, tile);
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        return host.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** The screen started last, of that type, created from its intent once its loads have answered. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> false);
        return activity;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of that id once it shows rows. */
    protected static RecyclerView list(View root, int id) {
        waitFor(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getChildCount() > 0);
        return root.findViewById(id);
    }
}
