/*
 * Contract of the user's subscription lists. The View switches among content, empty, loading and
 * error states. The Presenter feeds the list by position and count and hears when the bottom is
 * reached, and the Interactor fetches pages by user, size and page number.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;

/**
 * Shared by the user's subscriptions, free benefits and archived subscriptions lists.
 */
public interface MySubscriptionsContract {

    interface View extends BaseApiView {
        void setPresenter(Presenter presenter);

        void showContentList();

        void showEmptyList();

        void showContentLoading();

        void showContentError();

        void updateContentList();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * null past the end of the list.
         */
        MySubscriptionListItem getListItemAtPosition(int position);

        /**
         * Read together with getListItemAtPosition; valid positions run from 0 to this count minus
         * one.
         */
        int getListItemsCount();

        void onListScrolledToBottom();
    }

    interface Interactor {
        /**
         * Each emits a GetMySubscriptionsApiResponse; pageNumber starts at 0.
         */
        Single<ApiResponse> getUserSubscriptions(int userId, int pageSize, int pageNumber);

        Single<ApiResponse> getUserPerks(int userId, int pageSize, int pageNumber);

        Single<ApiResponse> getArchivedSubscriptions(int userId, int pageSize, int pageNumber);
    }
}
