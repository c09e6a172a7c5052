package mobi.ixtevan.raylibrary.utils.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class HtmlUtils {

    /**
     * Returns null, not an empty Spanned, for a null or empty description, so callers must check
     * for null.
     */
    public static Spanned htmlToString(String description) {
        //getting spanned text from html text
        if (!TextUtils.isEmpty(description)) return Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT);

        return null;
    }


    /**
     * Hides the view for null or empty text and shows it otherwise, so a recycled view never keeps
     * stale visibility.
     */
    public static void convertTextToHyperlink(TextView textView, final String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        Spanned html = Html.fromHtml(text);
        URLSpan[] anchors = html.getSpans(0, html.length(), URLSpan.class);
        SpannableString linked = new SpannableString(html);

        // Linkify scans the parsed text and the HTML anchors are put back afterwards; the
        // movement method is what makes the links respond to taps.
        Linkify.addLinks(linked, Linkify.ALL);
        for (URLSpan anchor : anchors) {
            linked.setSpan(anchor, html.getSpanStart(anchor), html.getSpanEnd(anchor), html.getSpanFlags(anchor));
        }
        textView.setText(linked);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
