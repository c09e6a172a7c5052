/*
 * Signs in as the seeded user and opens the seeded subscription "sub-4". From its manage-users
 * list it taps the first user and checks that the usage view shows that user's name, the quota
 * label and the used-out-of-total figure. All steps run inside the one submitted-subscription
 * activity, so every wait polls views of that activity.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivityTest;

/** One user's usage of a shared subscription: its manage-users list, then the user's row. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionUserConsumptionFragmentTest extends ServerTest {

    @Before
    public void signIn() {
        // The subscriptions seed has to be loaded before sign-in, so the session sees these
        // records.
        server.seedFile("stub-seed-subscriptions.json");
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    @Test
    public void aUsersRowShowsTheirQuotaUse() {
        Activity submitted = SubmittedSubscriptionActivityTest.open("sub-4");
        // The action inside the select-users block is what opens the manage-users list.
        submitted.findViewById(R.id.vSubscriptionSelectUsers).findViewById(R.id.tvAction).performClick();
        // The list view and its first row holder are waited for separately, because rows bind
        // after the list is created, and tapping before that would hit a null holder.
        waitFor(() -> submitted.findViewById(R.id.rvUsers) != null
                && ((RecyclerView) submitted.findViewById(R.id.rvUsers)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) submitted.findViewById(R.id.rvUsers)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.llSelectedUser).performClick();
        // tvUserName appearing marks that the consumption view has replaced the list in the same
        // activity.
        waitFor(() -> submitted.findViewById(R.id.tvUserName) != null);
        View root = submitted.getWindow().getDecorView();
        // The name can arrive after the view exists, so texts are read only once it shows.
        waitFor(() -> StartApp.visibleTexts(root).contains("Sam Ortiz"));
        List<String> texts = StartApp.visibleTexts(root);
        System.out.println("Consumption shows: " + texts);
        // "15 out of 20" is the seeded user's quota use, matched as a whole visible text.
        assertTrue(texts.toString(), texts.containsAll(List.of("Sam Ortiz", "Gym entries", "15 out of 20")));
    }
}
