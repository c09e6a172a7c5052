/*
 * Fetches the subscribable bundles for a user id. The request runs on the IO scheduler, and the
 * result comes back on the main thread for the presenter.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.GetAvailableSubscriptionsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Loads the bundles the user can subscribe to, grouped by category.
 */
public class AvailableSubscriptionsInteractor implements AvailableSubscriptionsContract.Interactor {

    @Override
    public Single<ApiResponse> getAvailableSubscriptions(int userId) {
        // Unlike the archived-subscription interactor, this one takes the user id from its caller
        // rather than the stored profile.
        return new GetAvailableSubscriptionsApiAccess().getSubscriptions(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
