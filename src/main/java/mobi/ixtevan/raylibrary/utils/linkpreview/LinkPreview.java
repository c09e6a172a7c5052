/*
 * Fetches a page on a shared background pool, pulls preview fields out of its HTML with regular
 * expressions, and hands the result to a ResponseListener on the main thread. getPreview runs
 * download and then parse on a worker thread. Any exception from either step, including an HTTP
 * failure, reaches onError instead of onData. parse lets og meta tags fill the PreviewMetaData
 * first. It falls back to the title tag and the plain description meta only afterwards.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a web page in the background and extracts its preview data from the Open Graph tags
 * (og:title, og:description, og:image, og:site_name), falling back to the page title and the
 * description meta tag. The result is delivered on the main thread.
 */
public class LinkPreview {
    /**
     * Shared by all instances: each getPreview call takes an idle thread or starts a new one, so
     * several previews can load at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Only the first 200,000 characters are parsed; a tag cut at that point is simply not matched.
     */
    private static final int MAX_PAGE_CHARS = 200_000;
    private static final Pattern META_TAG = Pattern.compile("<meta\\s+[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the attribute name and group 3 or 4 the double- or single-quoted value; unquoted
     * values are not matched.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE_TAG = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final ResponseListener listener;
    /**
     * Built on the main looper, so it can be created from any thread and always delivers on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LinkPreview(ResponseListener listener) {
        this.listener = listener;
    }

    public void getPreview(String url) {
        EXECUTOR.execute(() -> {
            try {
                PreviewMetaData data = parse(url, download(url));
                mainHandler.post(() -> listener.onData(data));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        });
    }

    private static String download(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("User-Agent", "Mozilla/5.0").build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String html = body.string();
            // The whole body is read first; the cut only limits parsing work.
            return html.length() > MAX_PAGE_CHARS ? html.substring(0, MAX_PAGE_CHARS) : html;
        }
    }

    static PreviewMetaData parse(String url, String html) {
        PreviewMetaData data = new PreviewMetaData();
        data.setUrl(url);
        String description = null;
        Matcher tags = META_TAG.matcher(html);
        // A later tag with the same key overwrites an earlier one, e.g. two og:title tags leave
        // the second.
        while (tags.find()) {
            String key = null;
            String content = null;
            Matcher attributes = ATTRIBUTE.matcher(tags.group());
            while (attributes.find()) {
                String name = attributes.group(1).toLowerCase();
                String value = attributes.group(3) != null ? attributes.group(3) : attributes.group(4);
                // When a tag has both property and name, the one written last becomes the key.
                if (name.equals("property") || name.equals("name")) {
                    key = value.toLowerCase();
                } else if (name.equals("content")) {
                    content = decode(value);
                }
            }
            // Skipping a null key also keeps the string switch below from throwing a
            // NullPointerException.
            if (key == null || content == null) {
                continue;
            }
            switch (key) {
                case "og:title":
                    data.setTitle(content);
                    break;
                case "og:description":
                    data.setDescription(content);
                    break;
                case "og:image":
                    data.setImageurl(resolve(url, content));
                    break;
                case "og:site_name":
                    data.setSiteName(content);
                    break;
                case "description":
                    description = content;
                    break;
                default:
                    break;
            }
        }
        // getTitle is never null, so an empty og:title also triggers the title-tag fallback.
        if (data.getTitle().isEmpty()) {
            Matcher title = TITLE_TAG.matcher(html);
            if (title.find()) {
                data.setTitle(decode(title.group(1).trim()));
            }
        }
        if (data.getDescription().isEmpty() && description != null) {
            data.setDescription(description);
        }
        return data;
    }

    /**
     * Turns entities into text and drops any markup, e.g. "A &amp; B" becomes "A & B".
     */
    private static String decode(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private static String resolve(String pageUrl, String link) {
        try {
            return URI.create(pageUrl).resolve(link).toString();
        } catch (IllegalArgumentException e) {
            return link;
        }
    }
}
