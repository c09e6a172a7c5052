/*
 * Shows the details of one subscription the user has already submitted, and lets them cancel it,
 * change its payment method or manage its users or slots. The subscription id, and optionally its
 * full details, arrive as intent extras in preGUI. When details are passed in they are drawn at
 * once; the presenter delivers them later through renderDetails. Both paths end in
 * displaySubscriptionDetails, which picks the sections to show. User management runs in a fragment
 * placed in vContainer while vDetails is hidden. Payment and slot purchase run in other
 * activities, and their results are passed back to the presenter in onActivityResult.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionConsumption;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionSelectUserView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionBillingInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionPaymentInfoView;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.SubscriptionManageUsersFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view.SubscriptionBenefitConsumptionView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubmittedSubscriptionActivity extends RayBaseActivity implements SubmittedSubscriptionContract.View {
    /**
     * Intent extra keys. The first two are read in preGUI. ARG_PAYMENT_TYPE and ARG_CREDIT_CARD_ID
     * are read from the result of the payment method screen in onActivityResult.
     */
    public static String ARG_SUBSCRIPTION_ID = "subscription_id";
    public static String ARG_SUBSCRIPTION_MODEL = "subscription_model";
    public static String ARG_PAYMENT_TYPE = "payment_type";
    public static String ARG_CREDIT_CARD_ID = "credit_card_id";

    /**
     * Read from the intent and passed to the presenter, the manage users fragment, addSlots and
     * changePaymentType. It stays null if the extra is absent.
     */
    private String subscriptionId;
    /**
     * Either taken from the intent or replaced by each non-null renderDetails call. Every display
     * helper below reads it, so they must run only after it is non-null.
     */
    private SubscriptionDetails subscriptionDetails;
    /**
     * Assigned only through setPresenter. The local variable of the same name in initPresenter
     * does not set this field.
     */
    private SubmittedSubscriptionContract.Presenter presenter;
    /**
     * Request codes that tell onActivityResult which launched screen is returning: slot purchase
     * from openSubscriptionDetails, or payment change from openPaymentActivity.
     */
    private final int RC_SUBSCRIBE = 5566;
    private final int RC_CHANGE_PAYMENT = 6677;

    //region view members
    private SubmittedSubscriptionInfoView vSubscriptionInfo;
    private SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo;
    private SubscriptionModelView vSubscriptionModel;
    private SubscriptionSelectUserView vSubscriptionSelectUsers;
    private SubmittedSubscriptionBillingInfoView vSubmittedBillingInfo;
    private LinearLayout vSubscriptionConsumption;
    private View vContainer;
    private View vDetails;
    private View vDetailsContent;
    private TextView tvType;
    private TextView tvExpireDate;
    private TextView tvBenefitTitle;
    private Button btnProceed;
    private View llExpire;
    private View vExpireSeparator;
    private LoaderView vLoader;
    private TextView vError;
    //endregion

    @Override
    public void preGUI(Bundle bundle) {
        // Runs before GUI, so subscriptionId and subscriptionDetails are in place before the
        // presenter is built from them.
        super.preGUI(bundle);
        if(getIntent().hasExtra(ARG_SUBSCRIPTION_ID))
            subscriptionId = getIntent().getStringExtra(ARG_SUBSCRIPTION_ID);
        if(getIntent().hasExtra(ARG_SUBSCRIPTION_MODEL))
            subscriptionDetails = (SubscriptionDetails) getIntent().getSerializableExtra(ARG_SUBSCRIPTION_MODEL);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        // Views are looked up before the presenter starts, because the presenter callbacks and
        // displaySubscriptionDetails write straight to these fields.
        initViews();
        initPresenter();
        // Details passed in the intent are shown without waiting for the presenter. A later
        // renderDetails call overwrites them.
        if(subscriptionDetails != null) {
            displaySubscriptionDetails();
            showContentDetails();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.subscriptions),RayToolbar.Type.SUB,true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_submitted_subscription;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen goes away, mirroring the onViewStarted call made in
        // initPresenter.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // The presenter receives the subscription id at construction. onViewAttached gives it this
        // view, then onViewStarted begins its work.
        SubmittedSubscriptionPresenter presenter = new SubmittedSubscriptionPresenter(subscriptionId, new SubmittedSubscriptionInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews(){
        vExpireSeparator = findViewById(R.id.vExpireSeparator);
        llExpire = findViewById(R.id.llExpire);
        tvExpireDate = findViewById(R.id.tvExpireDate);
        tvBenefitTitle = findViewById(R.id.tvBenefitTitle);
        vSubscriptionConsumption = findViewById(R.id.vSubscriptionConsumption);
        vSubscriptionInfo = findViewById(R.id.vSubscriptionInfo);
        vSubscriptionPaymentInfo = findViewById(R.id.vSubscriptionPaymentInfo);
        vSubmittedBillingInfo = findViewById(R.id.vSubmittedBillingInfo);
        vContainer = findViewById(R.id.vContainer);
        vDetails = findViewById(R.id.vDetails);
        vDetailsContent = findViewById(R.id.vDetailsContent);
        tvType = findViewById(R.id.tvType);
        vSubscriptionModel = findViewById(R.id.vSubscriptionModel);
        vSubscriptionSelectUsers = findViewById(R.id.vSubscriptionSelectUsers);
        btnProceed = findViewById(R.id.btnProceed);
        vLoader = findViewById(R.id.vLoader);
        vError = findViewById(R.id.vError);

    }

    /**
     * Auto-renewable subscriptions get the cancel button and no expiry row. Others get no button
     * and show an expiry row only when they are SUBSCRIBED with a nonzero next billing timestamp.
     * For example, a non-renewing SUBSCRIBED plan with timestamp 0 shows neither.
     */
    private void setButtonClickEvent(SubscriptionModel.ModelType modelType, boolean isAutoRenewable) {
        if(isAutoRenewable) { // show cancel subscription button
            btnProceed.setVisibility(View.VISIBLE);
            llExpire.setVisibility(View.GONE);
            vExpireSeparator.setVisibility(View.GONE);
            // modelType is captured so that the confirmation dialog can pass it on to
            // presenter.cancelSubscriptionClicked.
            btnProceed.setOnClickListener(view -> showCancelSubscriptionDialog(modelType));
        } else {
            SubscriptionDetails.SubscriptionState subscriptionState = subscriptionDetails.getSubscriptionState();
            long date = subscriptionDetails.getNextBillingDateTimestamp();
            if(subscriptionState.equals(SubscriptionDetails.SubscriptionState.SUBSCRIBED) && date != 0) { // show subscription expire date
                llExpire.setVisibility(View.VISIBLE);
                vExpireSeparator.setVisibility(View.VISIBLE);
                tvExpireDate.setText(StringDateConverter.getDateFromMillis(subscriptionDetails.getNextBillingDateTimestamp()));
            } else {
                llExpire.setVisibility(View.GONE);
                vExpireSeparator.setVisibility(View.GONE);
            }
            btnProceed.setVisibility(View.GONE);
        }
    }

    private void showCancelSubscriptionDialog(SubscriptionModel.ModelType modelType) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(SubmittedSubscriptionActivity.this, R.style.AlertDialogTheme);
        alertBuilder.setTitle(R.string.cancel_subscription);
        alertBuilder.setMessage(R.string.subscription__cancel_subscription_dialog_body);
        // Only the positive button reaches the presenter. Dismissing the dialog or pressing no
        // leaves the subscription unchanged.
        alertBuilder.setPositiveButton(R.string.yes, (di,i) -> presenter.cancelSubscriptionClicked(modelType));
        alertBuilder.setNegativeButton(R.string.no, (di,i) -> di.dismiss());
        alertBuilder.show();
    }

    private void displaySubscriptionDetails() {
        // Returns early on null details, so renderDetails and GUI can call this without checking
        // first.
        if(subscriptionDetails == null) return;

        updateToolbarTitle();
        // A display mode of 1 marks a private subscription. Only private, non-perk subscriptions
        // show payment, billing, the cancel or expiry row, and a free flag based on price.
        boolean isPrivate = subscriptionDetails.getSubscriptionDisplayMode() == 1;
        SubscriptionModel.ModelType modelType = subscriptionDetails.getModelType();
        ArrayList<SubscriptionBenefit> benefits = subscriptionDetails.getBenefits();
        fillSubscriptionModel(subscriptionDetails.getModelTitle(), modelType, benefits);
        boolean isAutoRenewable = subscriptionDetails.isAutoRenewable();
        fillSubscriptionInfo(subscriptionDetails.getReferenceId(), subscriptionDetails.getSubscriptionState(), subscriptionDetails.getSubscriber(), isAutoRenewable, modelType);
        setTypeText(modelType);
        setConsumptionView(modelType, subscriptionDetails.getConsumptions());

        // Three cases. A perk hides the private sections and manages users as free. A private
        // subscription fills payment and billing and computes whether it is free. Any other
        // subscription hides both the private sections and the user selector.
        if(subscriptionDetails.isPerk()) { // perk subscription
            hidePrivateSubscriptionDetails();
            setManageUsers(modelType, subscriptionDetails.getGroupId(),true);
        } else {
            if(isPrivate) { // private subscription
                SubscriptionPrice price = getSubscriptionPrice();
                // A null price counts as not free. A value below 0.001 counts as free, so 0.0 and
                // 0.0005 are free and 0.99 is not. This flag hides the payment section and is
                // passed to the billing and user-management views.
                boolean isFree = (price != null && price.getValue() < 0.001);
                initPaymentInfo(isAutoRenewable, isFree);
                setBillingInfo(price, subscriptionDetails.getNextBillingDateTimestamp(), isAutoRenewable, isFree, subscriptionDetails.getSubscriptionState());
                setButtonClickEvent(modelType, isAutoRenewable);
                setManageUsers(modelType, subscriptionDetails.getGroupId(), isFree);
            } else {
                hidePrivateSubscriptionDetails();
                vSubscriptionSelectUsers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every view that only applies to private subscriptions, including the cancel button and
     * expiry row that setButtonClickEvent would otherwise control.
     */
    private void hidePrivateSubscriptionDetails() {
        vSubscriptionPaymentInfo.setVisibility(View.GONE);
        vSubmittedBillingInfo.setVisibility(View.GONE);
        btnProceed.setVisibility(View.GONE);
        vExpireSeparator.setVisibility(View.GONE);
        llExpire.setVisibility(View.GONE);
    }

    /**
     * A POSTED subscription, or a SUBSCRIBED one that does not auto-renew, shows the last billed
     * price when one exists. Every other case, and a null last billed price, falls back to the
     * next price.
     */
    private SubscriptionPrice getSubscriptionPrice() {
        SubscriptionDetails.SubscriptionState subscriptionState = subscriptionDetails.getSubscriptionState();
        if (subscriptionState.equals(SubscriptionDetails.SubscriptionState.POSTED) ||
                (subscriptionState.equals(SubscriptionDetails.SubscriptionState.SUBSCRIBED) && !subscriptionDetails.isAutoRenewable())) {
            SubscriptionPrice nextPrice = subscriptionDetails.getLastBilledPrice();
            if (nextPrice != null)
                return nextPrice;
        }
        return subscriptionDetails.getNextPrice();
    }

    private void setManageUsers(SubscriptionModel.ModelType modelType, String groupId, boolean isFree) {
        if(subscriptionDetails == null) return;
        // Individual plans and subscriptions without a group id never show the user selector.
        if(modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || groupId == null) {
            hideGroupViews();
        } else {
            vSubscriptionSelectUsers.setVisibility(View.VISIBLE);
            showGroupViews(modelType, subscriptionDetails.getConsumptions(), groupId, isFree);
        }
    }

    /**
     * The small title changes only when the category and its name are both non-null. Otherwise the
     * title from toolbarConfig stays.
     */
    private void updateToolbarTitle() {
        SubscriptionCategory category = subscriptionDetails.getCategory();
        if(category != null) {
            String title = category.getName();
            if(title != null) {
                toolbar.setmTitleSmall(title);
            }
        }
    }

    /**
     * Shared and slot-based plans get a label. Every other model type hides the label entirely.
     */
    private void setTypeText(SubscriptionModel.ModelType modelType) {
        tvType.setVisibility(View.VISIBLE);
        if(modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            tvType.setText(getString(R.string.group_subscription));
        } else if(modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            tvType.setText(getString(R.string.slots_selection));
        } else { // individual
            tvType.setVisibility(View.GONE);
        }
    }

    private void fillSubscriptionModel(String modelTitle, SubscriptionModel.ModelType modelType, ArrayList<SubscriptionBenefit> benefits){
        vSubscriptionModel.setup(modelTitle, modelType, benefits, 3, true, null);
    }

    private void fillSubscriptionInfo(String referenceId, SubscriptionDetails.SubscriptionState subscriptionState, SubscriptionUser subscriber, boolean isAutoRenewable, SubscriptionModel.ModelType modelType) {
        vSubscriptionInfo.setup(referenceId, subscriptionState, subscriber, isAutoRenewable);
        // The subscriber is shown only for plans that other users can share. Individual plans skip
        // it.
        if(!modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)){
            vSubscriptionInfo.setSubscriber();
        }
    }

    /**
     * Free subscriptions hide the payment section. Otherwise the section is set up with the
     * invalid-payment flag, and tapping the payment method opens openPaymentActivity.
     */
    private void initPaymentInfo(boolean isAutoRenewable, boolean isFree) {
        SubscriptionUser subscriber = subscriptionDetails.getSubscriber();
        if(!isFree) {
            vSubscriptionPaymentInfo.setVisibility(View.VISIBLE);
            vSubscriptionPaymentInfo.setup(subscriber, isAutoRenewable, subscriptionDetails.isInvalidPaymentMethod(), new SubmittedSubscriptionPaymentInfoView.OnCallbackListener() {
                @Override
                public void onPaymentMethodClicked() {
                    openPaymentActivity();
                }

                @Override
                public void onReceiptsClicked() {

                }
            });
            // The receipts entry is hidden in this screen, which matches its empty click handler
            // above.
            vSubscriptionPaymentInfo.setReceiptsInvisible();
        } else {
            vSubscriptionPaymentInfo.setVisibility(View.GONE);
        }
    }

    private void setConsumptionView(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        showConsumptionBenefits(modelType, consumptions);
    }

    private void showConsumptionBenefits(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        // The consumption block is hidden when there are no consumptions, and also when no
        // benefits can be found for the current user.
        if(consumptions == null || consumptions.isEmpty()) {
            vSubscriptionConsumption.setVisibility(View.GONE);
            return;
        }

        ArrayList<SubscriptionBenefit> benefits = getConsumptionBenefits(modelType, consumptions);
        if(benefits == null || benefits.isEmpty()) {
            vSubscriptionConsumption.setVisibility(View.GONE);
            return;
        }

        vSubscriptionConsumption.setVisibility(View.VISIBLE);
        // Clears the container and puts tvBenefitTitle back in first place, so drawing the details
        // again does not duplicate rows.
        vSubscriptionConsumption.removeAllViews();
        vSubscriptionConsumption.addView(tvBenefitTitle);
        for(int i=0 ; i<benefits.size() ; i++) {
            SubscriptionBenefit benefit = benefits.get(i);
            ArrayList<SubscriptionQuota> quotas = benefit.getQuotas();
            // Each benefit row shows at most its first quota. A benefit with a null or empty quota
            // list gets a null quota.
            SubscriptionQuota quota = null;
            if (quotas != null && !quotas.isEmpty())
                quota = quotas.get(0);
            SubscriptionBenefitConsumptionView bc = new SubscriptionBenefitConsumptionView(mContext, benefit.getTitle(), quota);
            vSubscriptionConsumption.addView(bc);
        }
    }

    /**
     * For non slot-based models, the benefits of the first consumption are used. For slot-based
     * models, the code looks for the first consumption whose first user's id equals the signed-in
     * profile id as a string, so profile id 42 matches user id "42". If nothing matches, the
     * result is null.
     */
    private ArrayList<SubscriptionBenefit> getConsumptionBenefits(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        if(consumptions.isEmpty()) return null;
        if(!modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) { // shared
            SubscriptionConsumption consumption = consumptions.get(0);
            if(consumption != null)
                return consumption.getBenefits();
        } else {
            for(int i=0 ; i<consumptions.size() ; i++) {
                SubscriptionConsumption consumption = consumptions.get(i);
                ArrayList<SubscriptionUser> users = consumption.getUsers();
                if(users != null && !users.isEmpty()) {
                    if(users.get(0).getUserId().equals(String.valueOf(S.prefs.getUserProfile().getId())))
                        return consumption.getBenefits();
                }
            }
        }
        return null;
    }

    private void showGroupViews(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions, String groupId, boolean isFree) {
        vSubscriptionSelectUsers.setVisibility(View.VISIBLE);
        int count = getSubscribersCount(modelType, consumptions);
        // The count is fixed when the view is set up. Tapping the selector opens the manage users
        // fragment only if consumptions is non-empty, and it reads the limit from
        // subscriptionDetails at that moment.
        vSubscriptionSelectUsers.setup(count, () -> {
            if(consumptions != null && !consumptions.isEmpty())
                openManageUserFragment(consumptions, modelType, groupId, count, subscriptionDetails.getLimit(), isFree);
        });
        // Slot-based plans get the slot label, slot wording and an unassigned warning. Shared
        // plans get only the shared wording.
        if(modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            vSubscriptionSelectUsers.addSlotLabel();
            vSubscriptionSelectUsers.updateToManageSlotsText();
            renderUnassignedWarningText(consumptions);
        } else { // for shared subscription
            vSubscriptionSelectUsers.updateToManageSharedText();
        }
    }

    private void hideGroupViews() {
        vSubscriptionSelectUsers.setVisibility(View.GONE);
    }

    /**
     * Counts the consumptions marked unassigned, and shows the warning only when that count is
     * above zero. For example, 2 of 5 slots unassigned shows a warning for 2.
     */
    private void renderUnassignedWarningText(ArrayList<SubscriptionConsumption> consumptions) {
        if(consumptions == null) return;
        int unassignedUserCount = 0;
        for(int i=0 ; i<consumptions.size() ; i++) {
            SubscriptionConsumption consumption = consumptions.get(i);
            if(consumption.isUnassigned())
                unassignedUserCount += 1;
        }

        if(unassignedUserCount > 0)
            vSubscriptionSelectUsers.showUnassignedUserWarning(unassignedUserCount);
    }

    /**
     * A shared plan counts the users in its first consumption. Every other plan counts the
     * consumptions, one per slot. For example, a shared plan with 4 users gives 4, and a slot plan
     * with 3 slots gives 3. No consumptions gives 0.
     */
    private int getSubscribersCount(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        if(consumptions == null || consumptions.isEmpty()) return 0;
        return modelType.equals(SubscriptionModel.ModelType.SHARED) ? consumptions.get(0).getUsers().size() : consumptions.size();
    }

    private void setBillingInfo(SubscriptionPrice nextPrice, long nextBillingDateTimestamp, boolean isAutoRenewable, boolean isFree, SubscriptionDetails.SubscriptionState subscriptionState) {
        vSubmittedBillingInfo.setVisibility(View.VISIBLE);
        vSubmittedBillingInfo.setup(nextPrice, nextBillingDateTimestamp, isFree, isAutoRenewable, subscriptionState);
    }

    /**
     * Shows the details pane and hides the fragment container. This is the opposite of the swap in
     * openManageUserFragment.
     */
    private void showDetailsUI() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the details and shows vContainer, then puts a fresh manage users fragment into it. The
     * fragment's arguments include the model type's value rather than the enum, and its callbacks
     * come back through listenerManageUserFragment.
     */
    private void openManageUserFragment(ArrayList<SubscriptionConsumption> consumptions, SubscriptionModel.ModelType modelType, String groupId, int subscriberCount, int limit, boolean isFree) {
        vDetails.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);
        SubscriptionManageUsersFragment fragment = new SubscriptionManageUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_CONSUMPTIONS, consumptions);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_SUBSCRIPTION_ID, subscriptionId);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_MODEL_TYPE, modelType.getValue());
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_GROUP_ID, groupId);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_SUBSCRIBER_COUNT, subscriberCount);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_LIMIT, limit);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_PAYMENT_METHOD, subscriptionDetails.getPaymentMethod());
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_IS_FREE, isFree);
        fragment.setArguments(bundle);
        fragment.setCallbackListener(listenerManageUserFragment);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.vContainer, fragment);
        transaction.commit();
    }

    private void closeManageUserFragment() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        // Removes whatever fragment currently sits in vContainer and makes the details visible
        // again. The listener calls this before reloading or launching the next screen.
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.vContainer)).commit();
    }

    private void openPaymentActivity() {
        Intent intent = new Intent(getBaseContext(), SubscriptionPaymentMethodActivity.class);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_CHANGE_PAYMENT,true);
        // Passes the current and allowed payment methods along with the currency and value from
        // getPrice. That price is independent of the one chosen by getSubscriptionPrice for
        // display.
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENT_PAYMENT_METHOD,subscriptionDetails.getPaymentMethod());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_PAYMENT_METHODS,subscriptionDetails.getAllowedPaymentMethod());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENCY,subscriptionDetails.getPrice().getCurrency());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_TOTAL,subscriptionDetails.getPrice().getValue());
        startActivityForResult(intent, RC_CHANGE_PAYMENT);
    }

    /**
     * Opens the details screen with the new slot users. It returns with RC_SUBSCRIBE, and the
     * users it sends back are passed to presenter.addSlots.
     */
    private void openSubscriptionDetails(ArrayList<SubscriptionUser> newUsers) {
        Intent intent = new Intent(getBaseContext(), SubscriptionDetailsActivity.class);
        intent.putExtra(SubscriptionDetailsActivity.ARG_SUBSCRIPTION_DETAILS, subscriptionDetails);
        intent.putExtra(SubscriptionDetailsActivity.ARG_NEW_USERS,newUsers);
        intent.putExtra(SubscriptionDetailsActivity.ARG_MAX_BENEFITS, 3);
        startActivityForResult(intent, RC_SUBSCRIBE);
    }

    //region Presenter callbacks
    @Override
    public void showContentDetails() {
        // showDetailsUI also hides the fragment container, so showing content always returns to
        // the details pane.
        showDetailsUI();
        vDetailsContent.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void renderDetails(SubscriptionDetails subscriptionDetails) {
        // Stores the new details before drawing, because every display helper reads the field
        // rather than this parameter. A null result shows the error state instead.
        if(subscriptionDetails != null) {
            this.subscriptionDetails = subscriptionDetails;
            displaySubscriptionDetails();
        } else {
            showContentError();
        }
    }

    @Override
    public void showContentLoading() {
        // The loader is shown while the content and error views are hidden. showContentDetails and
        // showContentError both hide the loader again.
        vDetailsContent.setVisibility(View.GONE);
        vError.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        vError.setVisibility(View.VISIBLE);
        vLoader.hideLoader();
        vDetailsContent.setVisibility(View.GONE);
    }
    //endregion

    private SubscriptionManageUsersFragment.OnCallbackListener listenerManageUserFragment = new SubscriptionManageUsersFragment.OnCallbackListener() {
        @Override
        public void doneManaging(boolean shouldReloadDetails) {
            closeManageUserFragment();
            // Calling onViewStarted again asks the presenter to load the details anew, but only
            // when the fragment reports that something changed.
            if(shouldReloadDetails)
                presenter.onViewStarted();
        }

        @Override
        public void startSlotPayment(ArrayList<SubscriptionUser> newUsers) {
            closeManageUserFragment();
            openSubscriptionDetails(newUsers);
        }
    };

    @Override
    public void setPresenter(SubmittedSubscriptionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter. A cancelled purchase or payment change
        // leaves the shown details as they are.
        if (resultCode == Activity.RESULT_OK ){
            if(requestCode == RC_SUBSCRIBE) {
                ArrayList<SubscriptionUser> newUsers = new ArrayList<>();
                // Without result data, addSlots still runs, with an empty list of users.
                if(data != null)
                    newUsers = (ArrayList<SubscriptionUser>) data.getSerializableExtra(SubscriptionDetailsActivity.ARG_NEW_USERS);
                presenter.addSlots(subscriptionId, newUsers);
            } else if(requestCode == RC_CHANGE_PAYMENT) {
                int type = data.getIntExtra(ARG_PAYMENT_TYPE,-1);
                // A missing card id becomes null, and a missing payment type becomes -1, before
                // both go to changePaymentType.
                String creditCardId = data.hasExtra(ARG_CREDIT_CARD_ID) ? data.getStringExtra(ARG_CREDIT_CARD_ID) : null;
                presenter.changePaymentType(subscriptionId, creditCardId, type);
            }
        }
    }
}
