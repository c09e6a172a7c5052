/*
 * Loads a hosted checkout page for one order in a WebView and tells a subclass when payment
 * validation is reached. The order id and active domain id from the intent go into the query
 * string. The installed client hides the progress bar when a page finishes. It calls paySuccessful
 * when a newly finished URL contains the server's validation path.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class CreditCardWebViewActivity extends RayBaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    public String orderId;
    /**
     * Read from the CURRENCY extra and left public for subclasses to use.
     */
    public String currency;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        orderId = getIntent().getStringExtra("ORDER_ID");
        currency = getIntent().getStringExtra("CURRENCY");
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

        String urlWebView = RayUrlServer.getWebServerUrl() + "Payments/AreebaHostedCheckout";
        webView.loadUrl(urlWebView +
                "?order_id=" + orderId +
                "&domain_id=" + DomainManager.getActiveDomainId());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CreditCardWebViewClient(progressBar));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.payment), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    private class CreditCardWebViewClient extends WebViewClient {

        /**
         * Holds the last finished URL, so the same URL finishing twice in a row fires
         * paySuccessful only once. It starts as "", so the first page is always checked.
         */
        private String finalURL;
        private ProgressBar progressBar;


        public CreditCardWebViewClient(ProgressBar progressBar) {
            super();
            finalURL = "";
            this.progressBar = progressBar;
            // The bar is shown as soon as the client is built and stays visible until the first
            // page finishes.
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);

            if (!finalURL.equals(url)) {
                // String.contains is case-sensitive, so the finished URL must hold this prefix
                // with exactly this casing.
                if (url.contains(RayUrlServer.getWebServerUrl() + "payments/validatePayment")) {
                    paySuccessful();
                }
            }

            finalURL = url;
        }
    }

    /**
     * Subclasses decide what follows a successful payment. It is called from the WebViewClient
     * callback.
     */
    protected abstract void paySuccessful();
}
