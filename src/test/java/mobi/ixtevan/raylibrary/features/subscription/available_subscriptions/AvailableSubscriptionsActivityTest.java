/*
 * Tests the subscriptions tile by launching it through FeatureActionHelper from the activity left
 * by sign-in, the same route the home screen takes. openTile checks that the next started activity
 * is AvailableSubscriptionsActivity, then waits until either the error text shows or the bundle
 * list shows a known bundle name. The first test checks the category tabs and the bundle count,
 * and that tapping a bundle starts SubscriptionModelsActivity with it. The second empties the
 * categories, then forces a server failure, checking the message for each case.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivity;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/** The subscriptions home tile (FeatureActionHelper's "subscriptions") for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AvailableSubscriptionsActivityTest extends ServerTest {

    /**
     * The activity returned by sign-in; openTile opens the feature from it as a FragmentActivity.
     */
    private Activity signedIn;

    @Before
    public void signIn() {
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    private Activity openTile() {
        FeatureActionHelper.openFeature((androidx.fragment.app.FragmentActivity) signedIn,
                DomainManager.getActiveDomain().getFeatureByName("subscriptions"));
        // StartApp.next gives the activity the feature action just started.
        Activity screen = StartApp.next();
        assertTrue(screen instanceof AvailableSubscriptionsActivity);
        TextView error = screen.findViewById(R.id.vError);
        // rvBundles may not exist yet, hence the null check before reading texts. A visible error
        // also ends the wait, which covers the empty and failure cases.
        waitFor(() -> error.getVisibility() == View.VISIBLE || (screen.findViewById(R.id.rvBundles) != null
                && StartApp.visibleTexts(screen.getWindow().getDecorView()).contains("Gym Access")));
        return screen;
    }

    @Test
    public void tileShowsTheBundlesByCategoryAndABundleOpensItsModels() {
        Activity screen = openTile();
        List<String> texts = StartApp.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("All", "Fitness", "Workspace", "Gym Access")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_perks).getVisibility());

        RecyclerView bundles = screen.findViewById(R.id.rvBundles);
        // Two bundles are expected, and position 0 is the one whose id, bundle-gym, is checked
        // below.
        assertEquals(2, bundles.getAdapter().getItemCount());
        bundles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so its component and
        // extras can be read here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionModelsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bundle-gym", ((SubscriptionBundle) started.getSerializableExtra(SubscriptionModelsActivity.ARG_BUNDLE)).getId());
    }

    @Test
    public void noBundlesOrAServerErrorShowTheirMessages() {
        // A deep copy, so the original categories survive while the live list is replaced.
        JsonArray kept = server.list("subscription_categories").deepCopy();
        server.data.put("subscription_categories", new JsonArray());
        // The finally puts the categories back even if the assertion fails, so later tests still
        // see the bundles.
        try {
            Activity empty = openTile();
            assertEquals("No subscriptions", ((TextView) empty.findViewById(R.id.vError)).getText().toString());
        } finally {
            server.data.put("subscription_categories", kept);
        }
        // Runs after the restore, so the message here comes from the failure and not from an empty
        // list.
        server.failWith = 500;
        Activity failed = openTile();
        assertEquals("Something went wrong. Please try again.", ((TextView) failed.findViewById(R.id.vError)).getText().toString());
    }
}
