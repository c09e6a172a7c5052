/*
 * A plain mutable holder that a ResponseHandler fills and a TalabParser reads. The fields are
 * public and unchecked.
 */
package mobi.ixtevan.http;

import java.util.TreeMap;

/**
 * The HTTP status, the headers (names compared without case) and the body of a reply.
 */
public class Response<T> {
    public int code;
    public TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public T response;
}
