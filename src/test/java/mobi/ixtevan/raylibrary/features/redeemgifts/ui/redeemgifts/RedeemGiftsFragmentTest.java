/*
 * Exercises the redeem-gifts screen, hosted in FragmentContainerActivity, against the test
 * server's referral profile and gift list. open starts the host, keeps it in activity and returns
 * the fragment's root view; tapDialogButton clicks a button on the newest AlertDialog. The tests
 * cover redeeming the first gift (followed through RedeemedGiftsFragment, then a reopen to see the
 * lower balance), refusing the dearer gift with no RedeemBenefit request, and a forced 500. The
 * After hook restores the balance and the redeemed list so shared server state does not carry
 * between tests.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment;

/** Redeem gifts: the referral code, points and gifts from the stand-in, redeeming one, and too few points. */
@RunWith(RobolectricTestRunner.class)
public class RedeemGiftsFragmentTest extends SignedInTest {

    /**
     * Replaced on every open, so fragment lookups always go through the most recently started
     * host.
     */
    private FragmentContainerActivity activity;

    @After
    public void restore() {
        // Back to 120, the balance the redeem test asserts first; without this, an earlier
        // redemption would leave 70 behind.
        server.seed.getAsJsonObject("referral_profile").addProperty("points_balance", 120);
        server.data.put("redeemed_gifts", new JsonArray());
    }

    /**
     * Calling this again starts a new host, as the redeem test does to reload the balance.
     */
    private View open() {
        FragmentContainerActivity.openFragment(app, new RedeemGiftsFragment());
        activity = started();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private static void tapDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // The condition is always true, so this wait never blocks on a result; it only passes
        // through waitFor after the click.
        waitFor(() -> true);
    }

    @Test
    public void redeemingAGiftSpendsItsPointsAndListsItAmongRedeemed() {
        View root = open();
        ViewGroup gifts = root.findViewById(R.id.giftsList);
        // Two gifts are expected. Gift 0 costs 50 (120 falls to 70), and gift 1 costs more than
        // the balance.
        waitFor(() -> gifts.getChildCount() == 2);
        assertEquals("DANA-7Q2", text(root, R.id.referralCode));
        assertEquals("120\n" + app.getString(R.string.points), text(root, R.id.redeemablePoints));
        assertEquals("Free coffee", text(gifts.getChildAt(0), R.id.gift_title_text));

        gifts.getChildAt(0).performClick();
        // Confirms the redemption; the container then switches to RedeemedGiftsFragment, which the
        // next wait polls for.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RedeemedGiftsFragment);
        Fragment redeemed = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = ((RecyclerWithLoaderView) redeemed.requireView().findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Free coffee", text(list.getChildAt(0), R.id.gift_title_text));
        // A fresh redemption is listed with the pending-approval status rather than its points.
        assertEquals(app.getString(R.string.pending_approval), text(list.getChildAt(0), R.id.points_or_status_chip));

        // the balance came down by the gift's price
        View again = open();
        // Waits on the prefix because the balance loads after the screen opens: 120 minus the
        // 50-point gift is 70.
        waitFor(() -> text(again, R.id.redeemablePoints).startsWith("70"));
        assertEquals("70\n" + app.getString(R.string.points), text(again, R.id.redeemablePoints));
    }

    @Test
    public void aGiftCostingMoreThanTheBalanceIsRefusedBeforeAnyRequest() {
        View root = open();
        ViewGroup gifts = root.findViewById(R.id.giftsList);
        waitFor(() -> gifts.getChildCount() == 2);
        // Count of requests before the tap, so only the requests made after it are inspected.
        int before = server.requests().size();

        gifts.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.referrals__not_enough_points), message.getText().toString());
        waitFor(() -> true);
        // Only the requests logged since the tap are scanned. A RedeemBenefit call among them
        // would mean a request was sent despite the short balance.
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(s -> s.contains("RedeemBenefit")));
    }

    @Test
    public void aServerErrorShowsNoBalanceAndTheEmptyState() {
        // Set before open, so the first loads fail; the balance then reads as a dash and the gift
        // list is hidden behind the empty state.
        server.failWith = 500;
        View root = open();
        waitFor(() -> root.findViewById(R.id.emptyGiftsState).getVisibility() == View.VISIBLE);
        assertEquals("-\n" + app.getString(R.string.points), text(root, R.id.redeemablePoints));
        assertEquals(View.GONE, root.findViewById(R.id.giftsList).getVisibility());
    }
}
