/*
 * Drives a paged list of the user's subscriptions, archived subscriptions or perks, and the
 * isPerks and isArchived flags fixed at construction pick which interactor call to use. Both the
 * view starting and scrolling to the bottom ask for the page after pageNumber. verifyContent
 * guards each request, so only one runs at a time and none runs after the last page. Each response
 * appends detail items to arrayItems, which the adapter reads through getListItemAtPosition and
 * getListItemsCount, and a trailing loader item marks that more pages remain. Pending requests are
 * held in a CompositeDisposable, which onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetMySubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionDetailItem;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionLoaderItem;
import mobi.ixtevan.raylibrary.utils.S;

public class MySubscriptionsPresenter extends RayApiPresenter
        implements MySubscriptionsContract.Presenter {

    private MySubscriptionsContract.View view;
    private MySubscriptionsContract.Interactor interactor;
    /**
     * Holds detail items in fetch order, plus at most one loader item at the end while more pages
     * remain.
     */
    private ArrayList<MySubscriptionListItem> arrayItems = new ArrayList<>();
    private int userId;
    private int pageSize;
    /**
     * -1 means no page has loaded yet, so the first request asks for page 0; after that it holds
     * the page number from the last successful response.
     */
    private int pageNumber = -1;
    private boolean isLastPage = false;
    /**
     * verifyContent sets this just before a request starts; a response, an error or onViewStopped
     * clears it.
     */
    private boolean isLoading = false;

    private boolean isArchived;
    private boolean isPerks;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Constructor.
     *
     * @param isArchived If the subscriptions listed are archived ones or not.
     * @param isPerks If the subscriptions listed are perks ones or not.
     */
    public MySubscriptionsPresenter(int pageSize, boolean isArchived, boolean isPerks, MySubscriptionsContract.Interactor interactor) {
        this.pageSize = pageSize;
        this.interactor = interactor;
        this.isArchived = isArchived;

        // When there is no profile, -1 is stored, and verifyContent turns that into a content
        // error on every fetch.
        if (S.prefs.getUserProfile() != null) {
            userId = S.prefs.getUserProfile().getId();
        } else {
            userId = -1;
        }

        this.isPerks = isPerks;
    }

    @Override
    public MySubscriptionListItem getListItemAtPosition(int position) {
        // Positions past the end return null, which the adapter maps to view type 0 and shows as a
        // hidden row.
        if (position < arrayItems.size()) {
            return arrayItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getListItemsCount() {
        return arrayItems.size();
    }

    @Override
    public void onListScrolledToBottom() {
        // Uses the same path as onViewStarted; the guards in verifyContent make repeated
        // bottom-scroll events do nothing while a page is loading or after the last page.
        if (!isPerks) {
            fetchMySubscriptions();
        } else {
            fetchMyPerks();
        }
    }

    @Override
    public void onViewAttached(MySubscriptionsContract.View view) {
        // The view must be attached before any fetch, because verifyContent and the response
        // handlers call it without a null check.
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        if (!isPerks) {
            fetchMySubscriptions();
        } else {
            fetchMyPerks();
        }
    }

    @Override
    public void onViewStopped() {
        // Clearing cancels pending requests but keeps the container usable, so fetches after a
        // restart on this presenter still get results.
        compositeDisposable.clear();
        // A cancelled request never reaches processReceivedSubscriptions or handleFetchingError,
        // so without this reset isLoading would stay true and verifyContent would block every
        // later fetch.
        isLoading = false;
    }

    private void fetchMyPerks() {
        if(verifyContent())
            return;

        // The first call asks for page 0; after a response reporting page 2, the next call asks
        // for page 3.
        fetchUserPerks(userId, pageSize, pageNumber + 1);
    }

    /**
     * Fetch all the subscriptions from the user.
     */
    private void fetchMySubscriptions() {
        if (verifyContent())
            return;

        // Here isArchived only chooses between archived and current subscriptions; perks go
        // through fetchMyPerks instead.
        if (isArchived) {
            fetchArchivedSubscriptions(userId, pageSize, pageNumber + 1);
        } else {
            fetchUserSubscriptions(userId, pageSize, pageNumber + 1);
        }
    }

    /**
     * Verify all the conditions to make sure the fetching is possible.
     *
     * @return If the verification isn't true, then it returns true so it can stop the fetching from happening.
     */
    private boolean verifyContent() {
        // The user check comes first, so a missing user shows an error even if a request is
        // already running.
        if (userId < 0) {
            view.showContentError();
            return true;
        }

        if (isLastPage)
            return true;

        if (isLoading)
            return true;

        //If it's the first page, show loading.
        if (pageNumber < 0)
            view.showContentLoading();

        isLoading = true;
        return false;
    }

    private void fetchUserSubscriptions(int userId, int pageSize, int pageNumber) {
        // Successful results go to processReceivedSubscriptions and failures to
        // handleFetchingError; adding the disposable lets onViewStopped cancel the request.
        compositeDisposable.add(interactor.getUserSubscriptions(userId, pageSize, pageNumber)
                .subscribe(response -> processReceivedSubscriptions((GetMySubscriptionsApiResponse) response),
                        this::handleFetchingError));
    }

    private void fetchUserPerks(int userId, int pageSize, int pageNumber) {
        compositeDisposable.add(interactor.getUserPerks(userId, pageSize, pageNumber)
                .subscribe(response -> processReceivedSubscriptions((GetMySubscriptionsApiResponse) response),
                        this::handleFetchingError));
    }

    private void fetchArchivedSubscriptions(int userId, int pageSize, int pageNumber) {
        compositeDisposable.add(interactor.getArchivedSubscriptions(userId, pageSize, pageNumber)
                .subscribe(response -> processReceivedSubscriptions((GetMySubscriptionsApiResponse) response),
                        this::handleFetchingError));
    }

    private void processReceivedSubscriptions(GetMySubscriptionsApiResponse response) {
        // Cleared first so that every exit below leaves the guard released.
        isLoading = false;
        if (response != null && response.getSubscriptions() != null) {
            // The old loader row is removed before the new items are appended, so the loader ends
            // up last again.
            removeLoaderItem();

            ArrayList<SubscriptionDetails> arraySubscriptions = response.getSubscriptions();

            // An empty page returns before pageNumber or isLastPage change and without adding a
            // loader back.
            if (arraySubscriptions.isEmpty()) {
                view.showEmptyList();
                return;
            }

            for (SubscriptionDetails subscriptionDetails : arraySubscriptions) {
                MySubscriptionDetailItem item = new MySubscriptionDetailItem(subscriptionDetails);
                arrayItems.add(item);
            }

            // For example, a response reporting page 2 with isLastPage false stores 2 and appends
            // a loader, and the next scroll asks for page 3.
            pageNumber = response.getPageNumber();
            isLastPage = response.isLastPage();
            addLoaderItem();

            view.showContentList();
            view.updateContentList();

        } else {
            view.showContentError();
        }
    }

    /**
     * Handle any error that occurs when we are fetching subscriptions.
     *
     * @param throwable Throwable that was thrown when the error occurred.
     */
    private void handleFetchingError(Throwable throwable) {
        isLoading = false;
        // With nothing loaded yet, the whole content shows an error; otherwise the loaded items
        // stay and only the loader is dropped, and because pageNumber is unchanged, a later scroll
        // asks for the same page again.
        if (arrayItems.isEmpty()) {
            view.showContentError();
            processApiErrorByType(view, throwable);
        } else {
            removeLoaderItem();
            view.updateContentList();
        }
    }

    private void addLoaderItem() {
        if (!isLastPage) {
            arrayItems.add(new MySubscriptionLoaderItem());
        }
    }

    private void removeLoaderItem() {
        if (arrayItems.isEmpty())
            return;

        // Removes the last entry only when it is a loader, so a real detail item is never dropped.
        if (arrayItems.get(arrayItems.size() - 1) instanceof MySubscriptionLoaderItem) {
            arrayItems.remove(arrayItems.size() - 1);
        }
    }
}
