/*
 * Robolectric tests for DuesPaymentMethodActivity against seeded billing data: signIn loads the
 * seed and signs in from the launcher, and open builds the payment screen with a due's extras and
 * waits until it shows a card. chooseSecondCard and passCscAnd3DS are public static so that other
 * payment tests can reuse these flows. Robolectric does not run the activities the screen starts,
 * so the tests build CreditCardActivity and NewCardActivity themselves and feed their results back
 * by hand. The gateway form is posted with HttpURLConnection, and its redirect is reported to the
 * WebView client as a finished page.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.activity.DuesPaymentMethodActivity;
import mobi.ixtevan.raylibrary.activity.NewCardActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The payment-method screen (PaymentMethodActivity with PaymentMethodPresenter), opened for a due with the
 * extras DuesDetailsActivity gives it: the saved card it offers, changing it on CreditCardActivity, and a new
 * card added on the gateway page becoming the one offered.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest extends ServerTest {

    /**
     * The signed-in activity, used only as the context for the payment screen's intent.
     */
    private Activity signedIn;

    @Before
    public void signIn() {
        // The seed must be loaded before signing in so that the account and its saved cards exist
        // when the app first fetches them.
        server.seedFile("stub-seed-billing.json");
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    private DuesPaymentMethodActivity open() {
        // Amount 150, currency GBP and due 5 are all passed as strings.
        Intent intent = new Intent(signedIn, DuesPaymentMethodActivity.class)
                .putExtra("AMOUNT_DUE", "150").putExtra("CURRENCY", "GBP").putExtra("DUE_ID", "5");
        DuesPaymentMethodActivity screen = Robolectric.buildActivity(DuesPaymentMethodActivity.class, intent).setup().get();
        // The card number is filled in asynchronously once the saved cards arrive, so an empty
        // field means the screen is not ready yet.
        waitFor(() -> ((TextView) screen.findViewById(R.id.textView_card_number)).getText().length() > 0);
        return screen;
    }

    /**
     * A payment screen's Change: CreditCardActivity lists the two saved cards, the second is tapped and handed back
     * to the screen as the app's result.
     */
    public static void chooseSecondCard(Activity screen) {
        screen.findViewById(R.id.textView_change).performClick();
        // The same intent is used both to build CreditCardActivity and as the request that
        // receiveResult answers.
        Intent change = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Clears the started-activity queue so that a caller's later getNextStartedActivity does
        // not pick up this intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class, change).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView_credit_card);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_credit_card).performClick();
        // Choosing a card must finish the list with a result; receiveResult hands that result to
        // the screen the way onActivityResult would.
        assertTrue(cards.isFinishing());
        shadowOf(screen).receiveResult(change, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
    }

    /** The gateway's CSC prompt answered with 123, then its 3-D Secure page confirmed onto the ACS hook. */
    public static void passCscAnd3DS() {
        // The CSC prompt appears asynchronously, so the test waits until a dialog has been
        // recorded.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog csc = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(csc).getView()).setText("123");
        csc.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity secure = StartApp.next();
        // The activity is passed as the message, so a failure names what was started instead.
        assertTrue(String.valueOf(secure), secure instanceof Payment3DSWebViewActivity);
        WebView page = secure.findViewById(R.id.webView);
        // (?s) lets . match newlines, so the whole page collapses to the form's action URL; with
        // no action attribute the page comes back unchanged, and the contains check below fails
        // and shows the page.
        String hook = shadowOf(page).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*action=\"([^\"]+)\".*", "$1");
        assertTrue(hook, hook.contains("Payments/ACSHook"));
        // The hook URL is reported as a finished page, which is what the 3-D Secure activity
        // reacts to; nothing is actually loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, hook);
    }

    private static String card(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView_card_number)).getText().toString();
    }

    @Test
    public void offersTheSavedCardAndTakesAnotherFromTheCardList() {
        DuesPaymentMethodActivity screen = open();
        // The first six and last four digits show, and the six in between are masked with X.
        assertEquals("424242XXXXXX4242", card(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_pay_with_visa).getVisibility());
        // Google Pay stays hidden: the stand-in is not ready to pay
        assertEquals(View.GONE, screen.findViewById(R.id.layout_pay_with_google_pay).getVisibility());

        chooseSecondCard(screen);

        assertEquals("555555XXXXXX4444", card(screen));
        // Taking a card from the list also selects the card option on the screen.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_button_visa)).isChecked());
    }

    @Test
    public void aNewCardAddedOnTheGatewayPageIsOffered() throws IOException {
        DuesPaymentMethodActivity screen = open();
        screen.findViewById(R.id.layout_new_credit_card).performClick();
        NewCardActivity page = Robolectric.buildActivity(NewCardActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);

        // The URL NewCardActivity loaded is requested directly, because Robolectric's WebView
        // neither renders nor submits forms.
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header, where the gateway sends the browser
        // next, can be read and passed to onPageFinished.
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = form.getOutputStream()) {
            // The session ties the posted card to the signed-in account; expiry 0930 is sent as
            // four digits.
            out.write(("number=4000056655665556&expiry=0930&session=" + Session.getSession()).getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, form.getHeaderField("Location"));

        // the presenter reloads the cards and offers the newest
        waitFor(() -> card(screen).endsWith("5556"));
        assertEquals("400005XXXXXX5556", card(screen));
        // 3 cards means the two seeded cards plus the one just added.
        assertEquals(3, server.list("cards").size());
    }
}
