/*
 * A row with a title and an amount text. One setup overload fills it with a price, the other with
 * a next billing date.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;

public class BillingRowView extends FrameLayout {
    private TextView tvTitle;
    private TextView tvAmount;

    public BillingRowView(Context context) {
        super(context);

        inflate();
    }

    public BillingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate();
    }

    public BillingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate();
    }

    private void inflate() {
        // Passing this as the root attaches the layout's children to the row, and tvTitle and
        // tvAmount must exist in that layout.
        inflate(getContext(), R.layout.view_billing_row, this);

        tvTitle = findViewById(R.id.tvTitle);
        tvAmount = findViewById(R.id.tvAmount);
    }

    public void setup(String title, SubscriptionPrice price, boolean isFree) {
        tvTitle.setText(title);

        // When isFree is set, the price is not read, so it may be null. Otherwise price must be
        // non-null, and its currency and value fill the two placeholders of price_v1_v2.
        if (isFree) {
            tvAmount.setText(getContext().getString(R.string.free).toUpperCase());
        } else {
            tvAmount.setText(getContext().getString(R.string.price_v1_v2, price.getCurrency(), String.valueOf(price.getValue())));
        }
    }

    /**
     * Sets the title to the next billing date label and the amount to nextDate (milliseconds)
     * formatted by StringDateConverter.
     */
    public void setup(long nextDate) {
        tvTitle.setText(getContext().getString(R.string.next_billing_date));
        String transformedDate = StringDateConverter.getDateFromMillis(nextDate);
        tvAmount.setText(transformedDate);
    }
}
