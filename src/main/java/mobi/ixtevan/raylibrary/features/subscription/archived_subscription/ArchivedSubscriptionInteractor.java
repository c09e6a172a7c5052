/*
 * Fetches one archived subscription for the current user. The request runs on the IO scheduler and
 * its result is delivered on the main thread, so subscribers may update views directly.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscription;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.GetSubscriptionApiAccess;
import mobi.ixtevan.raylibrary.utils.S;

public class ArchivedSubscriptionInteractor implements ArchivedSubscriptionContract.Interactor {

    @Override
    public Single<ApiResponse> getArchivedSubscription(String subscriptionId) {
        // Sends -1 as the user id when no profile is stored, instead of failing.
        int userId = S.prefs.getUserProfile() != null ? S.prefs.getUserProfile().getId() : -1;
        return new GetSubscriptionApiAccess().getSubscription(subscriptionId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
