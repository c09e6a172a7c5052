/*
 * A mutable request description read by Inquiry.buildRequest. Its maps keep insertion order, so
 * parameters and headers go out in the order they were added.
 */
package mobi.ixtevan.http;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * One HTTP request as the framework describes it: url, method, parameters, headers and an optional
 * raw body or file parts. T is the type of the response it expects.
 */
public class Talab<T> {
    /**
     * Compared with == in Inquiry, where any value other than POST is sent as GET.
     */
    public static final int GET = 1;
    public static final int POST = 2;

    /**
     * Null until set. Inquiry makes a URL from it, so a missing url makes the request fail.
     */
    private String url;
    private int method = GET;
    private String body;
    /**
     * Values are stored as strings; for example, addParam("page", 2) stores "2".
     */
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * A key added again replaces the earlier value; a null value removes the parameter.
     */
    public void addParam(String key, Object value) {
        if (value == null)
            params.remove(key);
        else
            params.put(key, String.valueOf(value));
    }

    /**
     * The live map is returned, so callers can change the parameters directly.
     */
    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    public void addHeader(String key, String value) {
        // Same rule as addParam: null removes the header. Keys are compared with case, so "Accept"
        // and "accept" are separate entries.
        if (value == null)
            headers.remove(key);
        else
            headers.put(key, value);
    }

    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Files make a POST go as multipart/form-data, each under its part name.
     */
    public void addFile(String name, File file) {
        // A repeated part name replaces the earlier file.
        files.put(name, file);
    }

    public LinkedHashMap<String, File> getFiles() {
        return files;
    }
}
