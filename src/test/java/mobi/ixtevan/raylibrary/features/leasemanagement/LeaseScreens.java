/*
 * Shared base and helpers for the lease screen tests, built on ServerTest's stub server and
 * waitFor. A test opens a screen from home(), turns the intent the app queued into a live activity
 * with started, then finds the loaded fragment with shown and reads it through row and texts.
 * leaseScreen and leaseFromTile chain these steps and wait until the status badge shows, so
 * callers get a screen whose lease is already bound. The helpers are static, and tests that extend
 * ServerTest directly import them from here.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionView;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/**
 * Base of the lease tests (the lease seed restored after each) and test helper: the screen the app started last,
 * the fragment it shows, the texts it shows.
 */
public abstract class LeaseScreens extends ServerTest {

    @After
    public void reseed() {
        // Runs after every test of a subclass, so a test that edits or removes seeded leases does
        // not leak its changes into the next one.
        server.seedFile("stub-seed-leases.json");
    }

    /** Builds the activity the app (or the given activity) started last; it must be of type. */
    public static <A extends Activity> A started(Activity from, Class<A> type) {
        // A null from reads the application's queue, which is where intents land when a screen was
        // opened with the application context, as FragmentContainerActivity.openFragment(app, ...)
        // does; getNextStartedActivity also removes the intent, so each started intent can be
        // taken only once.
        Intent next = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        // If nothing was started, next is null and this line throws before the type check, so the
        // test fails at the launch step.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The captured intent is passed in, so the new activity sees the same extras the app put
        // on it; setup drives it through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A plain activity to start screens from, as the app's screens do. */
    public static FragmentActivity home() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The lease screen of the lease, as LeaseManagementActivity.openLease opens it, once loaded. */
    protected static LeaseFragment leaseScreen(int leaseId) {
        FragmentActivity home = home();
        LeaseManagementActivity.openLease(home, leaseId);
        LeaseFragment lease = shown(started(home, LeaseManagementActivity.class), LeaseFragment.class);
        // The status badge is the sign that a lease is bound, so the returned fragment already
        // shows the lease's data.
        assertTrue(waitFor(() -> lease.requireView().findViewById(R.id.statusBadge).getVisibility() == View.VISIBLE));
        return lease;
    }

    /** The lease screen as the signed-in user reaches it: the lease_management home tile, the lease picked in its spinner. */
    protected static LeaseFragment leaseFromTile(String title) throws Exception {
        syncSeededDomain();
        FragmentActivity home = home();
        // Goes through the domain's lease_management feature just as the home tile does, so the
        // host gets whatever extras that path sets.
        FeatureActionHelper.openFeature(home, DomainManager.getActiveDomain().getFeatureByName("lease_management"));
        LeaseFragment lease = shown(started(home, LeaseManagementActivity.class), LeaseFragment.class);
        Spinner spinner = lease.requireView().findViewById(R.id.leaseSpinner);
        assertTrue(waitFor(() -> lease.requireView().findViewById(R.id.statusBadge).getVisibility() == View.VISIBLE));
        // There is no break, so the last item with a matching title wins; if no title matches, the
        // spinner keeps the lease it already showed.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(((LeaseMinimal) spinner.getItemAtPosition(i)).getTitle())) spinner.setSelection(i);
        }
        return lease;
    }

    /** The added fragment of type the activity shows, or null. */
    public static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        // Pending fragment transactions only commit when the main looper runs, so without this a
        // freshly started activity can report no fragments yet.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count, so callers can call requireView on the result
            // without checking.
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The action row under v (a lease screen section's row) showing title, or null. */
    public static View row(View v, String title) {
        // The node is checked before its children, so the outermost ActionView whose visible texts
        // include title is returned, searching depth first.
        if (v instanceof ActionView && texts(v).contains(title)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** The visible texts under v. */
    public static List<String> texts(View v) {
        List<String> into = new ArrayList<>();
        collect(v, into);
        return into;
    }

    private static void collect(View v, List<String> into) {
        // A hidden or gone view skips its whole subtree, so texts under a hidden parent are never
        // collected even if they are visible themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; the list keeps depth-first order and any duplicates.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
