/*
 * Shows a subscription for review in one of two modes, chosen from the launching Intent: a catalog
 * SubscriptionModel the user can buy or activate, or an existing SubscriptionDetails whose user
 * count is being changed. preGUI reads the extras, GUI picks the mode, binds the views and starts
 * a presenter, and the presenter then drives the screen back through the View callbacks for
 * loading, error, billing boxes and subscribed state. In the model mode, group models host a
 * contacts fragment in vContainer that fills userArrayList, and its size feeds the footer, the
 * user counter, the billing boxes and the presenter. The footer button leads to payment, to direct
 * activation for free models, or to returning the new user list to the caller.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionBillingInfoItemView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionDetailsFooterView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionSelectUserView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Activity to show the review subscription.
 */
public class SubscriptionDetailsActivity extends RayBaseActivity implements SubscriptionsDetailsContract.View {

    /**
     * Intent extra keys. ARG_MODEL, ARG_BUNDLE_ID and ARG_CATEGORY_NAME select the model mode, and
     * ARG_SUBSCRIPTION_DETAILS with ARG_NEW_USERS selects the existing-subscription mode.
     * ARG_NEW_USERS is also the key of the result sent back to the caller.
     */
    public static String ARG_MODEL = "model";
    public static String ARG_BUNDLE_ID = "bundle_id";
    public static String ARG_CATEGORY_NAME = "category_name";
    public static String ARG_MAX_BENEFITS = "max_benefits";
    public static String ARG_SUBSCRIPTION_DETAILS = "subscription_details";
    public static String ARG_NEW_USERS = "new_users";

    ///Total amount to pay for one period of the subscription
    private double totalPrice;
    /**
     * Set only in the model mode; most view-filling methods read it, so they only work on that
     * path.
     */
    private SubscriptionModel model;
    /**
     * Set only in the existing-subscription mode, together with newUsers.
     */
    private SubscriptionDetails subscriptionDetails;
    private String bundleId;
    private String category_name;
    /**
     * Focal group id reported by the contacts fragment. It stays null until contacts are
     * confirmed, is handed back to the fragment when it reopens, and is forwarded to payment and
     * to free activation.
     */
    private String groupId;
    private int maxBenefits;
    /**
     * Users received from the caller. Its size is sent to the presenter for pricing, and the same
     * list is returned by redirectBackWithUpdatedUsers.
     */
    private ArrayList<SubscriptionUser> newUsers;

    private SubscriptionDetailsFooterView vFooter;

    private SubscriptionModelView vSubscriptionModel;
    private SubscriptionSelectUserView vSubscriptionSelectUsers;

    private TextView vError;
    private View vDetails;
    private View vDetailsContent;
    private TextView tvType;
    private TextView tvTerms;
    private TextView tvTermsTitle;
    private LoaderView vLoader;

    private SubscriptionBillingInfoItemView vFirstBillingBox;
    private SubscriptionBillingInfoItemView vSecondBillingBox;

    /**
     * Whether the subscription should renew. The tracking type sets it first (TIME true, COUNT
     * false) and the footer switch can change it later; it drives the expiry label and the payment
     * extra.
     */
    private boolean isRenewable;
    private View llExpire;
    private TextView tvExpiry;
    private TextView tvBillCycleDate;
    private View vContainer;

    /**
     * Request code matched in onActivityResult to close this screen after a successful payment.
     */
    private final int RC_PAYMENT = 1134;

    /**
     * Assigned only in setPresenter; every presenter call in this class goes through this field.
     */
    private SubscriptionsDetailsContract.Presenter presenter;

    /**
     * Users picked in the contacts fragment. It starts empty and is replaced wholesale on each
     * confirmation.
     */
    private ArrayList<SubscriptionUser> userArrayList = new ArrayList<>();

