/*
 * Shows a policy page in a WebView, loading either a URL or an HTML string passed as intent
 * extras. GUI picks the source. A URL loads with JavaScript and DOM storage enabled and a client
 * that shows and hides the loader. HTML is injected into a view with margins and hidden
 * scrollbars. With neither extra the activity finishes.
 */
package mobi.ixtevan.raylibrary.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.webview.injectHtmlTextToWebView
import mobi.ixtevan.raylibrary.view.RayToolbar

class PolicyActivity : RayBaseActivity() {
    /**
     * Tracks whether a URL page is loading; only CustomWebViewClient sets it.
     */
    private var isLoading = false

    companion object {
        const val URL = "url"
        const val HTML = "html"
    }

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_policy
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.terms_and_conditions), RayToolbar.Type.SUB, true)
    }

    lateinit var webView: WebView
    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        webView = findViewById(R.id.webview_terms)
        // A URL wins when both extras are present; with neither extra the activity finishes.
        if (!intent.hasExtra(URL) && !intent.hasExtra(HTML))
            finish()

        val url = intent.getStringExtra(URL)
        val html = intent.getStringExtra(HTML)

        if (url != null) {
            webView.webViewClient = CustomWebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.loadUrl(url)
        } else {
            if (html != null) {
                // Sets 16dp on the sides and 8dp at top and bottom; if dpToPx(16) returns 48, the
                // margins are 48, 24, 48, 24.
                val margins = dpToPx(16)
                val layoutParams = webView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(margins, margins / 2, margins, margins / 2)
                webView.layoutParams = layoutParams

                injectHtmlTextToWebView(
                    this,
                    webView,
                    html
                )

                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
            } else
                finish()
        }
    }

    /**
     * Attached only for URL loads; the WebView is made visible once a page finishes.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoader()
            isLoading = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoader()
            isLoading = false
            webView.setVisible()
        }
    }
}
