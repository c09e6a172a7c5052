/*
 * Gives API presenters one call for passing a failure to their view, which picks the reaction; a
 * missing view or error is silently dropped.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * Base of presenters that call the API: failures are handed to the view, which handles them by
 * error type (session, update, bad request, network...).
 */
public abstract class RayApiPresenter {

    protected void processApiErrorByType(BaseApiView view, Throwable throwable) {
        // A view that has gone away has no screen to report on.
        if (view != null && throwable != null) {
            view.handleApiErrorResponseByType(throwable);
        }
    }
}