    /**
     * Reads the launch extras that GUI uses to choose the mode.
     */
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Defaults to 3 benefits when the caller passes none.
        maxBenefits = getIntent().getIntExtra(ARG_MAX_BENEFITS, 3);
        if (getIntent().hasExtra(ARG_MODEL)) {
            model = (SubscriptionModel)getIntent().getSerializableExtra(ARG_MODEL);
            bundleId = getIntent().getStringExtra(ARG_BUNDLE_ID);
            category_name = getIntent().getStringExtra(ARG_CATEGORY_NAME);
        }
        // Both extras may be present, in which case GUI gives the model precedence. ARG_NEW_USERS
        // must accompany this extra, because renderSlotSubscriptionData reads the size of
        // newUsers.
        if (getIntent().hasExtra(ARG_SUBSCRIPTION_DETAILS)) {
            subscriptionDetails = (SubscriptionDetails)getIntent().getSerializableExtra(ARG_SUBSCRIPTION_DETAILS);
            newUsers = (ArrayList<SubscriptionUser>) getIntent().getSerializableExtra(ARG_NEW_USERS);
        }
    }

    @Override
    public void GUI(final Bundle state) {
        super.GUI(state);
        // Order matters: views must be bound before anything touches them, and the presenter field
        // must be set before displaySubscriptionDetails, which calls the presenter through
        // setTrackingTypeViews.
        if (model != null) {
            initViews();
            initPresenterForModel();
            showDetailsUI();
            displaySubscriptionDetails();
        } else if (subscriptionDetails != null) {
            initViews();
            initPresenterForSlotSubscription();
            showDetailsUI();
            renderSlotSubscriptionData();
        } else {
            // With neither extra there is nothing to show, so the screen closes at once.
            finish();
        }
    }

    /**
     * Inits the variables for rendering properly the view
     */
    private void initPresenterForModel(){
        // This local only builds and starts the presenter; the field used elsewhere is filled
        // through setPresenter.
        SubscriptionDetailsPresenter presenter = new SubscriptionDetailsPresenter(
                new SubscriptionDetailsInteractor(),
                bundleId,
                model.getName(),
                model.getTrackingType()
        );
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    /**
     * Init the presenter when the user selected a slot subscription that has a subscription operator
     */
    private void initPresenterForSlotSubscription() {
        // Built without bundle or model data, since this mode prices an existing subscription by
        // its id.
        SubscriptionDetailsPresenter presenter = new SubscriptionDetailsPresenter(
                new SubscriptionDetailsInteractor()
        );
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    /**
     * Init the views
     */
    private void initViews() {
        llExpire = findViewById(R.id.llExpire);
        tvExpiry = findViewById(R.id.tvExpiry);
        tvBillCycleDate = findViewById(R.id.tvBillCycleDate);
        vDetailsContent = findViewById(R.id.vDetailsContent);
        vDetails = findViewById(R.id.vDetails);
        vContainer = findViewById(R.id.vContainer);
        vFooter = (SubscriptionDetailsFooterView) findViewById(R.id.vFooter);
        vFirstBillingBox = findViewById(R.id.vFirstBillingBox);
        vSecondBillingBox = findViewById(R.id.vSecondBillingBox);

        vSubscriptionSelectUsers = findViewById(R.id.vSubscriptionSelectUsers);
        vSubscriptionModel = findViewById(R.id.vSubscriptionModel);
        tvType = findViewById(R.id.tvType);
        tvTermsTitle = findViewById(R.id.tvTermsTitle);
        tvTerms = findViewById(R.id.tvTerms);

        vError = findViewById(R.id.vError);
        vLoader = findViewById(R.id.vLoader);
    }

    /**
     * Makes the request to the server to get the updated data about the price
     */
    private void renderSlotSubscriptionData() {
        // Requests the price of the existing subscription for the incoming user count; for
        // example, 2 new users sends 2. The answer comes back through View callbacks such as
        // showSubscriptionUI and showSubscriptionBillingViews.
        presenter.getSubscriptionPrice(subscriptionDetails.getId(), newUsers.size());
    }

    /**
     * Display information about the subscription model
     */
    private void displaySubscriptionDetails() {
        vSubscriptionModel.setup(model, maxBenefits, true, null);
        boolean isIndividual;
        //show different texts if is individual or group subscription
        SubscriptionModel.ModelType modelType = model.getModelType();
        // INDIVIDUAL hides the type label and the user picker; SHARED and every other type show
        // them.
        if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) {
            isIndividual = true;
            hideGroupViews();
        } else {
            isIndividual = false;
            showGroupViews(modelType);
        }
        SubscriptionModel.ModelTrackingType trackingType = model.getTrackingType();
        // With no tracking type, neither the expiry row nor the footer is set up.
        if (trackingType != null) {
            setTrackingTypeViews(trackingType);
            setRenewableView(trackingType, isIndividual, false);
        }

        showTermsAndConditions();
    }

    /**
     * depending of the tracking, of the model we fill different views calls
     * @param trackingType {@link SubscriptionModel.ModelTrackingType}
     */
    private void setTrackingTypeViews(SubscriptionModel.ModelTrackingType trackingType) {
        // TIME models renew and hide the expiry row. COUNT models do not renew and show the next
        // billing date as an expiry, unless that timestamp is 0.
        switch (trackingType) {
            case TIME:
                isRenewable = true;
                llExpire.setVisibility(View.GONE);
                break;
            case COUNT:
                isRenewable = false;
                long nextBillingDate = model.getNextBillingDateTimestamp();
                if (nextBillingDate == 0) {
                    llExpire.setVisibility(View.GONE);
                } else {
                    showExpiryField(trackingType, isRenewable, StringDateConverter.getDateFromMillis(nextBillingDate), model.getRecurrence());
                }
                break;
            // An unknown tracking type closes the screen, and the return also skips the presenter
            // notification below.
            default:
                Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_SHORT).show();
                finish();
                return;
        }
        // Reports the initial selection to the presenter. userArrayList is still empty, so it
        // sends 0 users, and -1 marks that no group is chosen yet. The contacts listener sends the
        // same -1 when the group id is null.
        presenter.onSubscriptionUsersUpdated(userArrayList.size(), -1);
    }

    /**
     * Sets on the models view the information about this subscription model
     * @param trackingType {@link SubscriptionModel.ModelTrackingType}
     * @param isIndividual Is true if this subscription is related only to the focal user, false if not
     * @param isExistingSubscription Is true if this subscription already has a subscriber, false if it does not
     */
    private void setRenewableView(SubscriptionModel.ModelTrackingType trackingType, boolean isIndividual, boolean isExistingSubscription) {
        // showSubscriptionUI passes a null trackingType together with true, so only this branch
        // ever receives null.
        if (isExistingSubscription) {
            // Footer for an existing subscription: it shows the current auto-renew flag and the
            // new user count. The switch does nothing, and the button returns the users to the
            // caller.
            vFooter.setup(subscriptionDetails.isAutoRenewable(), newUsers.size(), new SubscriptionDetailsFooterView.OnCallbackListener() {

                @Override
                public void onButtonClicked() {
                    redirectBackWithUpdatedUsers();
                }

                @Override
                public void onSwitchClicked(boolean isChecked) {
                }
            });
        } else {
            // A model without a price counts as not free, so its button leads to payment.
            boolean isFree = checkIfFree();
            // The first flag is true only for TIME models. The footer also gets the current
            // selected-user count, which updateCompletionState refreshes after each contacts
            // confirmation.
            vFooter.setup(trackingType.equals(SubscriptionModel.ModelTrackingType.TIME), isIndividual, userArrayList.size(), isFree, new SubscriptionDetailsFooterView.OnCallbackListener() {
                @Override
                public void onSwitchClicked(boolean isChecked) {
                    // Toggling the switch only changes local state and the expiry label. For
                    // example, switching on a COUNT model with a next billing date shows "renews
                    // on" with that date.
                    isRenewable = isChecked;
                    showExpiryField(trackingType, isRenewable, StringDateConverter.getDateFromMillis(model.getNextBillingDateTimestamp()), model.getRecurrence());
                }

                @Override
                public void onButtonClicked() {

                    // Free models skip the payment screen and are activated through the presenter
                    // with the selected users, the renew flag and the group id.
                    if (!isFree) {
                        openPayment();
                    } else {
                        presenter.onActivateSubscriptionSelected(model.getModelType(), userArrayList, isRenewable, groupId);
                    }
                }
            });
        }
    }

    /**
     * Fills one of the billings view
     * @param currentTotalPrice {@link SubscriptionPrice}
     * @param currentPricePerUnit {@link SubscriptionPrice}
     */
    private void fillOneBillingView(SubscriptionPrice currentTotalPrice, SubscriptionPrice currentPricePerUnit) {
        vFirstBillingBox.setVisibility(View.VISIBLE);
        // A missing recurrence counts as not fixed-period.
        SubscriptionRecurrence recurrence = model.getRecurrence();
        boolean isFixedPeriod = false;
        if (recurrence != null) {
            isFixedPeriod = recurrence.isFixedPeriod();
        }
        // Kept for openPayment, which sends it as the total; it stays 0.0 until a billing view has
        // been filled.
        totalPrice = currentTotalPrice.getValue();
        // In every call in this class, the boolean after the user count is true for the first
        // billing box and false for the second.
        vFirstBillingBox.setup(currentTotalPrice, model.isProratable(), recurrence, model.getPrice(), currentPricePerUnit, model.getTrackingType(), model.getModelType(), model.getNextBillingDateTimestamp(), userArrayList.size(), true, isFixedPeriod);
        vSecondBillingBox.setVisibility(View.GONE);
    }

    /**
     * Fills the billing boxes depending if the subscription has different priced billings in a fixed period.
     * @param currentTotalPrice {@link SubscriptionPrice}
     * @param currentPricePerUnit {@link SubscriptionPrice}
     * @param nextTotalPrice {@link SubscriptionPrice}
     * @param nextPricePerUnit {@link SubscriptionPrice}
     * @param isFixedPeriod Is true if this subscription has fixed billings, false if not
     */
    private void fillBillingViews(SubscriptionPrice currentTotalPrice, SubscriptionPrice currentPricePerUnit, SubscriptionPrice nextTotalPrice, SubscriptionPrice nextPricePerUnit, boolean isFixedPeriod) {
        totalPrice = currentTotalPrice.getValue();
        vFirstBillingBox.setVisibility(View.VISIBLE);
        vFirstBillingBox.setup(currentTotalPrice, model.isProratable(), model.getRecurrence(), model.getPrice(),  currentPricePerUnit, model.getTrackingType(), model.getModelType(), model.getNextBillingDateTimestamp(), userArrayList.size(), true, isFixedPeriod);
        // The second box, built from the next-period prices, appears only for fixed-period
        // recurrences.
        if (isFixedPeriod) {
            vSecondBillingBox.setVisibility(View.VISIBLE);
            vSecondBillingBox.setup(nextTotalPrice, model.isProratable(), model.getRecurrence(), model.getPrice(), nextPricePerUnit, model.getTrackingType(), model.getModelType(), model.getNextBillingDateTimestamp(), userArrayList.size(), false, isFixedPeriod);
        } else {
            vSecondBillingBox.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hide the expiry date field depending on the parameters
     * @param trackingType {@link SubscriptionModel.ModelTrackingType}
     * @param isRenewable Is true if this subscription will renew automatically, false if not
     * @param expiryDate The expiry date that we want to show if it is expirable
     * @param recurrence {@link SubscriptionRecurrence}
     */
    private void showExpiryField(SubscriptionModel.ModelTrackingType trackingType, boolean isRenewable, String expiryDate, SubscriptionRecurrence recurrence) {
        // A recurrence with cycle type NONE always shows "expires on" followed by "never",
        // whatever the tracking type or renew flag.
        if (recurrence != null && recurrence.getCycleType().equals(SubscriptionRecurrence.BillingCycleType.NONE)) {
            llExpire.setVisibility(View.VISIBLE);
            tvExpiry.setText(getString(R.string.expires_on));
            tvBillCycleDate.setText(getString(R.string.never));
            return;
        }

        // Otherwise the row appears only for COUNT models with a non-empty date; TIME models and
        // missing dates hide it.
        if (trackingType.equals(SubscriptionModel.ModelTrackingType.COUNT) && expiryDate != null && !expiryDate.isEmpty()) {
            llExpire.setVisibility(View.VISIBLE);
            if (isRenewable) {
                tvExpiry.setText(getString(R.string.renews_on));
            } else {
                tvExpiry.setText(getString(R.string.expires_on));
            }
            tvBillCycleDate.setText(expiryDate);
        } else {
            llExpire.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the terms and conditions about this subscription
     */
    private void showTermsAndConditions() {
        String terms = model.getTermsAndConditions();
        // The title is hidden only together with missing terms. When terms exist, the title keeps
        // its layout visibility.
        if (terms != null && !terms.isEmpty()) {
            tvTerms.setVisibility(View.VISIBLE);
            tvTerms.setText(terms);
        } else {
            tvTerms.setVisibility(View.GONE);
            tvTermsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the amount of selected users on the view below
     */
    private void incrementUserAmount() {
        // Sets the counter to the list size rather than adding one, so repeated calls give the
        // same result.
        vSubscriptionSelectUsers.changeCount(userArrayList.size());
    }

    /**
     * Updates the validations of the button depending if the user has selected a user or not
     */
    private void updateCompletionState() {
        // Passes the count and lets the footer decide whether its button is enabled.
        vFooter.enableButton(userArrayList.size());
    }

    /**
     * Shows information about the group or shared subscription that the model can support
     * @param modelType {@link mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel.ModelType}
     */
    private void showGroupViews(SubscriptionModel.ModelType modelType) {
        tvType.setVisibility(View.VISIBLE);
        vSubscriptionSelectUsers.setVisibility(View.VISIBLE);

        // SHARED models get the group label, and any other non-individual type is presented as
        // slot selection.
        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            tvType.setText(getString(R.string.group_subscription));
        } else {
            tvType.setText(getString(R.string.slots_selection));
        }
        // The picker starts at 0 users and opens the contacts fragment when tapped.
        vSubscriptionSelectUsers.setup(0, this::openContacts);
    }

    /**
     * Shows view about the detail
     */
    private void showDetailsUI() {
        // vContainer hosts the contacts fragment, so it is hidden whenever the details are shown.
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        vDetailsContent.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the error and loaders views
     */
    private void hideLoadingAndError() {
        // Hides the loader through hideLoader, the counterpart of the visibility change in
        // showContentLoading.
        vError.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    /**
     * Hide the view related to a group or shared subscription model selection
     */
    private void hideGroupViews() {
        tvType.setVisibility(View.GONE);
        vSubscriptionSelectUsers.setVisibility(View.GONE);
    }

    /**
     * Check it the subscription is free
     * @return True if it is free, false if is not free
     */
    private boolean checkIfFree() {
        SubscriptionPrice price = model.getPrice();
        if (price == null) {
            return false;
        }

        // A threshold is used instead of equality with zero, so tiny rounding leftovers still
        // count as free: 0.0 and 0.0005 are free, 0.01 is not. Any negative value also counts as
        // free.
        return price.getValue() < 0.001;
    }

    /**
     * The only place the presenter field is set; both modes need it set before their first
     * presenter call.
     */
    @Override
    public void setPresenter(SubscriptionsDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBothBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData) {
        // Model mode: the fixed-period flag of the model's recurrence decides whether the second
        // billing data is shown at all.
        boolean isFixedPeriod = model.getRecurrence().isFixedPeriod();
        fillBillingViews(firstBillingData.getCurrentPrice(), firstBillingData.getCurrentPricePerUnit(), secondBillingData.getCurrentPrice(), secondBillingData.getCurrentPricePerUnit(), isFixedPeriod);
    }

    @Override
    public void showSingleBillingView(SubscriptionBillingData firstBillingData, String slotDate) {
        String dateToShow;
        // A non-renewing subscription, or a missing slot date, uses the billing data's own date. A
        // renewing one with a slot date uses the slot date, so a renewing COUNT model shows that
        // slot date under "renews on".
        if (!isRenewable || slotDate == null) {
            dateToShow = firstBillingData.getDate();
        } else {
            dateToShow = slotDate;
        }
        // The chosen date is reformatted before display, and showExpiryField may still hide the
        // row, for example for TIME models.
        showExpiryField(model.getTrackingType(),isRenewable, StringDateConverter.dateToCorrectFormat(dateToShow), model.getRecurrence());
        fillOneBillingView(firstBillingData.getCurrentPrice(), firstBillingData.getCurrentPricePerUnit());
    }

    @Override
    public void showContentDetails() {
        showDetailsUI();
        hideLoadingAndError();
    }

    @Override
    public void showContentLoading() {
        // Shows the loader by visibility; showContentError and hideLoadingAndError hide it again
        // through hideLoader.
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

    @Override
    public void showSubscriptionUI() {
        // Existing-subscription mode: the model card comes from subscriptionDetails. The group
        // picker, the terms and the expiry row are all hidden because nothing can be chosen here.
        vSubscriptionModel.setup(subscriptionDetails.getModelTitle(), subscriptionDetails.getModelType(), subscriptionDetails.getBenefits(), maxBenefits, true, null);
        hideGroupViews();
        tvTerms.setVisibility(View.GONE);
        tvTermsTitle.setVisibility(View.GONE);
        llExpire.setVisibility(View.GONE);
        // Passing true selects the footer variant that returns users, and that branch never reads
        // the null tracking type.
        setRenewableView(null, false, true);
    }

    @Override
    public void showIsSubscribed() {
        vFooter.disableButton();
    }

    @Override
    public void showSubscriptionBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData) {
        boolean isFixedPeriod;
        vFirstBillingBox.setVisibility(View.VISIBLE);
        // Existing-subscription mode, so type, tracking and recurrence come from
        // subscriptionDetails rather than from the model.
        SubscriptionModel.ModelType modelType = subscriptionDetails.getModelType();
        SubscriptionModel.ModelTrackingType trackingType = subscriptionDetails.getTrackingType();
        SubscriptionRecurrence recurrence = subscriptionDetails.getRecurrence();
        if (recurrence != null) {
            isFixedPeriod = recurrence.isFixedPeriod();
        } else {
            isFixedPeriod = false;
        }

        // The current price is passed both as the total and as the base price, proration is off,
        // and the first box gets no next-billing timestamp. The user amount comes from the billing
        // data, not from userArrayList.
        vFirstBillingBox.setup(firstBillingData.getCurrentPrice(), false, recurrence, firstBillingData.getCurrentPrice(), firstBillingData.getCurrentPricePerUnit(), trackingType, modelType, null, firstBillingData.getCurrentUserAmount(), true, isFixedPeriod);
        // COUNT subscriptions show a single box. Other types add a second box whose timestamp is
        // parsed from the second billing date.
        if (trackingType.equals(SubscriptionModel.ModelTrackingType.COUNT)) {
            vSecondBillingBox.setVisibility(View.GONE);
        } else {
            vSecondBillingBox.setVisibility(View.VISIBLE);
            vSecondBillingBox.setup(secondBillingData.getCurrentPrice(), false, recurrence, secondBillingData.getCurrentPrice(), secondBillingData.getCurrentPricePerUnit(), trackingType, modelType, StringDateConverter.dateToTimestampWithDefaultFormat(secondBillingData.getDate()), secondBillingData.getCurrentUserAmount(), false, isFixedPeriod);
        }
    }

    @Override
    public void onSuccessfulSubscription(SubscriptionDetails details) {
        String newSubscriptionId = details.getId();
        // If the response carries no id, the screen stays open.
        if (newSubscriptionId != null) {
            openSubmittedScreen(newSubscriptionId);
        }
    }

    /**
     * Opens the {@link SubscriptionContactsFragment} to allow the user to add more users to a shared model
     */
    private void openContacts() {
        // Swaps the details for the fragment host; closeFragments reverses this.
        vDetails.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);

        SubscriptionContactsFragment fragment = new SubscriptionContactsFragment();
        Bundle args = new Bundle();

        // The previous group id and selection are passed only after a confirmed selection, so the
        // first opening starts empty.
        if (!userArrayList.isEmpty()) {
            args.putString(SubscriptionContactsFragment.ARG_GROUP_ID, groupId);
            args.putSerializable(SubscriptionContactsFragment.ARG_SELECTED_USER_LIST, userArrayList);
        }
        // The model's limit caps the selectable users. This is reachable only in the model mode,
        // because the picker that calls it is set up only there.
        args.putInt(SubscriptionContactsFragment.ARG_LIMIT_SLOT_USERS, model.getLimit());
        args.putInt(SubscriptionContactsFragment.ARG_LIST_TYPE, 0);
        fragment.setArguments(args);
        // listenerContactsFragment is a field initialised at construction, so it already exists
        // here.
        fragment.setCallbackListener(listenerContactsFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.vContainer, fragment);
        // The back stack entry lets onBackPressed detect the open fragment and close it instead of
        // leaving the screen.
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }

    //handles all the events produced on {@link SubscriptionContactsFragment}
    private SubscriptionContactsFragment.OnCallbackListener listenerContactsFragment = new SubscriptionContactsFragment.OnCallbackListener() {
        @Override
        public void onCancelled() {
            closeFragments();
        }

        @Override
        public void onContactsUpdated(ArrayList<SubscriptionUser> contactsSelected, String focalGroupId, String slotId) {
            groupId = focalGroupId;
            // Clearing first makes the fragment's selection replace the old one, instead of
            // appending to it and duplicating users.
            userArrayList.clear();
            userArrayList.addAll(contactsSelected);
            closeFragments();
            // After the fragment closes, the footer button state and the user counter are
            // refreshed from the new list.
            updateCompletionState();
            incrementUserAmount();
            int slotIdInt;
            // focalGroupId must hold a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise; a null id becomes -1.
            if (focalGroupId != null) {
                slotIdInt = Integer.parseInt(focalGroupId);
            } else {
                slotIdInt = -1;
            }
            // The presenter gets the new size and group; for example, 3 contacts in group "12"
            // sends (3, 12).
            presenter.onSubscriptionUsersUpdated(userArrayList.size(), slotIdInt);
        }
    };

    /**
     * Close all the {@link SubscriptionContactsFragment} that are open
     */
    private void closeFragments(){
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        // Pops back to and including the oldest entry, which empties the whole stack.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // popBackStack is queued rather than applied immediately, so each fragment the manager
            // still holds is also removed in its own transaction.
            for (Fragment frag : getSupportFragmentManager().getFragments()) {
                getSupportFragmentManager().beginTransaction().remove(frag).commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Back first closes the contacts fragment; only with an empty back stack does it leave the
        // screen.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            closeFragments();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens {@link SubscriptionPaymentMethodActivity} to allow the user to continue with the process and pay for the subscription model
     */
    private void openPayment() {
        Intent paymentIntent = new Intent(getBaseContext(), SubscriptionPaymentMethodActivity.class);

        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_BUNDLE_ID, bundleId);
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_MODEL_NAME, model.getName());
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_MODEL_TYPE, model.getModelType().getValue());
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_PAYMENT_METHODS, model.getAllowedPaymentMethod());
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_AUTO_RENEWABLE, isRenewable);
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_USER_LIST, userArrayList);
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_FOCAL_GROUP_ID, groupId);
        // Currency is null when the model has no price.
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENCY, model.getPrice() != null ? model.getPrice().getCurrency() : null);
        // The total is the last value stored by a billing view, or 0.0 if none has been filled.
        paymentIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_TOTAL, totalPrice);
        // The result comes back to onActivityResult under RC_PAYMENT.
        startActivityForResult(paymentIntent, RC_PAYMENT);
    }

    /**
     * Returns the users selected on the contact fragment to the calling activity as the result
     */
    private void redirectBackWithUpdatedUsers() {
        Intent intentNewUsers = new Intent();
        // Returns the same list received under ARG_NEW_USERS with RESULT_OK, then closes.
        intentNewUsers.putExtra(ARG_NEW_USERS, newUsers);
        setResult(RESULT_OK, intentNewUsers);
        finish();
    }

    /**
     * Opens {@link SubmittedSubscriptionActivity} in order to allow the user to see the information about the
     * model that he just subscribed
     * @param subscriptionId The String that identifies the subscription that the user subscribed
     */
    private void openSubmittedScreen(String subscriptionId) {
        Intent submittedIntent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
        submittedIntent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionId);
        startActivity(submittedIntent);
        // Finishing after starting the summary means that pressing back there does not return to
        // this review.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment closes this screen; any other result leaves the review open
        // for another attempt.
        if (requestCode == RC_PAYMENT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        String title;
        // The existing-subscription mode uses the bundle title and the model mode uses the
        // category name, with a generic string when the chosen one is null.
        if (subscriptionDetails != null) {
            title = subscriptionDetails.getBundleTitle();
        } else {
            title = category_name;
        }
        if (title == null) {
            title = getString(R.string.subscriptions);
        }

        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_details;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the presenter is never created when the activity closes itself for missing extras
        if (presenter != null) {
            presenter.onViewStopped();
        }
    }
}
