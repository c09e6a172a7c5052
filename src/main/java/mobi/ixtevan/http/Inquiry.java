/*
 * Runs an HTTP request described by a Talab on a shared pool of daemon threads, and can serve a
 * cached reply first. Subclasses call the protected run with a response handler, parser and
 * client. run reports the start on the calling thread and parses any cached value there. On a
 * worker thread it then builds the Apache request, executes it, parses it, stores a successful
 * serializable reply, and posts the outcome to the main looper. buildRequest chooses a GET with a
 * query string, a multipart POST, a raw-body POST or a form POST from what the Talab holds.
 */
package mobi.ixtevan.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.cache.Policy;
import mobi.ixtevan.logging.L;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * An HTTP request run off the main thread. The listener hears onRequestStart on the calling
 * thread, then onRequestDone or onRequestError on the main thread once the reply has been parsed.
 */
public abstract class Inquiry<T> implements Runnable {

    /**
     * A cached pool reuses idle threads and creates new ones on demand, so concurrent inquiries
     * never queue behind each other. Daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "inquiry");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The request description that subclasses fill in. run takes its Talab as a parameter and uses
     * whichever one it is given.
     */
    private final Talab<T> talab = new Talab<>();
    private InquiryListener<T> listener;
    protected TalabParser<T> parser;

    public Talab<T> getTalab() {
        return talab;
    }

    public InquiryListener<T> getListener() {
        return listener;
    }

    public Inquiry<T> setListener(InquiryListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Called on the worker thread just before the request is sent, to add per-request headers.
     */
    public abstract void updateHeaders(URL url);

    /**
     * Sends the request with the client and hands the reply, read by the handler, to the parser.
     * With a cache key and policy, a stored reply is parsed and reported first through
     * onCachedRequest, and a successful reply is stored for next time.
     */
    @SuppressWarnings("unchecked")
    protected void run(final Talab<T> talab, final ResponseHandler<Response<T>> handler, final TalabParser<T> parser,
                       final HttpClient client, final String cacheKey, final Policy policy) {
        // Copied to a local so the worker and the main-thread callbacks all use the listener set
        // when run was called, even if setListener is called again meanwhile.
        final InquiryListener<T> listener = this.listener;
        if (listener != null)
            listener.onRequestStart(this);

        T cachedValue = null;
        if (cacheKey != null && policy != null) {
            try {
                // The cache is read on the calling thread before the worker is started, so
                // onCachedRequest always fires before onRequestDone or onRequestError. Any failure
                // here, including a ClassCastException from the unchecked cast when the parser
                // uses the value, is caught below.
                cachedValue = (T) Cacher.get().getSerializable(cacheKey, policy);
                if (cachedValue != null) {
                    parser.parseCached(cachedValue);
                    if (listener != null)
                        listener.onCachedRequest(this, parser);
                }
            } catch (Exception e) {
                L.e("Cached reply unreadable: " + e);
                // A cached value that could not be parsed is dropped, so the network reply will be
                // reported as changed.
                cachedValue = null;
            }
        }
        final T cached = cachedValue;

        EXECUTOR.execute(() -> {
            try {
                updateHeaders(new URL(talab.getUrl()));
                Response<T> response = client.execute(buildRequest(talab), handler);
                parser.parse(talab, response);
                // Compared with equals on the reply body. For example, a cached "ok" and a network
                // "ok" give false, and when nothing was cached the result is always true.
                final boolean changed = cached == null || !cached.equals(response.response);
                // Written only when a key exists, the parser reports success and the body is
                // Serializable. Unlike the read, the write does not need a policy.
                if (cacheKey != null && parser.isSuccess() && response.response instanceof Serializable)
                    Cacher.get().setSerializable(cacheKey, (Serializable) response.response);
                // Results are posted to the main looper so listeners can touch views; the worker
                // thread itself never calls the listener.
                postToMain(() -> {
                    if (listener != null)
                        listener.onRequestDone(Inquiry.this, parser, changed);
                });
            } catch (Exception e) {
                // Every failure ends here and is reported as onRequestError: a bad URL, a network
                // error, a handler or parser exception, or a cache write error.
                L.e("Request to " + talab.getUrl() + " failed: " + e);
                postToMain(() -> {
                    if (listener != null)
                        listener.onRequestError(Inquiry.this);
                });
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        // A new Handler on the main looper is made for each post; the runnable runs on the main
        // thread after the messages already queued.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static HttpUriRequest buildRequest(Talab<?> talab) throws IOException {
        // Parameters keep the order in which they were added, because the Talab's maps are
        // LinkedHashMaps.
        List<NameValuePair> params = new ArrayList<>();
        for (Map.Entry<String, String> entry : talab.getParams().entrySet())
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));

        HttpUriRequest request;
        // Any method other than POST, including unknown values, is sent as GET.
        if (talab.getMethod() == Talab.POST) {
            HttpPost post;
            // Files take precedence: when files are present the body is ignored and the parameters
            // become form-data parts.
            if (!talab.getFiles().isEmpty()) {
                post = new HttpPost(talab.getUrl());
                post.setEntity(multipart(talab, params));
            } else if (talab.getBody() != null) {
                // the body carries the payload, so the parameters travel in the query
                post = new HttpPost(withQuery(talab.getUrl(), params));
                StringEntity entity = new StringEntity(talab.getBody(), "UTF-8");
                String type = header(talab, "Content-Type");
                // A Content-Type header on the Talab is found without regard to case; without one,
                // JSON is assumed. The header loop below also sets that header on the request.
                entity.setContentType(type != null ? type : "application/json");
                post.setEntity(entity);
            } else {
                post = new HttpPost(talab.getUrl());
                // With no files and no body, the parameters go URL-encoded in the POST body.
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            }
            request = post;
        } else {
            request = new HttpGet(withQuery(talab.getUrl(), params));
        }
        // Applied last as request headers, each replacing any earlier request header of the same
        // name.
        for (Map.Entry<String, String> entry : talab.getHeaders().entrySet())
            request.setHeader(entry.getKey(), entry.getValue());
        return request;
    }

    /**
     * A linear scan that ignores case and returns the first match in insertion order, or null.
     */
    private static String header(Talab<?> talab, String name) {
        for (Map.Entry<String, String> entry : talab.getHeaders().entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name))
                return entry.getValue();
        }
        return null;
    }

    private static String withQuery(String url, List<NameValuePair> params) {
        if (params.isEmpty())
            return url;
        return url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params, "UTF-8");
    }

    private static ByteArrayEntity multipart(Talab<?> talab, List<NameValuePair> params) throws IOException {
        // A random boundary, with the UUID's dashes removed, is unlikely to occur inside file
        // contents.
        String boundary = "----foo" + UUID.randomUUID().toString().replace("-", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NameValuePair param : params) {
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + param.getName() + "\"\r\n\r\n");
            write(out, param.getValue() + "\r\n");
        }
        for (Map.Entry<String, File> entry : talab.getFiles().entrySet()) {
            File file = entry.getValue();
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n");
            write(out, "Content-Type: application/octet-stream\r\n\r\n");
            // Each file is copied into memory, so the whole body is held in memory at once.
            // try-with-resources closes the stream even when reading fails, and the IOException
            // reaches run's catch.
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                    out.write(buffer, 0, read);
            }
            write(out, "\r\n");
        }
        // The closing delimiter is the boundary followed by two dashes.
        write(out, "--" + boundary + "--\r\n");
        ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Text is encoded as UTF-8 so non-ASCII names survive. A ByteArrayOutputStream write
        // throws no IOException, so no throws clause is needed.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
