/*
 * Each method builds one subscription-manager request and passes it through onMain. The three
 * cancel calls are one action call that differs only by the constant naming the model type. Action
 * calls share one PostSubscriptionActionApiAccess, while the fetch creates a new
 * GetSubscriptionApiAccess on every call.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.GetSubscriptionApiAccess;
import mobi.ixtevan.raylibrary.features.subscription.common.api.PostSubscriptionActionApiAccess;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Subscription-manager calls of the submitted subscription screen; answers arrive on the main
 * thread.
 */
public class SubmittedSubscriptionInteractor implements SubmittedSubscriptionContract.Interactor {
    private final PostSubscriptionActionApiAccess actions = new PostSubscriptionActionApiAccess();

    @Override
    public Single<ApiResponse> getSubmittedSubscription(String subscriptionId) {
        // With no saved profile, -1 is sent as the user id instead of failing here.
        int userId = S.prefs.getUserProfile() != null ? S.prefs.getUserProfile().getId() : -1;
        return onMain(new GetSubscriptionApiAccess().getSubscription(subscriptionId, userId));
    }

    @Override
    public Single<ApiResponse> cancelIndividualSubscription(String subscriptionId) {
        return onMain(actions.cancel(subscriptionId, PostSubscriptionActionApiAccess.CANCEL_INDIVIDUAL));
    }

    @Override
    public Single<ApiResponse> cancelSharedSubscription(String subscriptionId) {
        return onMain(actions.cancel(subscriptionId, PostSubscriptionActionApiAccess.CANCEL_SHARED));
    }

    @Override
    public Single<ApiResponse> cancelSlotSubscription(String subscriptionId) {
        return onMain(actions.cancel(subscriptionId, PostSubscriptionActionApiAccess.CANCEL_SLOT));
    }

    @Override
    public Single<ApiResponse> addSlots(String subscriptionId, ArrayList<String> userIds) {
        // Ids are passed as given; an empty list goes out unchanged, since nothing here checks it.
        return onMain(actions.addSlots(subscriptionId, userIds));
    }

    @Override
    public Single<ApiResponse> changePaymentType(String subscriptionId, String creditCardId, int paymentType) {
        // Arguments reach the request untouched; this class adds no validation or defaults to any
        // action call.
        return onMain(actions.changePaymentType(subscriptionId, creditCardId, paymentType));
    }

    private static Single<ApiResponse> onMain(Single<ApiResponse> single) {
        // Network work runs on io and results arrive on the main thread, so Presenter callbacks
        // can update the View directly.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
