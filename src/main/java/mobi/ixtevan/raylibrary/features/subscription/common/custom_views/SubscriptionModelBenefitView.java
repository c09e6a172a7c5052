/*
 * Single benefit row that inflates its layout and shows text with an icon on its leading side. The
 * two-argument constructor fills it at once; the other constructors leave that to a later setup
 * call.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;

/**
 * One benefit line of a subscription model box: an icon and the benefit's text.
 */
public class SubscriptionModelBenefitView extends LinearLayout {
    private TextView tvBenefit;

    public SubscriptionModelBenefitView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionModelBenefitView(Context context, String title, Drawable icon) {
        super(context);
        inflate();
        setup(title, icon);
    }

    public SubscriptionModelBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_subscription_model_benefit, this);
        tvBenefit = findViewById(R.id.tvBenefit);
    }

    /**
     * The icon goes at the start edge (left, or right in right-to-left layouts) at its own
     * intrinsic size; a null icon leaves the row with text only.
     */
    public void setup(String title, Drawable icon) {
        tvBenefit.setText(title);
        tvBenefit.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
