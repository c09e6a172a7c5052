/*
 * Loads one subscription once the view starts and shows it read-only. onViewAttached must come
 * first, because it stores the view that every later callback uses. onViewStarted then switches
 * the view to loading and asks the interactor for the subscription. A reply with no subscription,
 * or a failed request, shows the error state.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscription;

import io.reactivex.disposables.CompositeDisposable;
import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubmittedSubscriptionApiResponse;

/**
 * Loads one archived subscription for read-only display.
 */
public class ArchivedSubscriptionPresenter extends RayApiPresenter implements ArchivedSubscriptionContract.Presenter {
    /**
     * Holds the pending request so that onViewStopped can cancel it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ArchivedSubscriptionContract.Interactor interactor;
    private final String subscriptionId;
    private ArchivedSubscriptionContract.View view;

    public ArchivedSubscriptionPresenter(String subscriptionId, ArchivedSubscriptionContract.Interactor interactor) {
        this.subscriptionId = subscriptionId;
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(ArchivedSubscriptionContract.View view) {
        this.view = view;
        // Hands the view a reference back to this presenter.
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // With no id there is nothing to request, so the error state shows at once.
        if (subscriptionId == null) {
            view.showContentError();
            return;
        }
        view.showContentLoading();
        compositeDisposable.add(interactor.getArchivedSubscription(subscriptionId)
                .subscribe(response -> {
                    // Cast needed because the interactor's Single is typed to the ApiResponse base
                    // type.
                    GetSubmittedSubscriptionApiResponse details = (GetSubmittedSubscriptionApiResponse) response;
                    // GetSubscriptionApiAccess wraps a null subscription when the reply has no
                    // response object, so that case ends here.
                    if (details == null || details.getSubscription() == null) {
                        view.showContentError();
                        return;
                    }
                    // Reveals the content area before filling it.
                    view.showContentDetails();
                    view.renderDetails(details.getSubscription());
                }, e -> {
                    view.showContentError();
                    // Runs the shared API error handling after the error state is shown.
                    processApiErrorByType(view, e);
                }));
    }

    @Override
    public void onViewStopped() {
        // Cancels the request in flight, so its callbacks do not reach a stopped view.
        compositeDisposable.dispose();
    }
}
