/*
 * Drives the screen for one submitted subscription. It loads the subscription through the
 * interactor when the view starts, and it sends cancel, add-slot and payment-change requests.
 * Every request first shows loading. On success it calls onViewStarted, which fetches and renders
 * the details again. On error it shows the content error and passes the throwable to
 * processApiErrorByType. Every request subscription goes into one CompositeDisposable that
 * onViewStopped disposes. onViewAttached must run before any other call, because each path uses
 * the stored view.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubmittedSubscriptionApiResponse;

public class SubmittedSubscriptionPresenter extends RayApiPresenter implements SubmittedSubscriptionContract.Presenter {
    private SubmittedSubscriptionContract.View view;
    /**
     * Holds every request subscription so onViewStopped can dispose them all in one call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SubmittedSubscriptionContract.Interactor interactor;

    /**
     * Set only by a successful, non-null fetch and null before that; getSubscriptionDetails
     * returns whatever is cached.
     */
    private SubscriptionDetails subscriptionDetails;
    /**
     * Fixed at construction and used for the fetch and the three cancellations; addSlots and
     * changePaymentType use their own id argument instead.
     */
    private String subscriptionId;

    public SubmittedSubscriptionPresenter(String subscriptionId, SubmittedSubscriptionContract.Interactor interactor) {
        this.interactor = interactor;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }

    @Override
    public void addSlots(String subscriptionId, ArrayList<SubscriptionUser> users) {
        callAddSlotsApi(subscriptionId, users);
    }

    @Override
    public void cancelSubscriptionClicked(SubscriptionModel.ModelType modelType) {
        cancelSubscription(modelType);
    }

    @Override
    public void changePaymentType(String subscriptionId, String creditCardId, int paymentType) {
        callChangePaymentMethod(subscriptionId, creditCardId, paymentType);
    }

    @Override
    public void onViewAttached(SubmittedSubscriptionContract.View view) {
        // The presenter keeps this reference and registers itself back, so later callbacks reach
        // this view.
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        fetchSubscription();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.dispose();
    }

    private void fetchSubscription() {
        view.showContentLoading();

        // The interactor's emission is cast to GetSubmittedSubscriptionApiResponse before
        // processData handles it.
        compositeDisposable.add(interactor.getSubmittedSubscription(subscriptionId)
                .subscribe(response -> {
                    processData((GetSubmittedSubscriptionApiResponse) response);
                }, e -> {
                    view.showContentError();
                    processApiErrorByType(view, e);
                }));
    }

    private void processData(GetSubmittedSubscriptionApiResponse response) {
        // A null response shows the error and keeps any previously cached subscriptionDetails.
        if (response == null) {
            view.showContentError();
            return;
        }

        subscriptionDetails = response.getSubscription();

        view.showContentDetails();
        view.renderDetails(subscriptionDetails);
    }

    /**
     * modelType must be non-null, since a switch on a null enum throws NullPointerException. NONE
     * shows the error without sending a request, and each other type maps to its own cancel call.
     */
    private void cancelSubscription(SubscriptionModel.ModelType modelType) {
        switch (modelType) {
            case NONE:
                view.showContentError();
                break;
            case INDIVIDUAL:
                unsubscribeIndividual();
                break;
            case SHARED:
                unsubscribeShared();
                break;
            case SLOT_BASED:
                unsubscribeSlot();
                break;
        }
    }

    private void unsubscribeIndividual() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.cancelIndividualSubscription(subscriptionId)
                        .subscribe((response) -> {
                            // Refetching after the cancel lets the rendered details show the
                            // subscription's new state.
                            onViewStarted();
                        }, e -> {
                            view.showContentError();
                            processApiErrorByType(view, e);
                        })
        );
    }

    private void unsubscribeShared() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.cancelSharedSubscription(subscriptionId)
                        .subscribe((response) -> {
                            onViewStarted();
                        }, e -> {
                            view.showContentError();
                            processApiErrorByType(view, e);
                        })
        );
    }

    /**
     * Follows the same loading, refetch-on-success and error flow as the individual and shared
     * cancellations.
     */
    private void unsubscribeSlot() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.cancelSlotSubscription(subscriptionId)
                        .subscribe((response) -> {
                            onViewStarted();
                        }, e -> {
                            view.showContentError();
                            processApiErrorByType(view, e);
                        })
        );
    }

    private void callAddSlotsApi(String subscriptionId, ArrayList<SubscriptionUser> users) {
        // A null id, or a null or empty user list, shows the error and sends no request.
        if (subscriptionId == null || users == null || users.isEmpty()) {
            view.showContentError();
            return;
        }

        view.showContentLoading();

        ArrayList<String> userIds = getUserIds(users);

        compositeDisposable.add(interactor.addSlots(subscriptionId, userIds)
                .subscribe((response) -> {
                    onViewStarted();
                }, e -> {
                    view.showContentError();
                    processApiErrorByType(view, e);
                }));
    }

    /**
     * Keeps the input order; users A and B give the list [idA, idB].
     */
    private ArrayList<String> getUserIds(ArrayList<SubscriptionUser> users) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            list.add(users.get(i).getUserId());
        }
        return list;
    }

    private void callChangePaymentMethod(String subscriptionId, String creditCardId, int paymentType) {
        // Only -1 and values above 1 are rejected. For example, 2 and -1 show the error, while 0,
        // 1 and values below -1 go through. creditCardId is not checked.
        if (subscriptionId == null || paymentType == -1 || paymentType > 1) {
            view.showContentError();
            return;
        }

        view.showContentLoading();

        compositeDisposable.add(interactor.changePaymentType(subscriptionId, creditCardId, paymentType)
                .subscribe((response) -> {
                    onViewStarted();
                }, e -> {
                    view.showContentError();
                    processApiErrorByType(view, e);
                }));
    }
}
