/*
 * Contract of the archived-subscription screen. The presenter asks the interactor for one
 * subscription by id and moves the view between its loading, error and details states.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscription;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public interface ArchivedSubscriptionContract {

    interface View extends BaseApiView {
        void setPresenter(Presenter presenter);

        /**
         * Call before renderDetails, so the content area is visible when the details arrive.
         */
        void showContentDetails();

        void renderDetails(SubscriptionDetails subscriptionDetails);

        void showContentLoading();

        void showContentError();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface Interactor {
        /**
         * Emits a GetSubmittedSubscriptionApiResponse.
         */
        Single<ApiResponse> getArchivedSubscription(String subscriptionId);
    }
}
