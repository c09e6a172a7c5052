/*
 * Loads the available subscription categories for the current user and passes them to the view. It
 * shows a loading state first, then either the list or an error or empty message. Every request is
 * held in one CompositeDisposable, which onViewStopped disposes.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetAvailableSubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.S;

public class AvailableSubscriptionsPresenter extends RayApiPresenter implements AvailableSubscriptionsContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private AvailableSubscriptionsContract.View view;
    private final AvailableSubscriptionsContract.Interactor interactor;
    /**
     * The user id is read once, when the presenter is constructed, so this instance does not see
     * later profile changes.
     */
    private final int userId = S.prefs.getUserProfile().getId();

    public AvailableSubscriptionsPresenter(AvailableSubscriptionsContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(AvailableSubscriptionsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        fetchBundles();
    }

    @Override
    public void onViewStopped() {
        // Disposing the composite is final: it cancels the running request, and RxJava disposes
        // any request added afterwards at once, so a stopped presenter cannot fetch again.
        compositeDisposable.dispose();
    }

    @Override
    public void fetchBundles() {
        view.showContentLoading();

        compositeDisposable.add(
                interactor.getAvailableSubscriptions(userId).subscribe(
                            response -> {
                                GetAvailableSubscriptionsApiResponse responseModel = (GetAvailableSubscriptionsApiResponse) response;
                                // The categories and the perks flag both come from the same
                                // response.
                                processData(responseModel.getCategories(), responseModel.isShowPerks());
                            },
                            (e) -> {
                                // The generic error text is shown first, and then the throwable is
                                // passed to processApiErrorByType for further handling.
                                view.showErrorMessage(R.string.error_again);
                                processApiErrorByType(view, e);
                        })
        );
    }

    private void processData(ArrayList<SubscriptionCategory> data, boolean isShowPerks) {

        // Null and empty are treated alike. The no-subscriptions message is shown, but the view
        // still receives an empty list, so its pager is reset to no pages and the perks flag is
        // still applied.
        if (data == null || data.isEmpty()) {
            view.showErrorMessage(R.string.no_subscriptions);
            view.onCategoriesReceived(new ArrayList<>(), isShowPerks);
        } else {
            view.showContentList();
            view.onCategoriesReceived(data, isShowPerks);
        }
    }
}
