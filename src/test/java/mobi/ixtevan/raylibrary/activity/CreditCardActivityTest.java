/*
 * Robolectric tests of the saved cards screen against a server seeded from a billing file, with
 * the user signed in through the launcher before each test. open() starts the screen as a
 * non-payment list and waits until every adapter item has a row. deleteRow goes through a row's
 * settings dialog and then its confirm dialog. One test deletes both seeded cards and checks the
 * server and the stored default card. The other opens the add-card page, rebuilds it, posts the
 * gateway's form over HTTP and checks that the new card shows third in the list.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.Session;

/** Saved cards of the signed-in user (opened as the payment screens open it) and a card added on the gateway page. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest extends ServerTest {

    /**
     * An activity of the signed-in app, used only as the context for the intent in open().
     */
    private Activity signedIn;

    @Before
    public void signIn() {
        // Seeded before sign-in, so the user has two saved cards when the screen loads.
        server.seedFile("stub-seed-billing.json");
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    private CreditCardActivity open() {
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class,
                new Intent(signedIn, CreditCardActivity.class).putExtra("isPayment", false)).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView_credit_card);
        // Waits until the adapter exists and every item is laid out, so getChildAt(i) in the tests
        // is item i.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return cards;
    }

    /** The user's browser: posts the page's form fields to url and returns where the gateway sends it. */
    static String submit(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the gateway's target can be read from the Location header
        // instead of being fetched.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the code sends the request and waits for the answer; the status itself is not
        // used.
        c.getResponseCode();
        // Null when the answer carries no Location header.
        return c.getHeaderField("Location");
    }

    private static void deleteRow(CreditCardActivity cards, int position) {
        RecyclerView list = cards.findViewById(R.id.recyclerView_credit_card);
        list.getChildAt(position).findViewById(R.id.imageView_settings).performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        // Both dialogs use the same view id for their delete action, so the same lookup is made on
        // each dialog in turn.
        shadowOf(settings).getView().findViewById(R.id.textView_delete_card).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(confirm).getView().findViewById(R.id.textView_delete_card).performClick();
    }

    @Test
    public void listsTheSavedCardsAndDeletesThemToNone() {
        CreditCardActivity cards = open();
        RecyclerView list = cards.findViewById(R.id.recyclerView_credit_card);
        // Both seeded cards are listed. The first row's number keeps its first six and last four
        // digits, grouped by four.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("4242    42XX    XXXX    4242",
                ((TextView) list.getChildAt(0).findViewById(R.id.textView_credit_card_number)).getText().toString());
        // The first card is marked as the default.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.textView_default).getVisibility());

        deleteRow(cards, 0);
        waitFor(() -> server.list("cards").size() == 1 && list.getAdapter().getItemCount() == 1);
        // After the first card is deleted, card-2 is left and becomes the stored default.
        assertEquals("card-2", server.list("cards").get(0).getAsJsonObject().get("external_id").getAsString());
        assertEquals("card-2", mobi.ixtevan.raylibrary.utils.S.prefs.getDefaultCreditCard().getId());

        // with the last one gone the list gives way to the no-cards text and no default is kept
        waitFor(() -> list.getChildCount() == 1);
        deleteRow(cards, 0);
        waitFor(() -> cards.findViewById(R.id.textView_no_cards_available).getVisibility() == View.VISIBLE);
        assertEquals(0, server.list("cards").size());
        // With no cards left, preferences hold no default card.
        assertEquals(null, mobi.ixtevan.raylibrary.utils.S.prefs.getDefaultCreditCard());
    }

    @Test
    public void addsACardOnTheGatewayPage() throws IOException {
        CreditCardActivity cards = open();
        cards.findViewById(R.id.fab_add_card).performClick();
        Intent started = shadowOf(cards).getNextStartedActivity();
        // the page is recreated (a rotation) before the card is added; the screen still hears of it
        NewCardActivity page = Robolectric.buildActivity(NewCardActivity.class, started).setup().recreate().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page loads the add-card URL for domain 1 and sends the session in an X-Session
        // header.
        assertEquals(server.url("/web/v1/Payments/AddCard?domain_id=1"), url);
        assertEquals(Session.getSession(), shadowOf(web).getLastAdditionalHttpHeaders().get("X-Session"));

        // the user fills in the gateway's form; it lands on the page the screen waits for
        String landed = submit(url, "number=5105105105105100&expiry=0131&session=" + Session.getSession());
        assertTrue(landed, landed.contains("Payments/AddCardSuccessful"));
        // Tells the page's WebViewClient that the landing page finished, as the WebView would;
        // reaching the success page finishes the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, landed);
        assertTrue(page.isFinishing());

        RecyclerView list = cards.findViewById(R.id.recyclerView_credit_card);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The third row may be off screen, so the list is scrolled to it and the test waits until
        // its holder is bound.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("5105    10XX    XXXX    5100", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.textView_credit_card_number)).getText().toString());
    }
}
