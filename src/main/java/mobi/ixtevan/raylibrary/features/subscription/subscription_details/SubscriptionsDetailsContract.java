/*
 * MVP contract for the subscription details screen. The presenter asks the interactor for a price
 * or a subscribe call, each a Single emitting an ApiResponse. It then drives the view through its
 * loading, content and error states and its billing views. The view also gets
 * onSuccessfulSubscription once a subscription goes through, and holds the presenter set through
 * setPresenter.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public interface SubscriptionsDetailsContract {

    interface View extends BaseApiView {
        void setPresenter(Presenter presenter);

        /**
         * Takes two billing entries at once, unlike showSingleBillingView, which takes one plus
         * the next-cycle date.
         */
        void showBothBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData);

        /**
         * slotDate: date of the next cycle, shown for renewable subscriptions.
         */
        void showSingleBillingView(SubscriptionBillingData firstBillingData, String slotDate);

        void showContentDetails();

        void showContentLoading();

        void showContentError();

        /**
         * Adding slots to an existing subscription: shows that subscription instead of a model.
         */
        void showSubscriptionUI();

        void showIsSubscribed();

        void showSubscriptionBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData);

        void onSuccessfulSubscription(SubscriptionDetails details);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the same arguments as Interactor.getSubscriptionPrice.
         */
        void getSubscriptionPrice(String subscriptionId, int count);

        /**
         * slotId: the focal group the users belong to, -1 for none. Reloads the price.
         */
        void onSubscriptionUsersUpdated(int count, int slotId);

        /**
         * Subscribes without payment (free models).
         */
        void onActivateSubscriptionSelected(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionUser> users,
                                            boolean isRenewable, String groupId);
    }

    /**
     * Every call returns a Single of the base ApiResponse type; the concrete response types appear
     * only in the comments, not in the signatures.
     */
    interface Interactor {
        /**
         * Emits a PostBundlePricingApiResponse.
         */
        Single<ApiResponse> getBundlePricing(String bundleId, String modelName, int count, int slotId);

        /**
         * Emits a PostBundlePricingApiResponse for adding count slots to a subscription.
         */
        Single<ApiResponse> getSubscriptionPrice(String subscriptionId, int count);

        /**
         * Each emits a PostSubscribeApiResponse.
         */
        Single<ApiResponse> subscribeIndividual(String bundleId, String modelName, boolean isRenewable);

        /**
         * Unlike subscribeIndividual, the shared and slot variants also take the group and the ids
         * of the users to include.
         */
        Single<ApiResponse> subscribeShared(String bundleId, String modelName, boolean isRenewable, String groupId, ArrayList<String> userIds);

        Single<ApiResponse> subscribeSlot(String bundleId, String modelName, boolean isRenewable, String groupId, ArrayList<String> userIds);
    }
}
