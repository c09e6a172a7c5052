package mobi.ixtevan.raylibrary.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Collections;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class NewCardActivity extends RayBaseActivity {
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressbar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        configureWebView();
        loadPaymentPage();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.new_card), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_webview;
    }

    private void configureWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        // Set custom web view client that include progress visualization
        webView.setWebViewClient(new CreditCardWebViewClient(progressBar));
    }

    private void loadPaymentPage() {
        // The session token travels in the X-Session header, as with the app's other requests, so
        // the page URL does not carry it.
        String URL = RayUrlServer.getWebServerUrl() + "Payments/AddCard" + "?domain_id=" + DomainManager.getActiveDomainId();
        webView.loadUrl(URL, Collections.singletonMap("X-Session", Session.getSession()));
    }

    /**
     * Static so the launcher's listener survives into the new activity; it is cleared when the
     * activity finishes, so it works for one launch only, and kept when it is recreated.
     */
    public static Callback callback;

    public interface Callback {
        void onCardAdded();
    }

    public static void launch(Context context, Callback callback) {
        // Set even when context is null, in which case nothing is started and the callback stays
        // set.
        NewCardActivity.callback = callback;
        // Launch activity if context is not null
        if (context != null) {
            context.startActivity(new Intent(context, NewCardActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            callback = null;
        }
    }

    private class CreditCardWebViewClient extends WebViewClient {
        private String finalURL = "";
        private final ProgressBar progressBar;

        public CreditCardWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);

            // Check if url is the one that indicates success response or an error response.
            if (!finalURL.equals(url) && (url.contains("Payments/AddCardSuccessful") || url.contains("Payments/AddCardResult"))) {
                // If so, call callback listener and finish activity
                if (callback != null) {
                    // Called for both the successful and the result URL, so the callback does not
                    // by itself prove a card was added.
                    callback.onCardAdded();
                }
                finish();
            }

            finalURL = url;
        }
    }
}
