/*
 * Each method builds a new request object, fills in the current user id where the call takes one,
 * and passes the result through onMain. Pricing covers either a new model for a user count and
 * slot, or an existing subscription for a count. The three subscribe calls differ only by model
 * type and by whether a group and user ids are sent.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeIndividualApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSharedApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSlotApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscriptionPricingApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.PostBundlePricingApiAccess;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Pricing and free activation calls of the review screen. Free activation posts no card, Google
 * Pay token or 3DS data and pays cash (nothing is charged).
 */
public class SubscriptionDetailsInteractor implements SubscriptionsDetailsContract.Interactor {

    private static int userId() {
        // Gives -1 when no profile is saved; it is read again on every call, so a profile change
        // between calls is picked up.
        return S.prefs.getUserProfile() != null ? S.prefs.getUserProfile().getId() : -1;
    }

    @Override
    public Single<ApiResponse> getBundlePricing(String bundleId, String modelName, int count, int slotId) {
        return onMain(new PostBundlePricingApiAccess().getBundlePricing(bundleId, modelName, userId(), count, slotId));
    }

    @Override
    public Single<ApiResponse> getSubscriptionPrice(String subscriptionId, int count) {
        // Unlike bundle pricing, no user id is sent; the subscription id alone names what is
        // priced.
        return onMain(new PostSubscriptionPricingApiAccess().getSubscriptionPrice(subscriptionId, count));
    }

    @Override
    public Single<ApiResponse> subscribeIndividual(String bundleId, String modelName, boolean isRenewable) {
        // Individual models take no group or user list, only the current user's id.
        return onMain(new PostSubscribeIndividualApiAccess().subscribeIndividual(bundleId, modelName, userId(),
                null, null, isRenewable, SubscriptionUser.PaymentMethodType.CASH.getValue(), null, null, null));
    }

    @Override
    public Single<ApiResponse> subscribeShared(String bundleId, String modelName, boolean isRenewable, String groupId, ArrayList<String> userIds) {
        // groupId and userIds are passed as given; the shared and slot calls use the same argument
        // layout.
        return onMain(new PostSubscribeSharedApiAccess().subscribeShared(bundleId, modelName, userId(),
                null, null, isRenewable, SubscriptionUser.PaymentMethodType.CASH.getValue(), groupId, userIds, null, null, null));
    }

    @Override
    public Single<ApiResponse> subscribeSlot(String bundleId, String modelName, boolean isRenewable, String groupId, ArrayList<String> userIds) {
        return onMain(new PostSubscribeSlotApiAccess().subscribeSlot(bundleId, modelName, userId(),
                null, null, isRenewable, SubscriptionUser.PaymentMethodType.CASH.getValue(), groupId, userIds, null, null, null));
    }

    private static Single<ApiResponse> onMain(Single<ApiResponse> single) {
        // Network work runs on io and results arrive on the main thread, as in the other
        // interactors.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
