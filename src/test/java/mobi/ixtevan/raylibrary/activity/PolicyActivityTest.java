/*
 * Checks the terms screen's two kinds of input and its empty case. One PolicyActivity gets a stub
 * server address under PolicyActivity.URL and must load exactly that address in its WebView.
 * Another gets an HTML fragment under PolicyActivity.HTML and must pass it through
 * loadDataWithBaseURL. With neither extra, the activity finishes during setup.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** Terms as the booking and profile screens open them: a page by address, or the terms' own HTML. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheTermsPageOrTheTermsHtml() {
        // An address on the test's stub server.
        String terms = server.url("/terms-conditions");
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(app, PolicyActivity.class).putExtra(PolicyActivity.URL, terms)).setup().get();
        // Robolectric's WebView shadow records loads instead of fetching them, so the recorded
        // address is compared exactly as given.
        assertEquals(terms, shadowOf((WebView) page.findViewById(R.id.webview_terms)).getLastLoadedUrl());

        PolicyActivity html = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(app, PolicyActivity.class).putExtra(PolicyActivity.HTML, "<p>Quiet hours after 10 pm</p>")).setup().get();
        WebView view = html.findViewById(R.id.webview_terms);
        // Only containment is checked, so the activity may wrap the fragment in markup of its own.
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("Quiet hours after 10 pm"));
    }

    @Test
    public void withNeitherAPageNorHtmlItCloses() {
        PolicyActivity empty = Robolectric.buildActivity(PolicyActivity.class, new Intent(app, PolicyActivity.class)).setup().get();
        // With no URL or HTML extra, the activity is already finishing when setup returns.
        assertTrue(empty.isFinishing());
    }
}
