/*
 * Tests the step from a bundle to its models and provides openBundle, the shared path other
 * subscription tests use to get there. openBundle signs in, opens the subscriptions feature from
 * the signed-in activity, and waits for the bundle list and its adapter. It then scrolls the
 * wanted position into view, taps it and returns the next started activity. The test checks the
 * models screen's texts and model count, then that tapping a model starts
 * SubscriptionDetailsActivity with that model and the bundle id.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

/** A bundle's models, opened by tapping the bundle on the subscriptions tile. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionModelsActivityTest extends ServerTest {

    /** Signs in, opens the subscriptions tile and taps the bundle at position on its "All" page. */
    public static Activity openBundle(int position) {
        // Signs in on every call, so callers need no sign-in step of their own.
        Activity signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        FeatureActionHelper.openFeature((FragmentActivity) signedIn, DomainManager.getActiveDomain().getFeatureByName("subscriptions"));
        Activity available = StartApp.next();
        // The list and its adapter may appear after the activity starts, so both are checked
        // before scrolling.
        waitFor(() -> available.findViewById(R.id.rvBundles) != null
                && ((RecyclerView) available.findViewById(R.id.rvBundles)).getAdapter() != null);
        ((RecyclerView) available.findViewById(R.id.rvBundles)).scrollToPosition(position);
        waitFor(() -> ((RecyclerView) available.findViewById(R.id.rvBundles)).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) available.findViewById(R.id.rvBundles)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tapped bundle starts the models screen, which is what next returns here.
        return StartApp.next();
    }

    @Test
    public void aBundleListsItsModelsAndAModelOpensItsReview() {
        Activity models = openBundle(0);
        assertTrue(models instanceof SubscriptionModelsActivity);
        List<String> texts = StartApp.visibleTexts(models.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Gym Access", "The gym and its classes", "Monthly pass")));
        // Two models are expected, and position 0 is gym-monthly, as the intent check below
        // confirms.
        assertEquals(2, ((RecyclerView) models.findViewById(R.id.rvModels)).getAdapter().getItemCount());

        RecyclerView list = models.findViewById(R.id.rvModels);
        // The tap goes to llModel inside the row, the same target the details tests use.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llModel).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gym-monthly", ((SubscriptionModel) started.getSerializableExtra(SubscriptionDetailsActivity.ARG_MODEL)).getName());
        // The bundle id travels as a separate string extra alongside the serialized model.
        assertEquals("bundle-gym", started.getStringExtra(SubscriptionDetailsActivity.ARG_BUNDLE_ID));
    }
}
