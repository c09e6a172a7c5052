/*
 * A row view that shows a benefit's title and, when a quota is given, the quota's title with its
 * current and initial values. Each constructor inflates the row layout into this LinearLayout and
 * binds its children. The title and quota are applied by the three-argument convenience
 * constructor or by setup, both of which store them and call setElements, so calling setup again
 * redraws the row with new data.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;

public class SubscriptionBenefitConsumptionView extends LinearLayout {
    private TextView tvCount;
    private TextView tvBenefit;
    private View vBenefitSeparator;
    private View llConsumption;
    private TextView tvConsumptionCount;
    private SubscriptionQuota subscriptionQuota;
    private String benefitTitle;

    public SubscriptionBenefitConsumptionView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionBenefitConsumptionView(Context context, String benefitTitle, SubscriptionQuota subscriptionQuota) {
        super(context);
        inflate();
        this.benefitTitle = benefitTitle;
        this.subscriptionQuota  = subscriptionQuota;
        setElements();
    }

    public SubscriptionBenefitConsumptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionBenefitConsumptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        // With three arguments this resolves to View's static inflate, not this private
        // no-argument method, and attaches the layout to this view.
        inflate(getContext(), R.layout.view_subscription_benefit_consumption, this);
        this.tvCount = findViewById(R.id.tvCount);
        this.tvBenefit = findViewById(R.id.tvBenefit);
        this.vBenefitSeparator = findViewById(R.id.vBenefitSeparator);
        this.llConsumption = findViewById(R.id.llConsumption);
        this.tvConsumptionCount = findViewById(R.id.tvConsumptionCount);
    }

    /**
     * Views built from XML or by the one-argument constructor show no data until this is called.
     */
    public void setup(String benefitTitle, SubscriptionQuota subscriptionQuota) {
        this.benefitTitle = benefitTitle;
        this.subscriptionQuota  = subscriptionQuota;
        setElements();
    }

    private void setElements() {
        tvBenefit.setText(benefitTitle);
        // A null quota hides the separator and the consumption area, so only the benefit title is
        // shown.
        if (subscriptionQuota == null) {
            vBenefitSeparator.setVisibility(GONE);
            llConsumption.setVisibility(GONE);
        } else {
            vBenefitSeparator.setVisibility(VISIBLE);
            llConsumption.setVisibility(VISIBLE);
            tvCount.setText(subscriptionQuota.getTitle());
            tvConsumptionCount.setText(getCount());
        }
    }

    private String getCount() {
        // Fills the format string with the quota's value, then its initial value; a value of 3 and
        // an initial value of 10 pass "3" and "10".
        return getContext().getString(
                R.string.subscription__v1_out_of_v2,
                    String.valueOf(subscriptionQuota.getValue()),
                        String.valueOf(subscriptionQuota.getInitialValue()));
    }
}
