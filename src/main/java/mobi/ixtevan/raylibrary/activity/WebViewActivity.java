/*
 * Shows the page given by the "LINK" extra in a WebView, titled by the "TITLE" extra, with
 * JavaScript enabled. A static client holds only the progress bar: it shows the bar when created
 * and hides it whenever a page finishes loading.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class WebViewActivity extends RayBaseActivity {
    private ProgressBar progressBar;
    private WebView webView;
    private String link;
    private String title;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        link = getIntent().getStringExtra("LINK");
        title = getIntent().getStringExtra("TITLE");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set right after this call, on the same thread, before any load callbacks
        // arrive, so onPageFinished still hides the bar for this first page.
        webView.loadUrl(link);
        webView.setWebViewClient(new WebViewActivity.WebViewActivityClient(progressBar));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    /**
     * Static, so the client holds the progress bar but no reference to the activity.
     */
    private static class WebViewActivityClient extends WebViewClient {
        private ProgressBar progressBar;

        public WebViewActivityClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // The bar is shown as soon as the client is created, covering the load that was just
            // started.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showContextMenu();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including later navigations, but nothing shows the bar
            // again for them.
            progressBar.setVisibility(View.GONE);
        }
    }
}
