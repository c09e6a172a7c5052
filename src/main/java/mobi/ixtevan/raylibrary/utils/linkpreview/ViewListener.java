/*
 * Callback reporting whether loading a link preview succeeded, or the error it hit.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

/**
 * Told how loading a link preview went.
 */
public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
