/*
 * Base screen for picking how to pay a total: the launching Intent supplies the amount and
 * currency, a presenter loads the saved cards, and each row or radio tap routes through setItem so
 * that at most one of the six radios is checked. When the cards arrive, a default card is chosen,
 * stored in S.prefs and shown in the saved-card row, and subclasses then adjust the rows through
 * checkType and setPaymentMethod. The confirm button reads the checked radio and calls one of the
 * abstract pay methods, or shows a warning when none is checked. Google Pay runs through a
 * PaymentsClient, and its result comes back through onActivityResult, where the token is pulled
 * out and handed to payWithGooglePayToken.
 */
package mobi.ixtevan.raylibrary.features.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.color.MaterialColors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.PaymentsUtil;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply checkType, setPaymentMethod and the four pay methods; the layout is
 * always activity_payment_method.
 */
public abstract class PaymentMethodActivity extends RayBaseActivity implements PaymentMethodContract.View {

    protected PaymentMethodContract.Presenter presenter;
    /**
     * Intent extra keys read in preGUI; the total falls back to 0 when the extra is absent.
     */
    public static String ARG_TOTAL = "total";
    public static String ARG_CURRENCY = "currency";
    /**
     * Request code for the CreditCardActivity card picker, matched in onActivityResult.
     */
    public static final int CARD_CARD_RESPONSE = 117;

    /**
     * Payment method codes passed to setItem; they are String constants so that setItem can switch
     * on them.
     */
    public static final String IN_APP_CREDIT_CARD = "3";
    public static final String CASH = "1";
    public static final String CREDIT_CARD = "2";
    public static final String IN_APP_WALLET = "4";
    public static final String IN_APP_NEW_CREDIT_CARD = "5";
    public static final String GOOGLE_PAY = "6";
    public String entityType;
    public String entityId;
    public double total;
    public String currency;
    public String orderType;
    public ConstraintLayout googlePayLayout;
    public ConstraintLayout creditCardLayout;
    public ConstraintLayout walletLayout;
    public ConstraintLayout newCreditCardLayout;
    public ConstraintLayout payWithVisaLayout;
    public View walletSeparator;
    public View visaSeparatorView;
    public View cashSeparator;
    public TextView inAppSeparatorTextView;
    private FFTextView cardNumberTextView;
    public FFTextView onSpotTextView;
    private FFTextView changeTextView;
    private CustomImageView typeOfDefaultCreditCardImageView;
    /**
     * Set only when checkToShowCreditCard gets a non-null card; confirm passes it to
     * payViaOldCreditCard.
     */
    private CreditCard chosenCreditCard;
    /**
     * Copy of the last loaded card list, sent to the card picker as the "CREDIT_CARDS" extra; it
     * is null until onCardsLoaded has run.
     */
    private ArrayList<CreditCard> creditCards;
    public RadioButton cashRadioButton;
    public RadioButton creditCardRadioButton;
    public RadioButton visaRadioButton;
    public RadioButton walletRadioButton;
    public RadioButton newCardRadioButton;
    public RadioButton googlePayRadioButton;
    public ConstraintLayout cashLayout;
    public FFButton confirmButton;
    /**
     * Request code that AutoResolveHelper attaches to the Google Pay sheet result.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * Assigned only in possiblyShowGooglePayButton, so that method must run before
     * payWithGooglePay uses the client.
     */
    private PaymentsClient paymentsClient;


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The presenter is created here, before GUI, because postGUI calls it straight away.
        presenter = new PaymentMethodPresenter(this);
        currency = getIntent().getStringExtra(ARG_CURRENCY);
        // Currency may be null if the extra is missing; both values feed the Google Pay request.
        total = getIntent().getDoubleExtra(ARG_TOTAL, 0);
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        inAppSeparatorTextView = findViewById(R.id.inApp_seperator_textView);
        cashLayout = findViewById(R.id.layout_cash);
        googlePayLayout = findViewById(R.id.layout_pay_with_google_pay);
        walletLayout = findViewById(R.id.layout_wallet);
        changeTextView = findViewById(R.id.textView_change);
        creditCardLayout = findViewById(R.id.layout_credit_card);
        payWithVisaLayout = findViewById(R.id.layout_pay_with_visa);
        newCreditCardLayout = findViewById(R.id.layout_new_credit_card);
        walletSeparator = findViewById(R.id.view_wallet_separator);
        cardNumberTextView = findViewById(R.id.textView_card_number);
        visaSeparatorView = findViewById(R.id.view_visa_separator);
        cashSeparator = findViewById(R.id.cash_separator);

