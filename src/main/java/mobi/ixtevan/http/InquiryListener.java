/*
 * Inquiry calls these in a fixed order: start, then an optional cached result, then exactly one of
 * done or error, posted to the main thread.
 */
package mobi.ixtevan.http;

/**
 * Callbacks of an Inquiry. All but onRequestStart arrive on the main thread.
 */
public interface InquiryListener<T> {
    void onRequestStart(Inquiry<T> inquiry);

    /**
     * @param changed false when the reply equals the cached one already handed to onCachedRequest
     */
    void onRequestDone(Inquiry<T> inquiry, TalabParser<T> parser, boolean changed);

    void onCachedRequest(Inquiry<T> inquiry, TalabParser<T> parser);

    /**
     * The request could not be sent, or its reply could not be read.
     */
    void onRequestError(Inquiry<T> inquiry);

    void onConnectionNotAvailable(Inquiry<T> inquiry);

    InquiryListener<T> setSilent(boolean silent);
}
