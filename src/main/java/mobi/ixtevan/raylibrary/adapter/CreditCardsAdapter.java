/*
 * Shows saved payment cards as colored tiles with issuer, expiry, spaced number, brand icon and a
 * default label. In payment mode, tapping a tile passes the card to the hosting
 * CreditCardActivity. In any mode, the settings icon opens a dialog to make the card the default,
 * which S.prefs stores along with a card-type default payment method. The same dialog can delete
 * the card after a confirmation that hands the card and its position to the presenter.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel;
import mobi.ixtevan.raylibrary.features.payment.CreditCardPresenter;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class CreditCardsAdapter extends RecyclerView.Adapter<CreditCardsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Filled with a copy of the given list's elements, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final List<CreditCard> creditCards = new ArrayList<>();
    private final boolean isPayment;
    /**
     * Tile backgrounds, used in this order and repeated from the start after the seventh card.
     */
    private final List<Integer> creditCardDrawable;
    private final CreditCardPresenter presenter;

    public CreditCardsAdapter(Context context, List<CreditCard> creditCards, boolean isPayment, CreditCardPresenter presenter) {
        mContext = context;
        this.creditCards.addAll(creditCards);
        this.isPayment = isPayment;
        creditCardDrawable = Arrays.asList(R.drawable.creditcard_1, R.drawable.creditcard_2, R.drawable.creditcard_3,
                R.drawable.creditcard_4, R.drawable.creditcard_5, R.drawable.creditcard_6, R.drawable.creditcard_7);
        this.presenter = presenter;
    }


    @NonNull
    @Override
    public CreditCardsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card, parent, false);

        return new CreditCardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditCardsAdapter.ViewHolder holder, final int i) {
        CreditCard item = creditCards.get(i);
        // For example, the card at index 9 gets 9 % 7 = 2, the third background.
        int drawableIndex = i % creditCardDrawable.size();

        holder.nameTextView.setText(item.getIssuer());
        StringBuilder expiry = new StringBuilder(item.getExpiry());
        // A slash goes after the first two characters, so a four-digit expiry abcd shows as ab/cd;
        // an expiry shorter than two characters makes insert throw.
        expiry.insert(2,"/");
        holder.valueValidUntilTextView.setText(expiry.toString());
        holder.lastCreditCardNumberTextView.setText(getCreditCardNumberWithSpace(item.getNumber()));
        holder.cardTypeImageView.setImageDrawable(CreditCard.getCreditCardDrawable(mContext,item.getBrand(), false));
        holder.creditCardLayout.setBackground(ContextCompat.getDrawable(mContext, creditCardDrawable.get(drawableIndex)));

        // The listener is set on every tile but only acts in payment mode.
        holder.creditCardLayout.setOnClickListener((v) -> {
            if (isPayment) {
                openPaymentActivity(item);
            }
        });

        // Runs on every bind and sets the label either way, so recycled rows never keep a stale
        // default label.
        checkDefaultCreditCard(item, holder.defaultTextView);

        holder.settingsImageView.setOnClickListener((v) -> {
            // i is the position at bind time and is what the delete flow later hands to the
            // presenter.
            openSettingsDialog(item, i);
        });
    }

    @Override
    public int getItemCount() {
        return creditCards.size();
    }

    /**
     * Puts four spaces after each group of four characters. The step is 8 because each insert
     * shifts the rest by four: for 1234567812345678 the inserts land at 4, 12 and 20, giving four
     * groups. A number of four characters or fewer is returned unchanged.
     */
    public String getCreditCardNumberWithSpace(String number) {
        StringBuilder stringBuilder = new StringBuilder(number);
        for (int i = 4; i < stringBuilder.length(); i += 8) {
            stringBuilder.insert(i, "    ");
        }
        return stringBuilder.toString();
    }

    private void checkDefaultCreditCard(CreditCard cc, FFTextView defaultCard) {
        // Compares card ids, so the stored default card and its id must not be null.
        if (S.prefs.getDefaultCreditCard().getId().equals(cc.getId())) {
            defaultCard.setVisibility(View.VISIBLE);
        } else {
            defaultCard.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the context, so payment mode needs the adapter built with a CreditCardActivity.
     */
    private void openPaymentActivity(CreditCard creditCard) {
        ((CreditCardActivity) mContext).sendCreditCard(creditCard);
    }

    private void openSettingsDialog(CreditCard creditCard, int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_card_settings, null);
        AlertDialog settingsDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        settingsDialog.setView(view);

        FFTextView makeDefaultCard = view.findViewById(R.id.textView_make_default_card);
        // The make-default option is hidden when this card is already the default.
        if (S.prefs.getDefaultCreditCard().getId().equals(creditCard.getId())) {
            makeDefaultCard.setVisibility(View.GONE);
        } else {
            makeDefaultCard.setOnClickListener((l) -> {
                S.prefs.setDefaultCreditCard(creditCard);
                PaymentModel defaultPaymentMethod = S.prefs.getDefaultPaymentMethod();

                // The default payment method is only rewritten when it is a card, so a stored
                // non-card method stays as it is.
                if (defaultPaymentMethod != null && defaultPaymentMethod.getPaymentMethod() == PaymentMethod.CARD) {
                    defaultPaymentMethod.setCardBrand(creditCard.getBrand());
                    defaultPaymentMethod.setDisplayInfo(creditCard.getNumber());
                    S.prefs.setDefaultPaymentMethod(defaultPaymentMethod);
                }

                // Redraws all rows so the default label moves to the new card.
                notifyDataSetChanged();
                settingsDialog.dismiss();
            });
        }

        view.findViewById(R.id.textView_delete_card).setOnClickListener((l) -> {
            showPopupDeleteCard(creditCard, pos);
            // The settings dialog closes once the confirmation dialog has been shown.
            settingsDialog.dismiss();
        });

        FFTextView creditCardName = view.findViewById(R.id.textView_credit_card_name);
        creditCardName.setText(mContext.getString(R.string.card_v1, creditCard.getNumber()));

        settingsDialog.show();
    }

    private void showPopupDeleteCard(CreditCard creditCard, int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_delete_card, null);
        AlertDialog deleteCardDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
        deleteCardDialog.setView(view);

        view.findViewById(R.id.textView_cancel_card).setOnClickListener((l) -> deleteCardDialog.dismiss());
        view.findViewById(R.id.textView_delete_card).setOnClickListener((l) -> {
            // The adapter does not remove the card from its own list here; it only passes the card
            // and its bound position to the presenter.
            presenter.deleteCardV2(creditCard, pos);
            deleteCardDialog.dismiss();
        });

        deleteCardDialog.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout creditCardLayout;
        private final CustomImageView settingsImageView;
        private final CustomImageView cardTypeImageView;
        private final FFTextView nameTextView;
        private final FFTextView valueValidUntilTextView;
        private final FFTextView lastCreditCardNumberTextView;
        private final FFTextView defaultTextView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            creditCardLayout = itemView.findViewById(R.id.layout_credit_card);
            defaultTextView = itemView.findViewById(R.id.textView_default);
            settingsImageView = itemView.findViewById(R.id.imageView_settings);
            lastCreditCardNumberTextView = itemView.findViewById(R.id.textView_credit_card_number);
            valueValidUntilTextView = itemView.findViewById(R.id.textView_valid_until_value);
            nameTextView = itemView.findViewById(R.id.textView_name);
            cardTypeImageView = itemView.findViewById(R.id.imageView_card_type);
        }
    }
}
