package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DuePaymentSuccess;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.activity.DuesPaymentMethodActivity;
import mobi.ixtevan.raylibrary.activity.PartialPaymentActivity;

/**
 * The dues tile (FeatureActionHelper's "dues": openFragment(activity, new DuesCategoriesFragment())): the
 * seeded dues and totals, a due's details, its payment with a saved card, and the amount rule.
 */
@RunWith(RobolectricTestRunner.class)
public class DuesCategoriesFragmentTest extends FeatureTileTest {

    @Before
    public void seedCards() {
        server.seedFile("stub-seed-billing.json");
    }

    @Test
    public void paysADueWithASavedCardAndTheDueShowsPaid() {
        View root = openTile(new DuesCategoriesFragment());
        RecyclerView list = list(root, R.id.recyclerView_items);
        assertEquals("Service charge Q1", text(list.getChildAt(0), R.id.textView_title));
        assertEquals(app.getString(R.string.upcoming), text(list.getChildAt(0), R.id.textView_status));

        list.getChildAt(0).performClick();
        DuesDetailsActivity details = next(DuesDetailsActivity.class);
        assertEquals("Service charge Q1", text(details.getWindow().getDecorView(), R.id.textView_title));
        details.findViewById(R.id.button_payment).performClick();

        PartialPaymentActivity partial = next(PartialPaymentActivity.class);
        partial.findViewById(R.id.button_next).performClick();
        DuesPaymentMethodActivity method = next(DuesPaymentMethodActivity.class);
        waitFor(() -> method.confirmButton.getVisibility() == View.VISIBLE);
        method.findViewById(R.id.layout_pay_with_visa).performClick();
        method.confirmButton.performClick();
        waitFor(() -> method.isFinishing());

        DuePaymentSuccess success = next(DuePaymentSuccess.class);
        assertTrue(text(success.getWindow().getDecorView(), R.id.textView_amount_of_text_has_been_settled).contains("300"));
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Dues/Pay") && s.contains("due_id=801")));

        // opened again from the tile, the due is paid
        RecyclerView again = list(openTile(new DuesCategoriesFragment()), R.id.recyclerView_items);
        assertEquals(app.getString(R.string.paid), text(again.getChildAt(0), R.id.textView_status));
    }

    @Test
    public void anAmountAboveWhatRemainsIsRefused() {
        RecyclerView list = list(openTile(new DuesCategoriesFragment()), R.id.recyclerView_items);
        list.getChildAt(0).performClick();
        next(DuesDetailsActivity.class).findViewById(R.id.button_payment).performClick();
        PartialPaymentActivity partial = next(PartialPaymentActivity.class);
        ((EditText) partial.findViewById(R.id.editText_amount)).setText("301");
        partial.findViewById(R.id.button_next).performClick();
        assertEquals(app.getString(R.string.dues__between_0_and_v1_v2, "300.0", "GBP"), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
