/*
 * Declares the single callback a screen uses to report a failed API call.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * A screen that shows the outcome of API calls; BaseActivity and BaseFragment already implement
 * the error handling by type.
 */
public interface BaseApiView {

    void handleApiErrorResponseByType(Throwable t);
}
