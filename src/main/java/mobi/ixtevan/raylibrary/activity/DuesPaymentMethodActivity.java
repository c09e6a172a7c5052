/*
 * Pays a single due by reusing the shared payment-method screen. preGUI turns the extras set by
 * DuesDetailsActivity into the base class's total, currency and entity id, and tags both the order
 * type and the entity type as "due". Choosing a stored card calls payDues. On success, payDues
 * opens DuePaymentSuccess with the amount and currency and finishes this screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.text.NumberFormat;
import java.util.Objects;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class DuesPaymentMethodActivity extends PaymentMethodActivity {
  private static final String DUES = "due";


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        try {
            // The amount string is parsed with the current locale, so under an English locale
            // "1,250.5" gives 1250.5. A missing extra or unparseable text throws, and the catch
            // falls back to 0.
            this.total = Objects.requireNonNull(NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).parse(Objects.requireNonNull(getIntent().getStringExtra("AMOUNT_DUE")))).doubleValue();
        } catch (Exception e) {
            this.total = 0;
        }
        this.currency = getIntent().getStringExtra("CURRENCY");
        this.entityId = getIntent().getStringExtra("DUE_ID");
        this.orderType = DUES;
        this.entityType = DUES;

    }

    @Override
    public void checkType() {
        onSpotTextView.setVisibility(View.GONE);
        payWithVisaLayout.setVisibility(View.VISIBLE);
        visaSeparatorView.setVisibility(View.VISIBLE);
        newCreditCardLayout.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.pay);
    }

    @Override
    public void setPaymentMethod() {
        String paymentMethod;
        // Runs only when one of the five radio buttons is already checked; otherwise nothing is
        // selected.
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked() || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            paymentMethod = S.prefs.getDuesPaymentMethod();
            // A value of "5" is replaced by "3" before selection, and any other value is passed
            // through unchanged.
            if (paymentMethod.equals("5")) {
                setItem("3");
            } else {
                setItem(paymentMethod);
            }
        }
    }

    @Override
    public void setItem(String paymentMethod) {
        // The method is saved through getDuesPaymentMethod's counterpart first, then the base
        // class applies the selection.
        S.prefs.setDuesPaymentMethod(paymentMethod);
        super.setItem(paymentMethod);
    }
      @Override
      public void payViaNewCard() {
        // When NewCardActivity calls back, the presenter reloads the cards with true, so the new
        // card can then be chosen as a stored card.
        NewCardActivity.launch(this, () -> presenter.getCardsV2(true));
      }

    @Override
    public void payWithGooglePayToken(String paymentToken) {

    }

    @Override
    public void payViaOldCreditCard(CreditCard card) {
        payDues(card.getId());
    }
      @Override
    public void payCashOrDeliverCreditCard(String paymentMethod) {
    }

    /**
     * Sends the due id, the parsed total, the currency, the card id and an empty trailing string.
     * On success the amount is passed on as String.valueOf(total), so 1250.5 becomes "1250.5".
     * Failures are left to the base PetitionListener.
     */
    private void payDues(String creditCardId) {
        Petition
                .payDues(
                        mContext,
                        DomainManager.getActiveDomainId(),
                        entityId,
                        total,
                        currency,
                        creditCardId,
                        ""
                )
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isCache) {
                        Intent dueSuccessIntent = new Intent(DuesPaymentMethodActivity.this.mContext, DuePaymentSuccess.class);
                        dueSuccessIntent.putExtra("AMOUNT", String.valueOf(total));
                        dueSuccessIntent.putExtra("CURRENCY", currency);
                        DuesPaymentMethodActivity.this.startActivity(dueSuccessIntent);
                        DuesPaymentMethodActivity.this.finish();
                    }
                }).run();
    }

}
