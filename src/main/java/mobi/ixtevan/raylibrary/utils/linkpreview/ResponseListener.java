/*
 * Listener for LinkPreview results; each getPreview call ends in exactly one of onData or onError.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

/**
 * Receives the result of reading a page's preview data, on the main thread.
 */
public interface ResponseListener {
    void onData(PreviewMetaData metaData);

    void onError(Exception e);
}
