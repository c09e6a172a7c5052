/*
 * Presenter for the review screen, with two modes. In model mode, set by the first constructor,
 * the View reports its users through onSubscriptionUsersUpdated; each report triggers a fresh
 * bundle price, and onActivateSubscriptionSelected activates the chosen model. In slot mode, set
 * by the second constructor, getSubscriptionPrice prices extra users of an existing subscription.
 * onViewAttached must run before any other call, since every method uses the stored view. All
 * requests share one CompositeDisposable, which onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostBundlePricingApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;

/**
 * Review of a subscription before paying. With a model (first constructor) it prices the model
 * for the chosen users and can activate free models; without one (second constructor) it prices
 * new slots of an existing subscription.
 */
public class SubscriptionDetailsPresenter extends RayApiPresenter implements SubscriptionsDetailsContract.Presenter {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final SubscriptionsDetailsContract.Interactor interactor;
    private final String bundleId;
    private final String modelName;
    private final SubscriptionModel.ModelTrackingType trackingType;
    /**
     * Fixed by the constructor used; in slot mode the bundle, model and tracking fields are null.
     */
    private final boolean isModelMode;
    private SubscriptionsDetailsContract.View view;

    public SubscriptionDetailsPresenter(SubscriptionsDetailsContract.Interactor interactor, String bundleId,
                                        String modelName, SubscriptionModel.ModelTrackingType trackingType) {
        this.interactor = interactor;
        this.bundleId = bundleId;
        this.modelName = modelName;
        this.trackingType = trackingType;
        this.isModelMode = true;
    }

    public SubscriptionDetailsPresenter(SubscriptionsDetailsContract.Interactor interactor) {
        this.interactor = interactor;
        this.bundleId = null;
        this.modelName = null;
        this.trackingType = null;
        this.isModelMode = false;
    }

    @Override
    public void onViewAttached(SubscriptionsDetailsContract.View view) {
        this.view = view;
        // Hands itself to the view so the view can call back; the other methods assume this view
        // is set.
        view.setPresenter(this);
    }

    /**
     * In model mode the first price is asked for once the screen reports its users
     * (onSubscriptionUsersUpdated); for new slots the existing subscription is shown first.
     */
    @Override
    public void onViewStarted() {
        if (!isModelMode) {
            view.showSubscriptionUI();
        }
    }

    @Override
    public void onViewStopped() {
        // clear cancels pending requests so no result reaches a stopped view. A restarted screen
        // must ask for a price again, since onViewStarted requests none in model mode.
        compositeDisposable.clear();
    }

    @Override
    public void onSubscriptionUsersUpdated(int count, int slotId) {
        // Slot mode ignores user reports and prices through getSubscriptionPrice instead.
        if (!isModelMode) return;
        view.showContentLoading();
        // At least 1 is priced: with 0 users chosen the request asks for 1, so the screen still
        // shows a price.
        compositeDisposable.add(interactor.getBundlePricing(bundleId, modelName, Math.max(count, 1), slotId)
                .subscribe(response -> {
                    PostBundlePricingApiResponse pricing = (PostBundlePricingApiResponse) response;
                    view.showContentDetails();
                    if (pricing.isSubscribed()) {
                        // The subscribed state is shown, but the billing views below still render
                        // when the bill is present.
                        view.showIsSubscribed();
                    }
                    // With no current bill or price, the details state stays shown without any
                    // billing view, whereas getSubscriptionPrice shows an error in the same case.
                    if (pricing.getCurrentBill() == null || pricing.getCurrentBill().getCurrentPrice() == null) {
                        return;
                    }
                    // Both bills are shown only when a next cycle exists and the model is not
                    // COUNT-tracked. COUNT models, and answers without a next bill, get one view
                    // with the next bill's date or null.
                    if (pricing.hasNextCycleBill() && !SubscriptionModel.ModelTrackingType.COUNT.equals(trackingType)) {
                        view.showBothBillingViews(pricing.getCurrentBill(), pricing.getNextCycleBill());
                    } else {
                        String nextDate = pricing.getNextCycleBill() != null ? pricing.getNextCycleBill().getDate() : null;
                        view.showSingleBillingView(pricing.getCurrentBill(), nextDate);
                    }
                }, e -> {
                    view.showContentError();
                    processApiErrorByType(view, e);
                }));
    }

    @Override
    public void getSubscriptionPrice(String subscriptionId, int count) {
        // Example: a count of 0 or a null id shows the error at once and sends no request.
        if (subscriptionId == null || count <= 0) {
            view.showContentError();
            return;
        }
        view.showContentLoading();
        compositeDisposable.add(interactor.getSubscriptionPrice(subscriptionId, count)
                .subscribe(response -> {
                    PostBundlePricingApiResponse pricing = (PostBundlePricingApiResponse) response;
                    if (pricing == null || pricing.getCurrentBill() == null || pricing.getCurrentBill().getCurrentPrice() == null) {
                        view.showContentError();
                        return;
                    }
                    view.showContentDetails();
                    view.showSubscriptionBillingViews(pricing.getCurrentBill(), pricing.getNextCycleBill());
                }, e -> {
                    view.showContentError();
                    processApiErrorByType(view, e);
                }));
    }

    @Override
    public void onActivateSubscriptionSelected(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionUser> users,
                                               boolean isRenewable, String groupId) {
        // The request is chosen before the loader shows, so an unsupported model type shows an
        // error without a loading flash.
        Single<ApiResponse> request;
        switch (modelType) {
            case INDIVIDUAL:
                // Individual activation sends no users or group, so the users and groupId
                // arguments are ignored here.
                request = interactor.subscribeIndividual(bundleId, modelName, isRenewable);
                break;
            case SHARED:
                request = interactor.subscribeShared(bundleId, modelName, isRenewable, groupId, userIds(users));
                break;
            case SLOT_BASED:
                request = interactor.subscribeSlot(bundleId, modelName, isRenewable, groupId, userIds(users));
                break;
            // Any other model type has no activation call.
            default:
                view.showContentError();
                return;
        }
        view.showContentLoading();
        compositeDisposable.add(request.subscribe(response -> {
            PostSubscribeApiResponse subscribed = (PostSubscribeApiResponse) response;
            // A missing answer or missing details counts as a failure even though the call itself
            // succeeded.
            if (subscribed == null || subscribed.getSubscriptionDetails() == null) {
                view.showContentError();
                return;
            }
            view.showContentDetails();
            view.onSuccessfulSubscription(subscribed.getSubscriptionDetails());
        }, e -> {
            view.showContentError();
            processApiErrorByType(view, e);
        }));
    }

    private static ArrayList<String> userIds(ArrayList<SubscriptionUser> users) {
        ArrayList<String> ids = new ArrayList<>();
        if (users != null) {
            // Null users give an empty list; otherwise the ids keep the input order, one per user.
            for (SubscriptionUser user : users) ids.add(user.getUserId());
        }
        return ids;
    }
}
