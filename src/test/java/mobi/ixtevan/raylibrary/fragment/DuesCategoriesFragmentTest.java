/*
 * Opens the dues tile with the billing seed loaded, so a saved card is on offer. payFirstDue
 * follows the first due through its details, the partial-amount screen and the payment-method
 * screen to the success screen. The main test pays 120 of the 300 due, reopens the tile to see the
 * remainder, then pays the rest as offered. The last test shows that an amount above what remains
 * is refused, and that no screen is started.
 */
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

import java.util.List;

import backend.StartApp;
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
        // The billing seed supplies the saved card that the visa option pays with.
        server.seedFile("stub-seed-billing.json");
    }

    /** The first due of the tile, its details' payment, the amount (null: as offered), the saved card; the success. */
    private DuePaymentSuccess payFirstDue(String amount) {
        RecyclerView list = list(openTile(new DuesCategoriesFragment()), R.id.recyclerView_items);
        list.getChildAt(0).performClick();
        DuesDetailsActivity details = next(DuesDetailsActivity.class);
        assertEquals("Service charge Q1", text(details.getWindow().getDecorView(), R.id.textView_title));
        details.findViewById(R.id.button_payment).performClick();

        PartialPaymentActivity partial = next(PartialPaymentActivity.class);
        // Leaving the field untouched submits the amount the screen offers, which is what remains
        // of the due.
        if (amount != null) ((EditText) partial.findViewById(R.id.editText_amount)).setText(amount);
        partial.findViewById(R.id.button_next).performClick();
        DuesPaymentMethodActivity method = next(DuesPaymentMethodActivity.class);
        // The confirm button only shows once the payment methods have loaded, so the card is
        // picked after that.
        waitFor(() -> method.confirmButton.getVisibility() == View.VISIBLE);
        method.findViewById(R.id.layout_pay_with_visa).performClick();
        method.confirmButton.performClick();
        // The method screen finishes after paying, and only then is the success screen taken.
        waitFor(() -> method.isFinishing());
        return next(DuePaymentSuccess.class);
    }

    /** Part of the due, then what remains of it: the row and the totals show each step. */
    @Test
    public void paysADueWithASavedCardInTwoPartsAndTheDueShowsPaid() {
        View root = openTile(new DuesCategoriesFragment());
        RecyclerView list = list(root, R.id.recyclerView_items);
        assertEquals("Service charge Q1", text(list.getChildAt(0), R.id.textView_title));
        assertEquals(app.getString(R.string.upcoming), text(list.getChildAt(0), R.id.textView_status));

        DuePaymentSuccess success = payFirstDue("120");
        assertTrue(text(success.getWindow().getDecorView(), R.id.textView_amount_of_text_has_been_settled).contains("120"));
        // The pay request must name due 801, the first due's id.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Dues/Pay") && s.contains("due_id=801")));

        // opened again from the tile, the due's row shows what is left of it, as the total due does
        View again = openTile(new DuesCategoriesFragment());
        RecyclerView rows = list(again, R.id.recyclerView_items);
        List<String> shown = StartApp.visibleTexts(again);
        System.out.println("Dues after paying 120 of 300: " + shown);
        // Paying 120 of 300 leaves 180, which the row shows instead of the full amount.
        assertEquals("GBP 180", text(rows.getChildAt(0), R.id.textView_amount));
        assertEquals(app.getString(R.string.upcoming), text(rows.getChildAt(0), R.id.textView_status));
        // The totals shown are GBP 180 for total due and GBP 370 for total paid.
        assertTrue(shown.toString(), shown.containsAll(List.of(app.getString(R.string.total_due), "GBP 180",
                app.getString(R.string.total_paid), "GBP 370")));

        // the rest, as offered, settles it
        assertTrue(text(payFirstDue(null).getWindow().getDecorView(), R.id.textView_amount_of_text_has_been_settled).contains("180"));
        // The second payment pays the remaining 180 as offered, and the tile reopened after it
        // shows the row as paid.
        RecyclerView paid = list(openTile(new DuesCategoriesFragment()), R.id.recyclerView_items);
        assertEquals(app.getString(R.string.paid), text(paid.getChildAt(0), R.id.textView_status));
        // Once paid, the row shows the due's full 300 again.
        assertEquals("GBP 300", text(paid.getChildAt(0), R.id.textView_amount));
    }

    @Test
    public void anAmountAboveWhatRemainsIsRefused() {
        RecyclerView list = list(openTile(new DuesCategoriesFragment()), R.id.recyclerView_items);
        list.getChildAt(0).performClick();
        next(DuesDetailsActivity.class).findViewById(R.id.button_payment).performClick();
        PartialPaymentActivity partial = next(PartialPaymentActivity.class);
        ((EditText) partial.findViewById(R.id.editText_amount)).setText("301");
        partial.findViewById(R.id.button_next).performClick();
        // 301 is above the 300 due, so the refusal toast gives 300.0 and the currency as its
        // bounds.
        assertEquals(app.getString(R.string.dues__between_0_and_v1_v2, "300.0", "GBP"), ShadowToast.getTextOfLatestToast());
        // No screen was started, so the payment stopped on the amount screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
