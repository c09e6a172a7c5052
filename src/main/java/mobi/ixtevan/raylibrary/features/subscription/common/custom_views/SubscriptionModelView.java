/*
 * Renders a box that summarizes a subscription model: a title, a price, an upselling tag, a group
 * icon and a list of benefits. The first setup path takes a full model. It shows the price with
 * per-user and cycle suffixes, shows the tag, and forwards taps to the listener. The second path
 * takes only a title, a type and a benefit list, and it hides the price and tag. Both paths
 * rebuild the benefit rows, with at most maxBenefits rows plus one overflow row.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;

public class SubscriptionModelView extends LinearLayout {

    /**
     * Set only by the model-based setup; the other setup leaves the earlier value in place.
     */
    private SubscriptionModel model;
    private TextView tvTitle, tvPrice, tvDiscount;
    private LinearLayout llModel;
    private View llModelInfo;
    private ImageView ivGroup;
    /**
     * The number of benefits that each get their own row before the rest go into the overflow row.
     */
    private int maxBenefits;
    private OnCallbackListener listener;
    private boolean isDescriptiveBenefit;

    public SubscriptionModelView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate(){
        inflate(getContext(), R.layout.layout_subscription_model_view, this);
        llModel = findViewById(R.id.llModel);
        tvTitle = findViewById(R.id.tvModelTitle);
        tvPrice = findViewById(R.id.tvPrice);
        ivGroup = findViewById(R.id.ivGroup);
        tvDiscount = findViewById(R.id.tvDiscount);
        llModelInfo = findViewById(R.id.llModelInfo);

    }

    public void setup(SubscriptionModel model, int maxBenefits, boolean isDescriptiveBenefit, OnCallbackListener listener){
        this.model = model;
        this.maxBenefits = maxBenefits;
        this.listener = listener;
        this.isDescriptiveBenefit = isDescriptiveBenefit;
        setElements();
    }

    /**
     * This path sets no click listener, so a listener set by an earlier model-based setup stays on
     * llModel.
     */
    public void setup(String modelTitle,  SubscriptionModel.ModelType modelType, ArrayList<SubscriptionBenefit> benefits, int maxBenefits, boolean isDescriptiveBenefit, OnCallbackListener listener){
        this.maxBenefits = maxBenefits;
        this.listener = listener;
        this.isDescriptiveBenefit = isDescriptiveBenefit;
        setElements(modelTitle, modelType, benefits);
    }

    private void setElements(String modelTitle, SubscriptionModel.ModelType modelType, ArrayList<SubscriptionBenefit> benefits){
        tvPrice.setVisibility(GONE);
        tvDiscount.setVisibility(GONE);

        setTitle(modelTitle);
        colorModelBox(modelType);
        fillBenefits(benefits);
    }

    private void setElements(){
        // Made visible again because the other setup path hides it.
        tvPrice.setVisibility(VISIBLE);
        // Title
        setTitle(model.getTitle());
        // Model type
        SubscriptionModel.ModelType modelType = model.getModelType();
        // Price
        setPrice(modelType);
        // Box color
        colorModelBox(modelType);
        // Discount
        String sDiscount = model.getUpsellingTag();
        // A null or empty tag hides the discount label.
        if (sDiscount != null && !sDiscount.isEmpty()){
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(sDiscount);
        }
        else {
            tvDiscount.setVisibility(GONE);
        }
        // Benefits
        fillBenefits(model.getBenefits());

        // The lambda reads the model field when the click happens, so a later setup changes which
        // model is reported.
        llModel.setOnClickListener(v -> {
            if (listener != null) listener.onSubscriptionModelSelected(model);
        });
    }

    private void setPrice(SubscriptionModel.ModelType modelType){
        // The price and its currency must be non-null here.
        SubscriptionPrice price = model.getPrice();
        String currency = price.getCurrency().toUpperCase();

        // Only an exact zero shows the free text, and it gets no suffixes.
        if (price.getValue() == 0){
            String sPrice = getContext().getString(R.string.free).toUpperCase();
            tvPrice.setText(sPrice);
            return;
        }

        // For example, "USD 12.5"; a slot-based model then adds " /" plus the user string, and a
        // recurring model adds " /" plus its cycle text.
        String priceValue = currency + " " + price.getValue();

        if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)){
            priceValue += " /" + getContext().getString(R.string.user);
        }

        SubscriptionModel.ModelTrackingType modelTrackingType = model.getTrackingType();
        SubscriptionRecurrence recurrence = model.getRecurrence();
        // The cycle suffix is skipped when there is no recurrence, when the model is
        // count-tracked, or when the cycle type is NONE. The tracking type is read only once a
        // recurrence exists.
        if (recurrence != null && !modelTrackingType.equals(SubscriptionModel.ModelTrackingType.COUNT) && !recurrence.getCycleType().equals(SubscriptionRecurrence.BillingCycleType.NONE)){
            priceValue += " /" + recurrence.getRecurrenceCycleType(getContext());
        }

        tvPrice.setText(priceValue);
    }

    private void fillBenefits(ArrayList<SubscriptionBenefit> benefits){
        // A null list returns early and leaves the rows from the previous call.
        if (benefits == null) return;

        // Clearing all rows and adding the info view back first stops repeated setups from
        // stacking benefit rows.
        llModel.removeAllViews();
        llModel.addView(llModelInfo);

        int numberOfBenefits = benefits.size();
        String additionalBenefits = "";
        // With 5 benefits and a maximum of 3, rows are added for the first three. A descriptive
        // view joins the remaining two as "D, E" in one plus row. Otherwise the loop breaks and
        // the view shows "2 More Benefits".
        for (int i = 0; i < numberOfBenefits; i++) {
            SubscriptionBenefit benefit = benefits.get(i);
            if (i < maxBenefits){
                SubscriptionModelBenefitView benefitView = new SubscriptionModelBenefitView(getContext(), benefit.getTitle(), ContextCompat.getDrawable(getContext(), R.drawable.ic_benefit_check));
                llModel.addView(benefitView);
            }
            else {
                // Benefits beyond the limit are joined into one line when descriptive
                if (isDescriptiveBenefit) additionalBenefits += (i == (numberOfBenefits - 1) ? benefit.getTitle() : benefit.getTitle() + ", ");
                else break;
            }
        }

        // The overflow row is added only when there are more benefits than maxBenefits.
        if (numberOfBenefits > maxBenefits){
            SubscriptionModelBenefitView benefitView;
            if (isDescriptiveBenefit){
                benefitView = new SubscriptionModelBenefitView(getContext(), additionalBenefits, ContextCompat.getDrawable(getContext(), R.drawable.plus));
            }
            else {
                benefitView = new SubscriptionModelBenefitView(getContext(), (numberOfBenefits - maxBenefits) + " More Benefits", ContextCompat.getDrawable(getContext(), R.drawable.plus));
            }
            llModel.addView(benefitView);
        }
    }

    private void colorModelBox(SubscriptionModel.ModelType modelType){

        // The group icon is hidden only for individual models.
        if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)){
            ivGroup.setVisibility(GONE);
        }
        else {
            ivGroup.setVisibility(VISIBLE);
        }
    }

    private void setTitle(String modelTitle){
        // A null title hides the title view.
        if (modelTitle != null){
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(modelTitle);
        }
        else {
            tvTitle.setVisibility(GONE);
        }
    }

    public interface OnCallbackListener{
        void onSubscriptionModelSelected(SubscriptionModel model);
    }
}
