/*
 * Builds the billing block. The first row always shows the price. Auto-renewable subscriptions not
 * in POSTED state also get a one-dp divider and a second row with the next billing date. setup
 * stores its arguments and then builds, and every call appends new views to llBillingInfo without
 * removing earlier ones.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;

public class SubmittedSubscriptionBillingInfoView extends LinearLayout {
    private LinearLayout llBillingInfo;
    private BillingRowView vFirstRow;

    private SubscriptionPrice price;
    private long nextDate;
    private boolean isFree;
    private boolean isAutoRenewable;
    private SubscriptionDetails.SubscriptionState state;


    public SubmittedSubscriptionBillingInfoView(Context context) {
        super(context);

        inflate();
    }

    public SubmittedSubscriptionBillingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate();
    }

    public SubmittedSubscriptionBillingInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_submitted_subscriptiom_billing_info, this);

        llBillingInfo = findViewById(R.id.llBillingInfo);
        vFirstRow = findViewById(R.id.vFirstRow);
    }

    public void setup(SubscriptionPrice price, long nextDate, boolean isFree, boolean isAutoRenewable, SubscriptionDetails.SubscriptionState state) {
        this.price = price;
        this.nextDate = nextDate;
        this.isFree = isFree;
        this.isAutoRenewable = isAutoRenewable;
        this.state = state;

        setElements();
    }

    private void setElements() {
        //Only auto-renewable subscriptions that are not pending payment show a "next billing date"
        if (!isAutoRenewable || state == SubscriptionDetails.SubscriptionState.POSTED) {
            vFirstRow.setup(getContext().getString(R.string.bill), price, isFree);
            addViewSeparator(0);
            return;
        }

        // Title switches to the "next bill" string, and the date row is appended after a one-dp
        // divider.
        vFirstRow.setup(getContext().getString(R.string.next_bill), price, isFree);
        addViewSeparator(1);
        addSecondRow(nextDate);
    }

    private void addViewSeparator(int height) {
        // densityDpi / 160 is integer division, so fractional densities round down. At 480 dpi a
        // height of 1 gives 3 px, and at 240 dpi it gives 1 px, not 1.5.
        int h = height * (getContext().getResources().getDisplayMetrics().densityDpi / 160);
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);

        MaterialDivider divider = new MaterialDivider(getContext());
        divider.setLayoutParams(lllp);
        llBillingInfo.addView(divider);
    }

    /**
     * Creates the date row in code at full width and appends it after the divider, then fills it
     * from the given milliseconds.
     */
    private void addSecondRow(long millis) {
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BillingRowView vSecond = new BillingRowView(getContext());
        vSecond.setLayoutParams(lllp);
        llBillingInfo.addView(vSecond);
        vSecond.setup(millis);
    }
}
