/*
 * Thin wrapper: each method forwards to one shared GetMySubscriptionsApiAccess and passes the
 * result through onMain, so the Presenter subscribes without choosing threads.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.GetMySubscriptionsApiAccess;

/**
 * Fetches the subscription lists from the subscription manager; answers arrive on the main thread.
 */
public class MySubscriptionsInteractor implements MySubscriptionsContract.Interactor {
    private final GetMySubscriptionsApiAccess apiAccess = new GetMySubscriptionsApiAccess();

    @Override
    public Single<ApiResponse> getUserSubscriptions(int userId, int pageSize, int pageNumber) {
        return onMain(apiAccess.getUserSubscriptions(userId, pageSize, pageNumber));
    }

    @Override
    public Single<ApiResponse> getUserPerks(int userId, int pageSize, int pageNumber) {
        return onMain(apiAccess.getUserPerks(userId, pageSize, pageNumber));
    }

    @Override
    public Single<ApiResponse> getArchivedSubscriptions(int userId, int pageSize, int pageNumber) {
        return onMain(apiAccess.getArchivedSubscriptions(userId, pageSize, pageNumber));
    }

    private static Single<ApiResponse> onMain(Single<ApiResponse> single) {
        // subscribeOn puts the request on the io scheduler, off the main thread; observeOn
        // delivers success or error on the main thread, where views may be touched. Without it,
        // callbacks would arrive on the io thread.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
