/*
 * Turns one RxJava single result into two subclass hooks. Subclasses must implement onApiSuccess.
 * On failure, the view gets the mapped error first, and onApiError is then always called, whether
 * or not anything was shown.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;

/**
 * Observer for a Retrofit Single: a success goes to onApiSuccess; a failure is mapped by
 * ApiErrorHandler and shown by the view (when there is one and the error is meant to be shown),
 * then onApiError runs. The view is held weakly so a pending call does not keep a closed screen
 * alive.
 */
public abstract class SingleApiWrapper<T> extends DisposableSingleObserver<T> {

    /**
     * Once the view is collected this returns null, and onError skips the display step but still
     * reaches onApiError.
     */
    private final WeakReference<BaseApiView> viewWeakRef;

    public SingleApiWrapper(BaseApiView view) {
        viewWeakRef = new WeakReference<>(view);
    }

    @Override
    public void onSuccess(T t) {
        onApiSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Read once into a local, so the reference cannot be cleared between the null check and
        // the call that uses it.
        BaseApiView view = viewWeakRef.get();
        // The mapping runs even when the view is already gone; a null result means nothing is
        // shown.
        ApiErrorResponse response = ApiErrorHandler.getErrorResponse(e);
        if (view != null && response != null) {
            view.handleApiErrorResponseByType(response);
        }
        onApiError();
    }

    protected abstract void onApiSuccess(T response);

    /**
     * Optional hook; does nothing unless a subclass overrides it.
     */
    protected void onApiError() {

    }
}
