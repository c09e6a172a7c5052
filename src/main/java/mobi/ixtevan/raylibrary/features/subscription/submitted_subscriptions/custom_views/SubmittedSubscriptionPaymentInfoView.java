/*
 * Shows a subscription's payment method and a receipts link, and forwards taps on either to an
 * OnCallbackListener. The click handlers are attached once in each constructor and read the
 * listener field at tap time. Taps before setup, or with a null listener, therefore do nothing.
 * setup stores the listener, enables or disables the payment row, and writes the payment text.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPaymentMethod;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

public class SubmittedSubscriptionPaymentInfoView extends LinearLayout {
    private AppCompatTextView tvReceipts;
    private LinearLayout llPaymentMethod;
    private AppCompatTextView tvPaymentType;


    /**
     * Replaced on every setup call and may be null.
     */
    private OnCallbackListener listener;

    public interface OnCallbackListener {
        void onPaymentMethodClicked();
        void onReceiptsClicked();
    }

    public SubmittedSubscriptionPaymentInfoView(Context context) {
        super(context);

        inflate();

        initializeViews();
    }

    public SubmittedSubscriptionPaymentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate();

        initializeViews();
    }

    public SubmittedSubscriptionPaymentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate();

        initializeViews();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_submitted_subscription_payment_info, this);

        tvPaymentType = findViewById(R.id.tvPaymentType);
        llPaymentMethod = findViewById(R.id.llPaymentMethod);
        tvReceipts = findViewById(R.id.tvReceipts);
    }

    public void setup(SubscriptionUser subscriber, boolean isAutoRenewable, boolean isInvalidPaymentMethod, OnCallbackListener listener) {
        this.listener = listener;

        setUpPaymentButton(isAutoRenewable);
        setPaymentMethod(subscriber, isInvalidPaymentMethod);
    }

    private void initializeViews() {
        // The listener is checked at tap time rather than captured, so a later setup changes where
        // taps go.
        OnClickListener onClickListener = v -> {
            if (listener != null) {
                listener.onPaymentMethodClicked();
            }
        };
        llPaymentMethod.setOnClickListener(onClickListener);

        OnClickListener onReceiptsClick = view -> {
            if (listener != null) {
                listener.onReceiptsClicked();
            }
        };
        tvReceipts.setOnClickListener(onReceiptsClick);
    }


    private void setPaymentMethod(SubscriptionUser subscriber, boolean isInvalidPaymentMethod) {
        // A missing subscriber or an invalid-method flag shows the "invalid" text.
        if (subscriber == null || isInvalidPaymentMethod) {
            tvPaymentType.setText(getContext().getString(R.string.invalid));
            return;
        }

        SubscriptionUser.PaymentMethodType method = subscriber.getPaymentMethodType();

        // With no method type, the payment text keeps its previous value. Enum values other than
        // CASH and CARD are ignored the same way.
        if (method == null) {
            return;
        }

        switch (method) {
            case CASH:
                tvPaymentType.setText(getContext().getString(R.string.cash));
                break;
            case CARD:
                SubscriptionPaymentMethod paymentMethod = subscriber.getPaymentMethod();
                if (paymentMethod == null) {
                    return;
                }

                String number = paymentMethod.getNumber();
                // The text starts at the last 'x' and includes it. For example, "xxxx1234" has its
                // last 'x' at index 3, so it shows "x1234". A number with no 'x' leaves the text
                // unchanged.
                int index = number.lastIndexOf("x");
                if (index != -1) {
                    String lastFour = number.substring(index);
                    tvPaymentType.setText(lastFour);
                }
                break;
        }
    }

    private void setUpPaymentButton(boolean isAutoRenewable) {
        // An auto-renewable subscription gets a clickable row with a forward arrow at the end of
        // the text. Any other subscription has the row disabled.
        if (isAutoRenewable) {
            llPaymentMethod.setClickable(true);
            tvPaymentType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_forward), null);
        } else {
            deactivatePaymentButton();
        }
    }

    /**
     * Turns off clicks on the payment row and removes every compound drawable, including the
     * arrow. Callers can also use it after setup.
     */
    public void deactivatePaymentButton() {
        llPaymentMethod.setClickable(false);
        tvPaymentType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    public void setReceiptsInvisible() {
        // GONE removes the receipts link from the layout, not just from view.
        tvReceipts.setVisibility(GONE);
    }
}
