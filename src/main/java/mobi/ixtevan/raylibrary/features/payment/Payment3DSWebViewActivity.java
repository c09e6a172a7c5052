/*
 * Shows HTML handed in by launch in a JavaScript-enabled WebView. Once a page finishes at a URL
 * containing "Payments/ACSHook", it closes and calls onCardAdded on the stored callback. The
 * content and callback are passed through static fields, since the Intent carries no extras. GUI
 * finds the views, postGUI configures the WebView and loads the stored content, and onDestroy
 * nulls both statics. A progress bar is visible while each page loads.
 */
package mobi.ixtevan.raylibrary.features.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class Payment3DSWebViewActivity extends RayBaseActivity {

	private WebView webView;
	private ProgressBar progressBar;

	public static String webViewContent;
	public static Callback callback;

	@Override
	public void GUI(Bundle savedInstanceState) {
		super.GUI(savedInstanceState);
		webView = findViewById(R.id.webView);
		progressBar = findViewById(R.id.progressbar);
	}

	@Override
	public void postGUI(Bundle savedInstanceState) {
		super.postGUI(savedInstanceState);
		configureWebView();
		// The base URL and history URL are both null, and the content is loaded as UTF-8 HTML.
		webView.loadDataWithBaseURL(null, webViewContent, "text/html; charset=utf-8", "UTF-8", null);
	}

	@Override
	protected ToolbarConfig toolbarConfig() {
		return new ToolbarConfig(getString(R.string.authorize_payment), RayToolbar.Type.SUB, true);
	}

	@Override
	public int getContentView(Bundle savedInstanceState) {
		return R.layout.activity_webview;
	}

	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new CreditCardWebViewClient(progressBar));
	}

	public static void launch(Context context, String content, Callback callback){
		// Both statics are set before the context check, so with a null context they stay set even
		// though no activity opens.
		Payment3DSWebViewActivity.callback = callback;
		Payment3DSWebViewActivity.webViewContent = content;
		if (context != null) {
			Intent creditCardIntent = new Intent(context, Payment3DSWebViewActivity.class);
			context.startActivity(creditCardIntent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		callback = null;
		webViewContent = null;
	}

	private class CreditCardWebViewClient extends WebViewClient {
		private final ProgressBar progressBar;
		/**
		 * Holds the last finished URL so that a second finish for the same URL cannot close the
		 * activity twice. For example, two finishes at ".../Payments/ACSHook" trigger only the
		 * first time.
		 */
		private String finalURL = "";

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
			if (!finalURL.equals(url) && url.contains("Payments/ACSHook")) {
				// finish only requests closing, so onDestroy has not yet nulled callback when it
				// is read on the next line.
				Payment3DSWebViewActivity.this.finish();
				if (callback != null) {
					callback.onCardAdded();
				}
			}
			finalURL = url;
		}
	}

	interface Callback {
		void onCardAdded();
	}
}
