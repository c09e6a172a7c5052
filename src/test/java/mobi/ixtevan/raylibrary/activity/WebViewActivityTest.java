/*
 * Opens the in-app page screen with a title and a stub server address, then checks its WebView,
 * toolbar and progress bar. The address goes in as LINK and the title as TITLE. The WebView must
 * load the address and the toolbar's SUB title must show the title. The progress bar must stay
 * visible until the page-finished callback hides it.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/** A page in the app, as an event's "register" button opens it: its address under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsTheGivenPageUnderItsTitleWithTheBarUntilItFinishes() {
        String link = server.url("/events/register");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("TITLE", app.getString(R.string.register)).putExtra("LINK", link)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's WebView records the load instead of fetching it, so the address is
        // compared as given.
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // The title is read from the toolbar's SUB title view.
        assertEquals(app.getString(R.string.register),
                ((TextView) activity.getToolbar().getTitle(RayToolbar.Type.SUB)).getText().toString());
        View bar = activity.findViewById(R.id.progressbar);
        // The bar is visible from the start, before any page has finished.
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The WebView loads nothing under Robolectric, so the client's onPageFinished is called by
        // hand to end the load.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, link);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