        onSpotTextView = findViewById(R.id.textView_on_spot);
        cashRadioButton = findViewById(R.id.radio_button_cash);
        googlePayRadioButton = findViewById(R.id.radio_button_googlepay);
        visaRadioButton = findViewById(R.id.radio_button_visa);
        walletRadioButton = findViewById(R.id.radio_button_wallet);
        creditCardRadioButton = findViewById(R.id.radio_button_credit_card);
        newCardRadioButton = findViewById(R.id.radio_button_new_card);
        confirmButton = findViewById(R.id.btn_confirm);

        typeOfDefaultCreditCardImageView = findViewById(R.id.imageView_pay_with_visa);

        // Starting state: the wallet, saved-card and Google Pay rows and the new-card radio are
        // hidden; subclasses and possiblyShowGooglePayButton show them later.
        cashRadioButton.setVisibility(View.VISIBLE);
        visaRadioButton.setVisibility(View.VISIBLE);
        walletRadioButton.setVisibility(View.VISIBLE);
        creditCardRadioButton.setVisibility(View.VISIBLE);
        newCardRadioButton.setVisibility(View.GONE);
        walletLayout.setVisibility(View.GONE);
        walletSeparator.setVisibility(View.GONE);
        payWithVisaLayout.setVisibility(View.GONE);
        visaSeparatorView.setVisibility(View.GONE);
        googlePayLayout.setVisibility(View.GONE);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Asks for the saved cards without forcing the newest one; the result comes back through
        // onCardsLoaded.
        presenter.getCardsV2(false);
        setPaymentMethod();
        setItemsListener();

    }


    @Override
    public void onCardsLoaded(List<? extends CreditCard> creditCardsList, boolean showNewestCard) {
        // Picks the default card: with showNewestCard the last card wins, for example index 2 of
        // three cards. Otherwise the stored default is kept if the list still contains it (by
        // CreditCard.equals), or else the first card is used. An empty list stores null, which
        // disables the saved-card row.
        creditCards = new ArrayList<>(creditCardsList);
        int cardSize = creditCards.size();
        if (cardSize != 0) {
            if (showNewestCard)
                S.prefs.setDefaultCreditCard(creditCards.get(cardSize - 1));
            else {
                CreditCard defaultCard = S.prefs.getDefaultCreditCard();
                if (defaultCard != null && creditCards.contains(defaultCard))
                    S.prefs.setDefaultCreditCard(defaultCard);
                else
                    S.prefs.setDefaultCreditCard(creditCards.get(0));
            }

        } else
            S.prefs.setDefaultCreditCard(null);
        // Shows whatever card is now stored as the default, then lets the subclass update its
        // rows.
        checkToShowCreditCard(S.prefs.getDefaultCreditCard());
        checkType();
    }

    /**
     * Called after every card load, once the saved-card row is up to date.
     */
    public abstract void checkType();

    /**
     * Creates the payments client and asks whether Google Pay is ready; the row is shown only when
     * the task result is true. If the request JSON is null, the method returns early but the
     * client has still been created.
     */
    public void possiblyShowGooglePayButton() {
        paymentsClient = PaymentsUtil.createPaymentsClient(this);
        final JSONObject isReadyToPayJson = PaymentsUtil.isReadyToPayRequest();
        if (isReadyToPayJson == null) {
            return;
        }
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                task1 -> {
                    try {
                        boolean result =
                                task1.getResult();
                        googlePayLayout.setVisibility(result ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Always shows the confirm button, the on-spot text and the in-app separator. A non-null card
     * enables the saved-card row and the "change" link and fills in the number and brand icon. A
     * null card disables them and removes the row's click listener.
     */
    private void checkToShowCreditCard(CreditCard creditCard) {

        confirmButton.setVisibility(View.VISIBLE);
        onSpotTextView.setVisibility(View.VISIBLE);
        inAppSeparatorTextView.setVisibility(View.VISIBLE);
        if (creditCard != null) {
            chosenCreditCard = creditCard;
            cardNumberTextView.setText(creditCard.getNumber());
            payWithVisaLayout.setEnabled(true);
            changeTextView.setEnabled(true);
            changeTextView.setVisibility(View.VISIBLE);
            visaRadioButton.setEnabled(true);
            payWithVisaLayout.setBackgroundColor(MaterialColors.getColor(payWithVisaLayout, R.attr.colorSurface));
            // Registered again here because the null branch clears the listener.
            payWithVisaLayout.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));
            typeOfDefaultCreditCardImageView.setImageDrawable(getCreditCardDrawable(creditCard.getBrand()));
        } else {
            payWithVisaLayout.setEnabled(false);
            changeTextView.setEnabled(false);
            changeTextView.setVisibility(View.GONE);
            visaRadioButton.setEnabled(false);
            payWithVisaLayout.setOnClickListener(null);
            payWithVisaLayout.setBackgroundColor(MaterialColors.getColor(payWithVisaLayout, R.attr.colorSurface));
        }
    }

    private Drawable getCreditCardDrawable(String brand) {
        Drawable icon = null;
        if (brand != null) {
            // Uses Locale.ROOT so that matching of "VISA" or "MasterCard" does not depend on the
            // device locale; a null or unknown brand returns null.
            switch (brand.toLowerCase(java.util.Locale.ROOT)) {
                case "visa":
                    icon = ContextCompat.getDrawable(mContext, R.drawable.visa_card);
                    break;
                case "mastercard":
                    icon = ContextCompat.getDrawable(mContext, R.drawable.mastercard);
                    break;
            }
        }
        return icon;
    }


    /**
     * Maps each row and its radio to the same code, so tapping either one selects the same method.
     */
    public void setItemsListener() {
        cashLayout.setOnClickListener(view -> setItem(CASH));
        googlePayLayout.setOnClickListener(view -> setItem(GOOGLE_PAY));
        cashRadioButton.setOnClickListener(view -> setItem(CASH));
        creditCardLayout.setOnClickListener(view -> setItem(CREDIT_CARD));
        creditCardRadioButton.setOnClickListener(view -> setItem(CREDIT_CARD));
        walletLayout.setOnClickListener(view -> setItem(IN_APP_WALLET));
        walletRadioButton.setOnClickListener(view -> setItem(IN_APP_WALLET));
        payWithVisaLayout.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));
        visaRadioButton.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));
        googlePayRadioButton.setOnClickListener(view -> setItem(GOOGLE_PAY));

        // The new-card row selects the method and starts payment at once, while its radio only
        // selects it.
        newCreditCardLayout.setOnClickListener(view -> {
            setItem(IN_APP_NEW_CREDIT_CARD);
            payViaNewCard();
        });
        newCardRadioButton.setOnClickListener(view -> setItem(IN_APP_NEW_CREDIT_CARD));
        // Opens the card picker; the chosen card comes back under CARD_CARD_RESPONSE.
        changeTextView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CreditCardActivity.class);
            intent.putExtra("CREDIT_CARDS", creditCards);
            startActivityForResult(intent, CARD_CARD_RESPONSE);
        });
        confirmButton.setOnClickListener(view -> {
            // Cash and pay-by-card-on-delivery share one call with an empty CSC.
            if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked()) {
                payCashOrDeliverCreditCard("");
            } else {
                if (newCardRadioButton.isChecked()) {
                    payViaNewCard();
                } else if (visaRadioButton.isChecked()) {
                    payViaOldCreditCard(chosenCreditCard);
                } else if (googlePayRadioButton.isChecked()) {
                    payWithGooglePay();
                } else {
                    // Reached when none of the four checked radios tested above is set.
                    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
                    dialog.setTitle(getString(R.string.warning));
                    dialog.setMessage(getString(R.string.select_a_payment_method));
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok), (dialog1, which) -> dialog1.dismiss());
                    dialog.show();
                }
            }
        });
    }

    public abstract void payViaNewCard();

    /**
     * Called from confirm with "" for cash and card-on-delivery.
     */
    public abstract void payCashOrDeliverCreditCard(String csc);

    public abstract void payViaOldCreditCard(CreditCard card);

    public abstract void payWithGooglePayToken(String token);

    @Override
    public void showCSCDialog(CreditCard card) {
        final EditText EditTextCsc = new EditText(mContext);
        EditTextCsc.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialog.Builder cscDialog = new AlertDialog.Builder(this);
        cscDialog.setMessage(R.string.payment__csc_input_message);
        cscDialog.setCancelable(false);
        cscDialog.setView(EditTextCsc);
        cscDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
            S.hideKeyboardNew(mContext, EditTextCsc);
            showLoader();
            presenter.payCreditCardTest(card, EditTextCsc.getText().toString());
        });
        cscDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
            S.hideKeyboardNew(mContext, EditTextCsc);
            dialog.dismiss();
        });
        cscDialog.show();
        // Focus and the soft keyboard are requested 300 ms after show() has been called, on this
        // thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            EditTextCsc.requestFocus();
            S.showSoftKeyboard(mContext, EditTextCsc);
        }, 300);
    }

    /**
     * Makes the Google Pay row unclickable until onActivityResult handles code 991. The total goes
     * in through String.valueOf, so 12.5 becomes "12.5" and 10 becomes "10.0". A null request JSON
     * shows a toast and returns without starting the sheet.
     */
    public void payWithGooglePay() {
        googlePayLayout.setClickable(false);
        JSONObject paymentDataRequestJson =
                PaymentsUtil.getPaymentDataRequest(String.valueOf(total), currency);
        if (paymentDataRequestJson == null) {
            Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            Log.e("RequestPayment", "Can't fetch payment data request");
            return;
        }
        PaymentDataRequest request =
                PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        // Opens the Google Pay sheet; the outcome arrives in onActivityResult with
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    public void setItem(String checked) {
        // Clearing all six radios first is what keeps at most one checked; an unknown code leaves
        // every radio unchecked.
        resetRadioButton();
        switch (checked) {
            case CASH:
                cashRadioButton.setChecked(true);
                break;
            case CREDIT_CARD:
                creditCardRadioButton.setChecked(true);
                break;
            case IN_APP_WALLET:
                walletRadioButton.setChecked(true);
                break;
            case IN_APP_CREDIT_CARD:
                visaRadioButton.setChecked(true);
                break;
            case GOOGLE_PAY:
                googlePayRadioButton.setChecked(true);
                break;
            case IN_APP_NEW_CREDIT_CARD:
                newCardRadioButton.setChecked(true);
                break;
            default:
                break;
        }

    }

    private void resetRadioButton() {
        cashRadioButton.setChecked(false);
        creditCardRadioButton.setChecked(false);
        visaRadioButton.setChecked(false);
        walletRadioButton.setChecked(false);
        newCardRadioButton.setChecked(false);
        googlePayRadioButton.setChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card picker returns its card as the "CREDIT_CARD" extra; the card is selected and
        // shown but not written to S.prefs here.
        if (requestCode == CARD_CARD_RESPONSE && data != null) {
            Serializable selectedCard = data.getSerializableExtra("CREDIT_CARD");
            if (selectedCard != null) {
                // The cast throws ClassCastException if the extra is some other Serializable.
                CreditCard creditCard = (CreditCard) selectedCard;
                setItem(IN_APP_CREDIT_CARD);
                checkToShowCreditCard(creditCard);
            }
        } else if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Clickability is restored for every Google Pay result, including a cancel or an
            // error; only RESULT_OK goes on to parse the data.
            googlePayLayout.setClickable(true);
            if (resultCode == Activity.RESULT_OK) {
                PaymentData paymentData = PaymentData.getFromIntent(data);
                if (paymentData != null)
                    handlePaymentSuccess(paymentData);
            }
        }
    }

    public abstract void setPaymentMethod();

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.payment_method), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_payment_method;
    }

    public CreditCard getChosenCreditCard() {
        return chosenCreditCard;
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON. A missing key
     * throws JSONException and an empty token shows a toast; either way payWithGooglePayToken is
     * not called.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        final String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {
            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");
            final String token =
                    paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token");
            if (!TextUtils.isEmpty(token)) {
                payWithGooglePayToken(token);
            } else {
                Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Passes the callback, order id and token unchanged to the presenter.
     */
    public void callAuthenticateWith3DS(SubscriptionPaymentMethodActivity.ThreeDSCallback callback, String orderId, String token) {
        presenter.callAuthenticateWith3DS(callback, orderId, token);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
