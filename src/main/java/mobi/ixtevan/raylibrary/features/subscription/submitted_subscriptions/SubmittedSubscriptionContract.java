/*
 * Contract of the screen for one submitted subscription. The Interactor fetches it and runs
 * actions on it by id. The View shows it through renderDetails and switches among loading, details
 * and error states. The Presenter exposes the loaded details and the user's actions.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

public interface SubmittedSubscriptionContract {

    interface View extends BaseApiView {
        void setPresenter(Presenter presenter);

        void showContentDetails();

        void renderDetails(SubscriptionDetails subscriptionDetails);

        void showContentLoading();

        void showContentError();
    }

    interface Presenter extends BasePresenter<View> {
        SubscriptionDetails getSubscriptionDetails();

        /**
         * Takes the chosen users, while the Interactor's addSlots takes only their ids, so the
         * conversion from users to ids belongs to the Presenter.
         */
        void addSlots(String subscriptionId, ArrayList<SubscriptionUser> users);

        /**
         * One entry point for the user; the model type decides which of the three Interactor
         * cancel calls applies.
         */
        void cancelSubscriptionClicked(SubscriptionModel.ModelType modelType);

        /**
         * paymentType 0 cash, 1 card.
         */
        void changePaymentType(String subscriptionId, String creditCardId, int paymentType);
    }

    interface Interactor {
        Single<ApiResponse> getSubmittedSubscription(String subscriptionId);

        Single<ApiResponse> cancelIndividualSubscription(String subscriptionId);

        Single<ApiResponse> cancelSharedSubscription(String subscriptionId);

        Single<ApiResponse> cancelSlotSubscription(String subscriptionId);

        Single<ApiResponse> addSlots(String subscriptionId, ArrayList<String> userIds);

        Single<ApiResponse> changePaymentType(String subscriptionId, String creditCardId, int paymentType);
    }
}
