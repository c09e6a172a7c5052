/*
 * Subclasses implement onApiSuccess and may override onApiError. The view is held weakly, so a
 * pending call does not keep a finished screen alive.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import io.reactivex.observers.DisposableCompletableObserver;

import java.lang.ref.WeakReference;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;

/**
 * Observer for a Completable call, handled like SingleApiWrapper: completion goes to onApiSuccess,
 * a failure is shown by the view and then onApiError runs.
 */
public abstract class CompletableApiWrapper extends DisposableCompletableObserver {

    private final WeakReference<BaseApiView> viewWeakRef;

    public CompletableApiWrapper(BaseApiView view) {
        viewWeakRef = new WeakReference<>(view);
    }

    @Override
    public void onComplete() {
        onApiSuccess();
    }

    @Override
    public void onError(Throwable e) {
        BaseApiView view = viewWeakRef.get();
        ApiErrorResponse response = ApiErrorHandler.getErrorResponse(e);
        // The error is shown only when the view is still reachable and the error maps to a
        // response. onApiError runs in every case.
        if (view != null && response != null) {
            view.handleApiErrorResponseByType(response);
        }
        onApiError();
    }

    protected abstract void onApiSuccess();

    /**
     * Optional hook; does nothing unless a subclass overrides it.
     */
    protected void onApiError() {

    }
}
