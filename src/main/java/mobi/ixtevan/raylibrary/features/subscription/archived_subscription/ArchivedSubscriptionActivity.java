/*
 * Shows the details of one archived subscription, identified by an id read from the launching
 * intent. preGUI reads the id; GUI then binds the views and builds an
 * ArchivedSubscriptionPresenter, attaching this activity and starting it. The presenter then
 * drives the screen through showContentLoading, renderDetails, showContentDetails and
 * showContentError. renderDetails stores the details and fills the model, info, type label and
 * payment panels, choosing a payment layout or a read-only layout from the display mode.
 * Destroying the activity calls onViewStopped on the presenter held in the field, which only
 * setPresenter assigns.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionPaymentInfoView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ArchivedSubscriptionActivity extends RayBaseActivity implements ArchivedSubscriptionContract.View {

    /****************************
     * Variables
     ****************************/

    public static String ARG_SUBSCRIPTION_ID = "subscription_id";

    /**
     * Stays null unless the launching intent carries ARG_SUBSCRIPTION_ID, and is passed to the
     * presenter as is.
     */
    private String subscriptionId;
    /**
     * Set only by renderDetails, and only with a non-null value; displaySubscriptionDetails and
     * initPaymentInfo read it.
     */
    private SubscriptionDetails subscriptionDetails;
    private ArchivedSubscriptionContract.Presenter presenter;

    // views
    private View vDetailsContent;
    private TextView tvType;
    private SubscriptionModelView vSubscriptionModel;
    private SubmittedSubscriptionInfoView vSubscriptionInfo;
    private SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo;
    private Button btnProceed;
    private LoaderView vLoader;
    private TextView vError;

    /***************************************
     * Lifecycle And Initialization Methods
     * *************************************/

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // read passed arguments
        if (getIntent().hasExtra(ARG_SUBSCRIPTION_ID)) {
            // getStringExtra returns null if the extra exists but is not a String, so the id can
            // still be null here.
            subscriptionId = getIntent().getStringExtra(ARG_SUBSCRIPTION_ID);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // initViews must run first, because the presenter started in initPresenter can call back
        // into the view methods, which use these view fields.
        initViews();
        initPresenter();
    }

    /********************
     * override init
     ********************/

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar is titled with the subscriptions string and uses the SUB toolbar type.
        return new ToolbarConfig(getString(R.string.subscriptions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_archived_subscription;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told the view stopped only after the base teardown has run.
        presenter.onViewStopped();
    }

    /***************************************
     * Initialization Methods
     ****************************************/

    private void initPresenter() {
        // the field is assigned through setPresenter
        ArchivedSubscriptionPresenter presenter = new ArchivedSubscriptionPresenter(subscriptionId, new ArchivedSubscriptionInteractor());
        // The view is attached before the presenter is started, so the presenter has this activity
        // to report to once it begins work.
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        // details view
        vDetailsContent = findViewById(R.id.vDetailsContent);
        tvType = findViewById(R.id.tvType);
        vSubscriptionModel = findViewById(R.id.vSubscriptionModel);
        vSubscriptionInfo = findViewById(R.id.vSubscriptionInfo);
        vSubscriptionPaymentInfo = findViewById(R.id.vSubscriptionPaymentInfo);
        btnProceed = findViewById(R.id.btnProceed);

        // loading and error views
        vLoader = findViewById(R.id.vLoader);
        vError = findViewById(R.id.vError);
    }

    /********************************************
     * Rendering and display manipulation methods
     *********************************************/

    private void displaySubscriptionDetails() {
        // Nothing is drawn until non-null details have been received.
        if (subscriptionDetails != null) {
            // display mode 1 is the payment view
            boolean isPaymentView = subscriptionDetails.getSubscriptionDisplayMode() == 1;

            // modelType must be non-null, because fillSubscriptionInfo and setTypeText both call
            // equals on it.
            SubscriptionModel.ModelType modelType = subscriptionDetails.getModelType();
            ArrayList<SubscriptionBenefit> benefits = subscriptionDetails.getBenefits();

            // fill subscription model view
            fillSubscriptionModel(subscriptionDetails.getModelTitle(), modelType, benefits);

            // fill subscription info
            boolean isAutoRenewable = subscriptionDetails.isAutoRenewable();
            fillSubscriptionInfo(subscriptionDetails.getReferenceId(), subscriptionDetails.getSubscriptionState(), subscriptionDetails.getSubscriber(), isAutoRenewable, modelType);
            setTypeText(modelType);

            if (isPaymentView) {
                // fill subscription payment info
                SubscriptionPrice nextPrice = subscriptionDetails.getNextPrice();
                // Free means a next price exists and is below 0.001, so 0.0 or 0.0005 counts as
                // free and 0.01 does not. A missing next price counts as paid, so the payment
                // panel is still shown.
                boolean isFree = (nextPrice != null && nextPrice.getValue() < 0.001);
                initPaymentInfo(isAutoRenewable, isFree);
            } else {
                // info view -> display no buttons
                vSubscriptionPaymentInfo.setVisibility(View.GONE);

                // hide proceed button
                if (btnProceed == null) {
                    // btnProceed is normally bound in initViews; it is looked up again only if
                    // still null, and the null check covers a layout without that id.
                    btnProceed = findViewById(R.id.btnProceed);
                }
                if (btnProceed != null) {
                    btnProceed.setVisibility(View.GONE);
                }
            }
        }
    }

    private void fillSubscriptionModel(String modelTitle, SubscriptionModel.ModelType modelType, ArrayList<SubscriptionBenefit> benefits) {
        vSubscriptionModel.setup(modelTitle, modelType, benefits, 3, true, null);
    }

    private void fillSubscriptionInfo(String referenceId,
                                      SubscriptionDetails.SubscriptionState subscriptionState,
                                      SubscriptionUser subscriber,
                                      boolean isAutoRenewable,
                                      SubscriptionModel.ModelType modelType) {
        vSubscriptionInfo.setup(referenceId, subscriptionState, subscriber, isAutoRenewable);

        // For any model type other than INDIVIDUAL, such as SHARED or SLOT_BASED, the info view
        // also gets setSubscriber after setup.
        if (!modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) {
            vSubscriptionInfo.setSubscriber();
        }
    }

    private void setTypeText(SubscriptionModel.ModelType modelType) {
        // The label is made visible first and hidden again in the last branch, so it only shows
        // for SHARED or SLOT_BASED.
        tvType.setVisibility(View.VISIBLE);

        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            tvType.setText(getString(R.string.group_subscription));
        } else if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            tvType.setText(getString(R.string.slots_selection));
        } else {
            tvType.setVisibility(View.GONE);
        }
    }

    private void initPaymentInfo(boolean isAutoRenewable, boolean isFree) {
        // The subscriber is used as the paying user; this relies on subscriptionDetails already
        // being set, which the call from displaySubscriptionDetails ensures.
        SubscriptionUser currentUser = subscriptionDetails.getSubscriber();

        if (!isFree) {
            vSubscriptionPaymentInfo.setVisibility(View.VISIBLE);
            // The payment button is deactivated and both callbacks below are empty, so this
            // activity takes no action on payment-method or receipt taps.
            vSubscriptionPaymentInfo.deactivatePaymentButton();

            // init view with no-op callbacks
            vSubscriptionPaymentInfo.setup(currentUser, isAutoRenewable, subscriptionDetails.isInvalidPaymentMethod(), new SubmittedSubscriptionPaymentInfoView.OnCallbackListener() {
                @Override
                public void onPaymentMethodClicked() {
                }
                @Override
                public void onReceiptsClicked() {
                }
            });

            // hide receipts
            vSubscriptionPaymentInfo.setReceiptsInvisible();
        } else {
            // free
            vSubscriptionPaymentInfo.setVisibility(View.GONE);
        }
    }

    /*********************************
     * View and contract overrides
     **********************************/

    @Override
    public void showContentDetails() {
        // The loader is shown through setVisibility in showContentLoading but hidden through
        // hideLoader here and in showContentError.
        vDetailsContent.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void renderDetails(SubscriptionDetails subscriptionDetails) {
        // A null result is treated as a failure and switches to the error state; a non-null result
        // replaces any earlier details before they are drawn.
        if (subscriptionDetails != null) {
            this.subscriptionDetails = subscriptionDetails;
            displaySubscriptionDetails();
        } else {
            // error
            showContentError();
        }
    }

    @Override
    public void showContentLoading() {
        // Both content and error are hidden, so only the loader is visible while data loads.
        vDetailsContent.setVisibility(View.GONE);
        vError.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        // Only the error view remains; both content and loader are hidden.
        vError.setVisibility(View.VISIBLE);
        vLoader.hideLoader();
        vDetailsContent.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(ArchivedSubscriptionContract.Presenter presenter) {
        // This is the only writer of the presenter field, so the presenter built in initPresenter
        // reaches the field, and later onDestroy, only through this call.
        this.presenter = presenter;
    }
}
