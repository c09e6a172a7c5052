/*
 * Shows a subscription's status, id and subscriber row. setup stores its arguments and fills the
 * id and status. setSubscriber is public and separate, so the subscriber row only updates when a
 * caller invokes it after setup. It reads the subscriber that setup stored, and its visibility
 * settings override those made by setState.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.utils.StatusUtils;

public class SubmittedSubscriptionInfoView extends LinearLayout {
    private TextView tvStatus;
    private TextView tvId;
    private View vSubscriberSeperator;
    private View vSubscriber;
    private TextView tvSubscriber;

    private String id;
    private SubscriptionDetails.SubscriptionState state;
    private SubscriptionUser subscriber;
    private boolean isRenewable;


    public SubmittedSubscriptionInfoView(Context context) {
        super(context);

        inflate();
    }

    public SubmittedSubscriptionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate();
    }

    public SubmittedSubscriptionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_submitted_subscription_info, this);

        // The status text comes from the leaseStatus view in the inflated layout.
        tvStatus = findViewById(R.id.leaseStatus);
        tvId = findViewById(R.id.tvId);
        vSubscriberSeperator = findViewById(R.id.vSubscriberSeperator);
        vSubscriber = findViewById(R.id.vSubscriber);
        tvSubscriber = findViewById(R.id.tvSubscriber);
    }

    public void setup(String id, SubscriptionDetails.SubscriptionState state, SubscriptionUser subscriber, boolean isRenewable) {
        this.id = id;
        this.state = state;
        this.subscriber = subscriber;
        this.isRenewable = isRenewable;

        setElements();
    }

    private void setElements() {
        setId();
        setState();
    }

    /**
     * A null subscriber, including before any setup, hides both the row and its separator.
     * Otherwise both become visible and show the name.
     */
    public void setSubscriber() {
        if (subscriber == null) {
            vSubscriber.setVisibility(View.GONE);
            vSubscriberSeperator.setVisibility(View.GONE);
            return;
        }

        vSubscriber.setVisibility(View.VISIBLE);
        vSubscriberSeperator.setVisibility(View.VISIBLE);
        tvSubscriber.setText(subscriber.getName());
    }

    private void setId() {
        // A null id leaves whatever text the view already showed.
        if (id == null) {
            return;
        }
        tvId.setText(id);
    }

    private void setState() {
        // With no state, the status text and color stay as they were, and the subscriber row and
        // separator are hidden.
        if (state == null) {
            vSubscriber.setVisibility(View.GONE);
            vSubscriberSeperator.setVisibility(View.GONE);
            return;
        }

        switch (state) {
            // POSTED uses the pending color, SUBSCRIBED uses the success color, and UNSUBSCRIBED
            // and FAILED use the danger color.
            case POSTED:
                tvStatus.setText(R.string.pending_payment);
                tvStatus.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING));
                break;
            case SUBSCRIBED:
                // A renewable subscription reads "subscribed", while a non-renewable one reads
                // "active".
                if (isRenewable) {
                    tvStatus.setText(R.string.subscribed);
                } else {
                    tvStatus.setText(R.string.active);
                }
                tvStatus.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.SUCCESS));
                break;
            case UNSUBSCRIBED:
                tvStatus.setText(R.string.unsubscribed);
                tvStatus.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                break;
            case FAILED:
                tvStatus.setText(R.string.failed);
                tvStatus.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                break;
            default:
                // States not listed above keep the old status text and hide the subscriber row.
                vSubscriber.setVisibility(View.GONE);
                vSubscriberSeperator.setVisibility(View.GONE);
                break;
        }
    }
}
