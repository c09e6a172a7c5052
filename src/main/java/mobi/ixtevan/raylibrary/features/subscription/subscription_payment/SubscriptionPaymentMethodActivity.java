/*
 * Lets the user choose how to pay for a subscription. It reuses the parent payment screen and
 * limits the options to the method codes passed in the intent. preGUI reads the bundle, model,
 * user and change-payment extras, and checkType then shows or hides the cash and card sections. In
 * change-payment mode the confirm button returns the chosen type as an activity result without
 * paying. Otherwise payViaOldCreditCard, payWithGooglePayToken and payCashOrDeliverCreditCard all
 * go through subscribe, which sends the individual, slot or shared request according to the model
 * type. CSC and 3DS errors resend the same request with the extra values, and a success opens the
 * next screen and finishes.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.NewCardActivity;
import mobi.ixtevan.raylibrary.data.api.errors.Api3DSErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeIndividualApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSharedApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSlotApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;

@SuppressWarnings("deprecation")
public class SubscriptionPaymentMethodActivity extends PaymentMethodActivity {

  /**
   * Holds every subscribe request, including each retry, so that onDestroy can dispose of them and
   * no result arrives after the screen is gone.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  public static String ARG_CHANGE_PAYMENT = "change_payment";
  public static String ARG_CURRENT_PAYMENT_METHOD = "current_payment_method";
  public static String ARG_PAYMENT_METHODS = "payment_methods";

  /**
   * These codes serve three purposes: they are compared with the allowed-method list, sent as the
   * subscription payment type, and returned as the change-payment result.
   */
  private final int SUBSCRIPTION_PAYMENT_METHOD_CASH = 0;
  private final int SUBSCRIPTION_PAYMENT_METHOD_CARD = 1;
  private final int SUBSCRIPTION_PAYMENT_METHOD_GOOGLE_PAY = 3;

  /**
   * When true, setItemsListener replaces the confirm button's action with one that returns the
   * choice as a result.
   */
  private boolean changePayment = false;
  /**
   * Falls back to 0 (cash) when the extra is absent, so the cash item is then preselected.
   */
  private int previousPaymentMethod;

  public static String ARG_USER_LIST = "users";
  public static String ARG_FOCAL_GROUP_ID = "focal_group_id";
  public static String ARG_BUNDLE_ID = "bundle_id";
  public static String ARG_MODEL_NAME = "model_name";
  public static String ARG_MODEL_TYPE = "model_type";
  public static String ARG_AUTO_RENEWABLE = "auto_renewable";
  public static String ARG_SUBSCRIPTION_DETAILS = "subscription_details";

  private String bundleId;
  private String modelName;
  private String focalGroupId;
  private int modelType;
  private boolean isAutoRenewable;
  private ArrayList<SubscriptionUser> userArrayList;
  private ArrayList<Integer> paymentMethods;
  /**
   * Receives the CSC typed into the dialog that handleError shows, so the failed request can be
   * sent again with it.
   */
  interface CscCallback {
    void onCscEntered(String csc);
  }



  @Override
  public void preGUI(Bundle bundle) {
    super.preGUI(bundle);

    // All bundle and user extras are read only when a bundle id is present. Without one they keep
    // their field defaults, so isAutoRenewable is false, not the true default used here.
    if (getIntent().hasExtra(ARG_BUNDLE_ID)) {
      bundleId = getIntent().getStringExtra(ARG_BUNDLE_ID);
      modelName = getIntent().getStringExtra(ARG_MODEL_NAME);
      modelType = getIntent().getIntExtra(ARG_MODEL_TYPE, 0);
      isAutoRenewable = getIntent().getBooleanExtra(ARG_AUTO_RENEWABLE, true);
      userArrayList = (ArrayList<SubscriptionUser>) getIntent().getSerializableExtra(ARG_USER_LIST);
      focalGroupId = getIntent().getStringExtra(ARG_FOCAL_GROUP_ID);
    }

    // checkType calls contains on this list, so callers must always pass it.
    paymentMethods = getIntent().getIntegerArrayListExtra(ARG_PAYMENT_METHODS);
    if (getIntent().hasExtra(ARG_CHANGE_PAYMENT)) {
      changePayment = getIntent().getBooleanExtra(ARG_CHANGE_PAYMENT, false);
      previousPaymentMethod = getIntent().getIntExtra(ARG_CURRENT_PAYMENT_METHOD, 0);
    }
  }

  @Override
  public void checkType() {
    // The cash section appears only when code 0 is in the allowed list.
    if (paymentMethods.contains(SUBSCRIPTION_PAYMENT_METHOD_CASH)) {
      onSpotTextView.setVisibility(View.VISIBLE);
      cashSeparator.setVisibility(View.VISIBLE);
      cashLayout.setVisibility(View.VISIBLE);
    } else {
      onSpotTextView.setVisibility(View.GONE);
      cashSeparator.setVisibility(View.GONE);
      cashLayout.setVisibility(View.GONE);
    }

    if (paymentMethods.contains(SUBSCRIPTION_PAYMENT_METHOD_CARD)) {

      // The Google Pay button is offered only inside the card branch, and only when the active
      // domain supports it.
      if (DomainManager.getActiveDomain().hasGooglePay()) {
        possiblyShowGooglePayButton();
      }

      inAppSeparatorTextView.setVisibility(View.VISIBLE);
      payWithVisaLayout.setVisibility(View.VISIBLE);
      visaSeparatorView.setVisibility(View.VISIBLE);
      newCreditCardLayout.setVisibility(View.VISIBLE);

      setNewCreditCardLayout();
      // This must run after the rows are made visible above, because it hides the saved-card row
      // and its separator again when no default card is stored.
      checkOldCreditCardButton();

    } else {
      inAppSeparatorTextView.setVisibility(View.GONE);
      payWithVisaLayout.setVisibility(View.GONE);
      visaSeparatorView.setVisibility(View.GONE);
      newCreditCardLayout.setVisibility(View.GONE);
    }

    // The parent's credit card and wallet sections are hidden whatever methods are allowed.
    creditCardLayout.setVisibility(View.GONE);
    walletLayout.setVisibility(View.GONE);
    walletSeparator.setVisibility(View.GONE);
  }

  @Override
  public void postGUI(Bundle bundle) {
    super.postGUI(bundle);
  }

  @Override
  public void setItemsListener() {
    super.setItemsListener();

    if (changePayment) {
      selectPreviousPaymentTypeByDefault();
      confirmButton.setText(getString(R.string.confirm));
      confirmButton.setOnClickListener(view -> {
        // A value of -1 means neither the cash radio nor the saved-card radio is checked, so a
        // toast is shown and the screen stays open.
        int type = getPaymentType();
        if (type == -1) {
          Toast.makeText(mContext, R.string.payment_method_missing_message, Toast.LENGTH_LONG).show();
        } else {
          Intent i = new Intent();
          i.putExtra("result", RESULT_OK);
          // Only a card result carries a card id, taken from getChosenCreditCard. Google Pay can
          // never be returned here because getPaymentType yields only 0, 1 or -1.
          if (type == SUBSCRIPTION_PAYMENT_METHOD_CARD) {
            i.putExtra(SubmittedSubscriptionActivity.ARG_CREDIT_CARD_ID, getChosenCreditCard().getId());
          }
          i.putExtra(SubmittedSubscriptionActivity.ARG_PAYMENT_TYPE, type);
          setResult(RESULT_OK, i);
          finish();
        }
      });

    }
  }

  @Override
  public void setPaymentMethod() {

  }

  /**
   * A previous cash method preselects item "1"; any other code, including card, preselects item
   * "3".
   */
  private void selectPreviousPaymentTypeByDefault() {
    if (previousPaymentMethod == SUBSCRIPTION_PAYMENT_METHOD_CASH) {
      setItem("1");
    } else {
      setItem("3");
    }
  }

  /**
   * If both radios were checked, cash would win because it is tested first.
   */
  private int getPaymentType() {
    if (cashRadioButton.isChecked()) {
      return SUBSCRIPTION_PAYMENT_METHOD_CASH;
    } else if (visaRadioButton.isChecked()) {
      return SUBSCRIPTION_PAYMENT_METHOD_CARD;
    } else {
      return -1;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.dispose();
  }

  /**
   * This does not subscribe. It opens card entry and, when that calls back, refreshes the card
   * list with getCardsV2(true).
   */
  @Override
  public void payViaNewCard() {
    // Add a new card
    NewCardActivity.launch(this, () -> {
      presenter.getCardsV2(true);
    });
  }

  @Override
  public void payViaOldCreditCard(CreditCard chosenCreditCard) {
    subscribe(chosenCreditCard, null);
  }

  @Override
  public void payWithGooglePayToken(String token) {
    subscribe(null, token);
  }

  /**
   * The payment type is chosen by precedence: a non-empty Google Pay token gives 3 even if a card
   * is passed; otherwise a null card gives cash 0; otherwise it is card 1 with the card's id. For
   * example, subscribe(null, null) is a cash request with a null card id.
   */
  private void subscribe(CreditCard creditCard, final String googlePayToken) {

    String creditCardId = null;
    int subscriptionPaymentType;
    if (!TextUtils.isEmpty(googlePayToken)) {
      subscriptionPaymentType = SUBSCRIPTION_PAYMENT_METHOD_GOOGLE_PAY;
    } else{
      if (creditCard == null) {
        subscriptionPaymentType = SUBSCRIPTION_PAYMENT_METHOD_CASH;
      } else {
        creditCardId = creditCard.getId();
        subscriptionPaymentType = SUBSCRIPTION_PAYMENT_METHOD_CARD;
      }
    }

    // The loader is hidden by the response or error handlers of the request that follows.
    showLoader();
    // The user id comes from the stored profile and is sent with every request, including retries.
    int userId = S.prefs.getUserProfile().getId();

    // Individual models need no user list; slot and shared models run checkData first.
    switch (SubscriptionModel.ModelType.fromInt(modelType)) {

      case INDIVIDUAL:
        callIndividualApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, null, null, null);
        break;
      case SLOT_BASED:
        // checkData finishes the activity when the data is missing, and then nothing is sent.
        if (checkData())
          callSlotApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, null, null, null);
        break;
      case SHARED:
        if (checkData())
          callSharedApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, null, null, null);
        break;
      default:
        break;
    }

  }

  /**
   * The order id is not used; this always subscribes as cash.
   */
  @Override
  public void payCashOrDeliverCreditCard(String upaOrderId) {
    subscribe(null, null);
  }

  /**
   * The request runs on the io scheduler and its result is handled on the main thread. After a CSC
   * error it resends with the entered CSC and clears the order and 3DS ids. After a 3DS error it
   * resends keeping the CSC already sent and adds the order and 3DS ids.
   */
  private void callIndividualApi(final String creditCardId, final String googlePayToken, final int subscriptionPaymentType, final int userId, final String paymentCsc, final String enteredOrderId, final String enteredThreedsId) {
    compositeDisposable.add(new PostSubscribeIndividualApiAccess()
        .subscribeIndividual(bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, subscriptionPaymentType, paymentCsc, enteredOrderId, enteredThreedsId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          hideLoader();
          handleSuccessPayment((PostSubscribeApiResponse) response);
        }, throwable -> {
          handleError(throwable, csc -> {
            showLoader();
            callIndividualApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, csc, null, null);
          }, (orderId, threedsId) -> {
            showLoader();
            // The callback's first value is sent as the order id and its second as the 3DS id,
            // while the original Google Pay token is kept.
            callIndividualApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, paymentCsc, orderId, threedsId);
          });
        })
    );
  }

  /**
   * Uses the same retry pattern as callIndividualApi but also sends the focal group id and the
   * user ids. getUserIds is called again on every attempt.
   */
  private void callSharedApi(final String creditCardId, final String googlePayToken, final int subscriptionPaymentType, final int userId, final String paymentCsc, final String enteredOrderId, final String enteredThreedsId) {
    compositeDisposable.add(new PostSubscribeSharedApiAccess()
        .subscribeShared(bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, subscriptionPaymentType, focalGroupId, getUserIds(), paymentCsc, enteredOrderId, enteredThreedsId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          hideLoader();
          handleSuccessPayment((PostSubscribeApiResponse) response);
        }, throwable -> {
          handleError(throwable, csc -> {
            showLoader();
            callSharedApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, csc, null, null);
          }, (orderId, threedsId) -> {
            showLoader();
            callSharedApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, paymentCsc, orderId, threedsId);
          });
        })
    );
  }

  /**
   * Same as callSharedApi but uses the slot request.
   */
  private void callSlotApi(final String creditCardId, final String googlePayToken, final int subscriptionPaymentType, final int userId, final String paymentCsc, final String enteredOrderId, final String enteredThreedsId) {
    compositeDisposable.add(new PostSubscribeSlotApiAccess()
        .subscribeSlot(bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, subscriptionPaymentType, focalGroupId, getUserIds(), paymentCsc, enteredOrderId, enteredThreedsId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          hideLoader();
          handleSuccessPayment((PostSubscribeApiResponse) response);
        }, throwable -> {
          handleError(throwable, csc -> {
            showLoader();
            callSlotApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, csc, null, null);
          }, (orderId, threedsId) -> {
            showLoader();
            callSlotApi(creditCardId, googlePayToken, subscriptionPaymentType, userId, paymentCsc, orderId, threedsId);
          });
        })
    );
  }

  /**
   * The saved-card row depends only on whether a default card is stored.
   */
  private void checkOldCreditCardButton() {
    if (S.prefs.getDefaultCreditCard() == null) {
      payWithVisaLayout.setVisibility(View.GONE);
      visaSeparatorView.setVisibility(View.GONE);
    } else {
      payWithVisaLayout.setVisibility(View.VISIBLE);
      visaSeparatorView.setVisibility(View.VISIBLE);
    }
  }

  private void setNewCreditCardLayout() {
    newCardRadioButton.setVisibility(View.GONE);
    newCreditCardLayout.setOnClickListener(view -> {
      payViaNewCard();
    });
  }

  /**
   * A null response or null details shows a generic toast and keeps the screen open. POSTED opens
   * the success screen, NONE shows a toast, and any other state opens the submitted screen with
   * the subscription id. Both opening cases finish with RESULT_OK.
   */
  private void handleSuccessPayment(PostSubscribeApiResponse subscribeApiResponse) {
    if (subscribeApiResponse == null || subscribeApiResponse.getSubscriptionDetails() == null) {
      showGenericErrorToast();
      return;
    }

    SubscriptionDetails subscriptionDetails = subscribeApiResponse.getSubscriptionDetails();

    SubscriptionDetails.SubscriptionState subscribeState = subscriptionDetails.getSubscriptionState();
    if (subscribeState.equals(SubscriptionDetails.SubscriptionState.POSTED)) {

        openPaymentSuccess(subscribeApiResponse.getSubscriptionDetails());
        finishWithSuccess();

    } else if (subscribeState.equals(SubscriptionDetails.SubscriptionState.NONE)) {
      // Generic error
      showGenericErrorToast();
    }else {
      // Subscription is not posted, open the submitted subscription screen
      Intent submittedIntent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
      String subscriptionId = subscriptionDetails.getId();
      submittedIntent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionId);
      startActivity (submittedIntent);
      finishWithSuccess();
    }
  }

  /**
   * The loader is hidden first so that any dialog or error appears without it. Every error from
   * the subscribe calls is expected to be an ApiErrorResponse.
   */
  private void handleError(Throwable throwable, CscCallback cscCallback, final ThreeDSCallback threeDSCallback) {
    hideLoader();

    final ApiErrorResponse apiErrorResponse = ((ApiErrorResponse) throwable);

    if (apiErrorResponse.getType() == ApiErrorType.CSC_REQUIRED) {
      final EditText cscEditText = new EditText(mContext);
      // Uses numeric password input so the entered CSC digits are masked.
      cscEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

      AlertDialog.Builder adb=new AlertDialog.Builder(SubscriptionPaymentMethodActivity.this);
      adb.setMessage(R.string.payment__csc_input_message);
      // The dialog cannot be cancelled, so only OK, which retries, or Cancel, which drops the
      // retry, closes it.
      adb.setCancelable(false);
      adb.setView(cscEditText);
      adb.setPositiveButton(R.string.ok, (dialog, which) -> {
        S.hideKeyboardNew(mContext, cscEditText);
        cscCallback.onCscEntered(cscEditText.getText().toString());
      });
      adb.setNegativeButton(R.string.cancel, (dialog, which) -> {
        S.hideKeyboardNew(mContext, cscEditText);
        dialog.dismiss();
      });
      adb.show();

      // Focus and the soft keyboard are requested 300 ms after the dialog is shown rather than at
      // once.
      new Handler().postDelayed(()-> {
        cscEditText.requestFocus();
        S.showSoftKeyboard(mContext, cscEditText);
      }, 300L);

    } else if (apiErrorResponse.getType() == ApiErrorType.ThreeDS_REQUIRED){
      // The order id and Google Pay token from the error go to callAuthenticateWith3DS together
      // with the callback that resends the request.
      Api3DSErrorResponse api3DSErrorResponse = (Api3DSErrorResponse) apiErrorResponse;

      callAuthenticateWith3DS(threeDSCallback, api3DSErrorResponse.getOrderId(), api3DSErrorResponse.getGooglePayToken());

    } else {
      // Any other error is handled according to its type
      handleApiErrorResponseByType(throwable);
    }
  }

  private void openPaymentSuccess(SubscriptionDetails subscriptionDetails){
    Intent subscriptionSuccessIntent = new Intent(getBaseContext(), SubscriptionPaymentSuccessActivity.class);
    // SubscriptionPaymentSuccessActivity reads the details back under this same key.
    subscriptionSuccessIntent.putExtra(ARG_SUBSCRIPTION_DETAILS, subscriptionDetails);
    startActivity(subscriptionSuccessIntent);
  }

  private void finishWithSuccess() {
    setResult(RESULT_OK);
    finish();
  }

  private void finishWithFailure() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Fails if userArrayList is null; shared and slot calls build this list only when checkData has
   * found it.
   */
  private ArrayList<String> getUserIds(){
    // The ids keep the order of userArrayList.
    ArrayList<String> userIdArrayList = new ArrayList<>();
    for(int pos = 0; pos < userArrayList.size(); pos++){
      userIdArrayList.add(userArrayList.get(pos).getUserId());
    }
    return userIdArrayList;
  }

  /**
   * Shared and slot subscriptions need a non-empty user list and a focal group id; without them
   * the activity finishes with RESULT_CANCELED and this returns false.
   */
  private boolean checkData(){
    if(userArrayList == null || userArrayList.isEmpty() || focalGroupId == null || focalGroupId.isEmpty()){
      finishWithFailure();
      return false;
    }
    return true;
  }

  /**
   * Given to callAuthenticateWith3DS; each call* method supplies one that resends its own request.
   */
  public interface ThreeDSCallback{
    void on3DSVerified(String orderId, String googlePayToken);
  }
}
