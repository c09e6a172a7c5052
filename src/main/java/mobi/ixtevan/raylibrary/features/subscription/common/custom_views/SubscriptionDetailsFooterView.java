/*
 * Footer view inflated from its own layout and set up by one of two overloads: the first for a new
 * subscription, the second for adding slots to an existing one. Both overloads send taps to a
 * single OnCallbackListener. Each setup records whether the model is individual, and enableButton
 * reads that flag, so calling enableButton before any setup treats the model as individual. The
 * host calls enableButton again whenever the user count changes.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import mobi.ixtevan.raylibrary.R;

/**
 * Bottom of the subscription review: the auto-renew switch (time-based models) and the button that
 * pays, activates a free model, or confirms new slots. Shared and slot models need at least one
 * user before the button is enabled.
 */
public class SubscriptionDetailsFooterView extends LinearLayout {
    private SwitchCompat swAutoRenew;
    private Button btnProceed;
    /**
     * Individual models need no users, so while this is true the button's enable rule ignores the
     * user count.
     */
    private boolean isIndividual = true;

    public SubscriptionDetailsFooterView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionDetailsFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionDetailsFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_subscription_details_footer, this);
        swAutoRenew = findViewById(R.id.swAutoRenew);
        btnProceed = findViewById(R.id.btnProceed);
    }

    /**
     * New subscription. isRenewable: the model renews over time, so the user may switch renewal
     * off (it starts on).
     */
    public void setup(boolean isRenewable, boolean isIndividual, int usersCount, boolean isFree, OnCallbackListener listener) {
        this.isIndividual = isIndividual;
        if (isRenewable) {
            swAutoRenew.setVisibility(View.VISIBLE);
            // Checked before the listener below is attached, so the new listener is not told about
            // this starting state.
            swAutoRenew.setChecked(true);
            swAutoRenew.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) listener.onSwitchClicked(isChecked);
            });
        } else {
            swAutoRenew.setVisibility(View.GONE);
        }
        // Free models get the activate label and others the pay label; the click handling is the
        // same either way.
        btnProceed.setText(isFree ? R.string.a7_activate : R.string.pay);
        btnProceed.setOnClickListener(v -> {
            if (listener != null) listener.onButtonClicked();
        });
        enableButton(usersCount);
    }

    /**
     * New slots of an existing subscription: shows its renewal state, read-only, and a confirm
     * button.
     */
    public void setup(boolean isAutoRenewable, int newUsersCount, OnCallbackListener listener) {
        // Slots always belong to a multi-user subscription, so the button stays disabled until at
        // least one new user is chosen.
        this.isIndividual = false;
        swAutoRenew.setVisibility(View.VISIBLE);
        swAutoRenew.setChecked(isAutoRenewable);
        // Disabled and given no listener: renewal of an existing subscription can't be changed
        // here, so onSwitchClicked never fires in this mode.
        swAutoRenew.setEnabled(false);
        btnProceed.setText(R.string.confirm);
        btnProceed.setOnClickListener(v -> {
            if (listener != null) listener.onButtonClicked();
        });
        enableButton(newUsersCount);
    }

    public void enableButton(int usersCount) {
        // Example: an individual model with 0 users is enabled; a shared or slot model is disabled
        // with 0 users and enabled with 2.
        btnProceed.setEnabled(isIndividual || usersCount > 0);
    }

    public void disableButton() {
        btnProceed.setEnabled(false);
    }

    public interface OnCallbackListener {
        void onButtonClicked();

        void onSwitchClicked(boolean isChecked);
    }
}
