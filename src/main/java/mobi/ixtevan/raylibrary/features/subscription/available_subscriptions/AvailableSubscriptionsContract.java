/*
 * Contract of the available-subscriptions screen. The presenter fetches bundles for a user through
 * the interactor. It hands the view the categories and whether perks exist, or an error message
 * id.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public interface AvailableSubscriptionsContract {

    interface View extends BaseApiView {
        void setPresenter(Presenter presenter);

        void showContentList();

        void showContentLoading();

        /**
         * isShowPerks: the user has free benefits, so "My perks" is offered.
         */
        void onCategoriesReceived(ArrayList<SubscriptionCategory> categories, boolean isShowPerks);

        void showErrorMessage(int errorMessageId);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Starts loading the categories; their results arrive through onCategoriesReceived or
         * showErrorMessage.
         */
        void fetchBundles();
    }

    interface Interactor {
        /**
         * Emits a GetAvailableSubscriptionsApiResponse.
         */
        Single<ApiResponse> getAvailableSubscriptions(int userId);
    }
}
