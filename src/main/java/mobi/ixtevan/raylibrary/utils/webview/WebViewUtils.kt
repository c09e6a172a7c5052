/*
 * Wraps an HTML fragment in a full page whose CSS takes its colours from theme attributes, then
 * loads that page into a WebView.
 */
package mobi.ixtevan.raylibrary.utils.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr

/**
 * Drops the alpha byte for a six-digit CSS colour, e.g. 0x80336699 gives "#336699".
 */
private fun Int.toCssColor(): String =
    String.format("#%06X", 0xFFFFFF and this)

/**
 * Shows an HTML fragment in a web view styled like the app's text: the theme's text and link
 * colours (given as theme attributes), the font family and size, on a transparent background.
 */
@SuppressLint("SetJavaScriptEnabled")
fun injectHtmlTextToWebView(
    context: Context,
    webView: WebView,
    html: String?,
    textColorAttr: Int = R.attr.colorOnSurface,
    linkColorAttr: Int = android.R.attr.textColorLink,
    fontFamily: String = "sans-serif",
    fontSizeSp: Int = 14
) {
    val textColor = context.getColorFromAttr(textColorAttr).toCssColor()
    val linkColor = context.getColorFromAttr(linkColorAttr).toCssColor()
    // The fragment is inserted as it is, and a null fragment gives an empty body; images are
    // capped at the page width.
    val page = """
        <html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <style>
        body { margin: 0; padding: 0; color: $textColor; font-family: $fontFamily; font-size: ${fontSizeSp}px; word-wrap: break-word; }
        a { color: $linkColor; }
        img { max-width: 100%; height: auto; }
        </style></head><body>${html ?: ""}</body></html>
    """.trimIndent()
    // Transparent, so whatever is behind the view shows through behind the text.
    webView.setBackgroundColor(Color.TRANSPARENT)
    // With a null base URL, relative links and images in the fragment have no page address to
    // resolve against.
    webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
}
