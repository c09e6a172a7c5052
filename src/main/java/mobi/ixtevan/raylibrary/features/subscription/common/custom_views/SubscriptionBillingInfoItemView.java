/*
 * Shows one billing line of a subscription: a title, a recurrence text, a price and an optional
 * per-user line. setup stores every input and then renders at once, branching on the tracking
 * type. Time-tracked models show either the first box, billed now with an optional prorated
 * prefix, or a later recurring box with its cycle and next billing date. Count-tracked models are
 * always billed now, starting today. Every branch prices through setPrice, which prefers the
 * per-unit price.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;

public class SubscriptionBillingInfoItemView extends LinearLayout {

    /**
     * totalPrice is read only for slot-based models, where it fills the main price while the
     * per-unit price fills the per-user line.
     */
    private SubscriptionPrice price, pricePerUnit, totalPrice;
    private int users;
    private SubscriptionModel.ModelType modelType;
    private SubscriptionModel.ModelTrackingType trackingType;
    /**
     * Null selects the generic "next billing" title instead of a dated one.
     */
    private Long nextBillingDateTimestamp;
    private boolean isProrated;
    private boolean isFirstBox;
    private boolean isFixed;
    private SubscriptionRecurrence recurrence;

    private TextView tvBillTitle, tvBillPerUser, tvBillPrice, tvBillRecurrence;

    public SubscriptionBillingInfoItemView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionBillingInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionBillingInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * The layout is attached to this view, and every constructor runs this step, so the text views
     * exist before setup is called.
     */
    private void inflate(){
        inflate(getContext(), R.layout.layout_subscription_billing_info_item_view, this);
        tvBillTitle = findViewById(R.id.tvBillTitle);
        tvBillPerUser = findViewById(R.id.tvBillPerUser);
        tvBillRecurrence = findViewById(R.id.tvBillRecurrence);
        tvBillPrice = findViewById(R.id.tvBillPrice);
    }

    /**
     * Nothing is drawn until this is called, and each call overwrites all fields and renders
     * again. trackingType and modelType must be non-null, because both are switched on or have
     * equals called on them.
     */
    public void setup(SubscriptionPrice totalPrice, boolean isProrated, SubscriptionRecurrence recurrence, SubscriptionPrice price, SubscriptionPrice pricePerUnit, SubscriptionModel.ModelTrackingType trackingType, SubscriptionModel.ModelType modelType, Long nextBillingDateTimestamp, int users, boolean isFirstBox,  boolean isFixed) {
        this.totalPrice = totalPrice;
        this.isProrated = isProrated;
        this.recurrence = recurrence;
        this.price = price;
        this.modelType = modelType;
        this.nextBillingDateTimestamp = nextBillingDateTimestamp;
        this.trackingType = trackingType;
        this.pricePerUnit = pricePerUnit;
        this.users = users;
        this.isFirstBox = isFirstBox;
        this.isFixed = isFixed;
        render();
    }

    private void render(){
        // A tracking type with no case here leaves the views as they were.
        switch (trackingType){
            case TIME:
                setBillingInfo();
                break;
            case COUNT:
                setCountBasedDetails();
                break;
        }
    }

    private void setCountBasedDetails(){

        // Title
        String sTitle = getContext().getString(R.string.starting_v1, StringDateConverter.getToday());
        tvBillTitle.setText(sTitle);

        // Recurrence
        String sRecurrence = getContext().getString(R.string.billed_now);
        tvBillRecurrence.setText(sRecurrence);

        setPrice();

        // The title background is tinted only for individual models or when at least one user is
        // set. Otherwise the background is left unchanged.
        if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || users > 0){
            tvBillTitle.setBackgroundColor(MaterialColors.getColor(tvBillTitle, R.attr.colorSurfaceVariant));
        }
    }

    private void setPrice(){
        // When both prices are present, the per-unit price wins.
        if (this.pricePerUnit != null){
            showDefaultPricing(pricePerUnit);
        }
        else {
            showDefaultPricing(price);
        }
    }

    private void setBillingInfo(){

        String sTitle;

        // The first box is the charge made now. The "Prorated - " prefix is added only when the
        // line is both prorated and fixed.
        if (isFirstBox){

            String prorated = "";
            if (isProrated && isFixed) prorated += getProratedTitle();
            // Title
            sTitle = prorated + getContext().getString(R.string.starting_now);
            tvBillTitle.setText(sTitle);

            setPrice();

            String sRecurrence = getContext().getString(R.string.billed_now);
            tvBillRecurrence.setText(sRecurrence);

            if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || users > 0){
                tvBillTitle.setBackgroundColor(MaterialColors.getColor(tvBillTitle, R.attr.colorSurfaceVariant));
            }
        }
        else {

            // A later box with no recurrence returns early and sets no text at all.
            if (recurrence == null) return;

            // A recurrence count of zero leaves the cycle text empty, so the formatted strings
            // below get an empty slot.
            String recurrenceCycle = recurrence.getCount() > 0 ? recurrence.getRecurrenceCycleType(getContext()) : "";

            // Title
            if (nextBillingDateTimestamp != null) {
                sTitle = getContext().getString(R.string.every_v1_starting_v2, recurrenceCycle, StringDateConverter.getDateFromMillis(nextBillingDateTimestamp));
            } else {
                sTitle = getContext().getString(R.string.next_billing);
            }

            tvBillTitle.setText(sTitle);

            setPrice();

            String sRecurrence = getContext().getString(R.string.billed_every_v1, recurrenceCycle);
            tvBillRecurrence.setText(sRecurrence);

            if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || users > 0){
                tvBillTitle.setBackgroundColor(MaterialColors.getColor(tvBillTitle, R.attr.colorSurfaceVariant));
            }
        }
    }

    private void showDefaultPricing(SubscriptionPrice priceUsed){

        // The price and its currency must be non-null, because toUpperCase is called on the
        // currency directly.
        String currency = priceUsed.getCurrency().toUpperCase();
        double value = priceUsed.getValue();
        // The double is printed as is, so a value of 5 shows as "5.0", not "5.00".
        String sValue = String.valueOf(value);

        // Any value below 0.001 counts as free, and that includes negative values.
        if (value < 0.001){

            String sPrice = getContext().getString(R.string.free).toUpperCase();
            tvBillPrice.setText(sPrice);

            // Slot-based models repeat the free text on the per-user line. Other types hide that
            // line.
            if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)){
                tvBillPerUser.setText(sPrice);
            }
            else {
                tvBillPerUser.setVisibility(GONE);
            }

            return;
        }

        switch (modelType){

            case INDIVIDUAL:
            case SHARED:
                tvBillPrice.setText(getContext().getString(R.string.price_v1_v2, currency, sValue));
                tvBillPerUser.setVisibility(GONE);
                break;

            // For example, a unit price of 5.0 with 3 users and a total of 15.0 gives the plural
            // per-user text with "5.0" and 3, and a main price of "15.0". A missing total shows
            // "0.00". A type with no case leaves both texts unchanged.
            case SLOT_BASED:
                tvBillPerUser.setText(getPrice(currency, sValue, users));
                if (totalPrice != null){
                    sValue = String.valueOf(totalPrice.getValue());
                }
                else {
                    sValue = "0.00";
                }
                tvBillPrice.setText(getContext().getString(R.string.price_v1_v2, currency, sValue));
        }
    }

    private String getProratedTitle(){
        return getContext().getString(R.string.prorated) + " - ";
    }

    private String getPrice(String currency, String value, int users){
        // The singular string is used only for exactly one user, and the plural covers zero and
        // more.
        if (users == 1){
            return getContext().getString(R.string.price_per_user, currency, value, users);
        }
        else {
            return getContext().getString(R.string.price_per_users, currency, value, users);
        }
    }
}
