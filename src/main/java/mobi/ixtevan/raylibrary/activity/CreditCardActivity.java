/*
 * Shows the user's saved cards as a list, or an empty-state message when there are none, and keeps
 * the stored default card in line with that list. Cards are fetched through the presenter whenever
 * the local list is null, and arrive back through the view callback onCardsLoaded, which copies
 * them and rebuilds the adapter. Adding a card resets the list to null so the next check refetches
 * it. Deleting a card removes it locally, re-runs the default-card check and clears a stored
 * default payment method that matched the deleted card. sendCreditCard hands a chosen card back to
 * the caller as the RESULT_OK extra "CREDIT_CARD".
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CreditCardsAdapter;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel;
import mobi.ixtevan.raylibrary.features.payment.CreditCardPresenter;
import mobi.ixtevan.raylibrary.features.payment.CreditCardView;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class CreditCardActivity extends RayBaseActivity implements CreditCardView {

    public static final String ARG_CREDIT_CARDS = "CREDIT_CARDS";

    private RecyclerView creditCardRecyclerView;
    private FFTextView noCardsAvailableTextView;
    private FFTextView noCreditIcon;
    private FloatingActionButton fabAddCard;
    /**
     * Three states drive checkCreditCards: null means not loaded yet and triggers a fetch, empty
     * means loaded with no cards, and otherwise the cards are shown.
     */
    private List<CreditCard> creditCards;
    private CreditCardsAdapter creditCardsAdapter;
    /**
     * Passed to every adapter this screen builds; it is true when the launching intent has no
     * "isPayment" extra.
     */
    private boolean isPayment;

    private CreditCardPresenter presenter;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        presenter = new CreditCardPresenter(this);
        isPayment = getIntent().getBooleanExtra("isPayment", true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        noCardsAvailableTextView = findViewById(R.id.textView_no_cards_available);
        creditCardRecyclerView = findViewById(R.id.recyclerView_credit_card);
        noCreditIcon = findViewById(R.id.text_view_no_credit_icon);
        fabAddCard = findViewById(R.id.fab_add_card);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        checkCreditCards();

        // After a new card is added, the cached list is dropped and the list view hidden, so
        // checkCreditCards requests fresh cards instead of reusing the old list. onCardsLoaded
        // shows the list again.
        fabAddCard.setOnClickListener(view -> NewCardActivity.launch(this, () -> {
            creditCards = null;
            hideCreditCardsAdapter();
            checkCreditCards();
        }));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(this.getString(R.string.debit_credit_cards), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_credit_card;
    }

    /**
     * Picks the default card when a list is present. For example, with a stored default X and a
     * list [A, B] that does not contain X, A becomes the default. The contains check relies on
     * CreditCard equality.
     */
    public void checkCreditCards() {

        if (creditCards == null) {
            // Make request for card
            presenter.getCardsV2();
        } else if (creditCards.isEmpty()) {
            hideCreditCardsAdapter();
            S.prefs.setDefaultCreditCard(null);
        } else {

            showCreditCardsAdapter();

            CreditCard currentCard = S.prefs.getDefaultCreditCard();

            // Keep the default card if it is still in the list, otherwise use the first one
            if (null != currentCard && creditCards.contains(currentCard)) {
                S.prefs.setDefaultCreditCard(currentCard);
            } else {
                S.prefs.setDefaultCreditCard(creditCards.get(0));
            }
        }
    }

    private void showCreditCardsAdapter() {
        noCardsAvailableTextView.setVisibility(View.GONE);
        noCreditIcon.setVisibility(View.GONE);
        creditCardRecyclerView.setVisibility(View.VISIBLE);

        // A new adapter is created on each call over the current list, and it also receives the
        // presenter.
        creditCardsAdapter = new CreditCardsAdapter(mContext, creditCards, isPayment, presenter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        creditCardRecyclerView.setLayoutManager(mLayoutManager);
        creditCardRecyclerView.setAdapter(creditCardsAdapter);
    }

    private void hideCreditCardsAdapter() {
        creditCardRecyclerView.setVisibility(View.GONE);
        noCardsAvailableTextView.setVisibility(View.VISIBLE);
        noCreditIcon.setVisibility(View.VISIBLE);
    }

    public void sendCreditCard(CreditCard card) {
        // The launching Intent is reused as the result data, so the caller gets its own extras
        // back plus the card.
        Intent intent = getIntent();
        intent.putExtra("CREDIT_CARD", card);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCardDeleted(CreditCard creditCard, int position) {
        // The position must be the card's index in creditCards, because removal is by index. The
        // list is non-null here, so the following checkCreditCards does not refetch. If this was
        // the last card, the list is hidden and the default card is cleared.
        creditCards.remove(position);
        creditCardsAdapter.notifyDataSetChanged();
        FragmentContainerActivity.openFragment(mContext,
                SuccessFragment.newInstance(R.string.card_successfully_deleted));
        checkCreditCards();
        checkPaymentMethod(creditCard);
    }

    /**
     * Clears the stored default payment method only when it is a CARD whose brand and display info
     * equal the deleted card's brand and number. Objects.equals counts two nulls as equal.
     */
    private void checkPaymentMethod(CreditCard creditCard) {
        PaymentModel paymentModel = S.prefs.getDefaultPaymentMethod();

        if (paymentModel != null && paymentModel.getPaymentMethod() == PaymentMethod.CARD &&
                Objects.equals(paymentModel.getCardBrand(), creditCard.getBrand()) &&
                Objects.equals(paymentModel.getDisplayInfo(), creditCard.getNumber())) {
            S.prefs.setDefaultPaymentMethod(null);
        }
    }

    @Override
    public void onCardsLoaded(List<? extends CreditCard> creditCards) {

        // Copying into an ArrayList gives onCardDeleted a list it can remove from, whatever list
        // type the caller passed.
        this.creditCards = new ArrayList<>(creditCards);

        if (this.creditCards.isEmpty()) {
            hideCreditCardsAdapter();
            S.prefs.setDefaultCreditCard(null);
        } else {

            CreditCard currentCard = S.prefs.getDefaultCreditCard();

            // Keep the default card if it is still in the list, otherwise use the first one
            if (null != currentCard && this.creditCards.contains(currentCard)) {
                S.prefs.setDefaultCreditCard(currentCard);
            } else {
                S.prefs.setDefaultCreditCard(this.creditCards.get(0));
            }
            showCreditCardsAdapter();
        }
    }
}
