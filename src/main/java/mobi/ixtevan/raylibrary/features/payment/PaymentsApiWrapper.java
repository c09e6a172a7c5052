/*
 * RxJava single observer base for payment API calls: successes go to onApiSuccess, and HTTP
 * failures are sorted by status code. A 398 goes to showCSCDialog, a 399 goes to
 * authenticateWith3DS with the order_id read from the error body, and anything else, or any
 * non-HTTP error, goes to onApiError. The three hooks do nothing unless a subclass overrides them,
 * and the weakly held view is never read here.
 */
package mobi.ixtevan.raylibrary.features.payment;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.Objects;

import mobi.ixtevan.raylibrary.base.BaseApiView;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

abstract class PaymentsApiWrapper<T> extends DisposableSingleObserver<T> {
    private final WeakReference<BaseApiView> viewWeakRef;

    public PaymentsApiWrapper(BaseApiView view) {
        this.viewWeakRef = new WeakReference<>(view);
    }

    @Override
    public void onSuccess(final T response) {
        onApiSuccess(response);
    }

    protected abstract void onApiSuccess(final T response);

    @Override
    public void onError(Throwable error) {
        // Errors that are not HttpException go to onApiError.
        if (error instanceof HttpException) {
            // Throws NullPointerException if the HttpException carries no response.
            Response response = Objects.requireNonNull(((HttpException) error).response());
            int code = response.code();
            switch (code) {
                case 398:
                    showCSCDialog();
                    break;
                case 399:
                    try {
                        // A null error body, bad JSON or a missing order_id throws inside this
                        // block and falls back to onApiError.
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        String orderId = jsonObject.getString("order_id");
                        authenticateWith3DS(orderId);
                    } catch (Exception e) {
                        onApiError();
                    }
                    break;
                default:
                    onApiError();
                    break;
            }
        } else {
            onApiError();
        }
    }

    protected void onApiError() {

    }

    protected void showCSCDialog() {
    }

    protected void authenticateWith3DS(String orderId) {
    }
}
