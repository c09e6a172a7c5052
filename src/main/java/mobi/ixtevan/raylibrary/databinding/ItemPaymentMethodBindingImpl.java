/*
 * Binds a PaymentModel to a payment-method row. The constructor finds the views once.
 * setPaymentModel stores the model and marks it dirty. Later, executeBindings copies the model's
 * display info, change-button flag and enabled flag onto those views. Pending work lives in
 * mDirtyFlags: bit 0x1 means the model changed and bit 0x2 means a full refresh was asked for.
 * Both bits are read and cleared under the object's lock, so a set from another thread is not
 * lost.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemPaymentMethodBindingImpl extends ItemPaymentMethodBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression and go to fixed slots 4 to 6 of the
        // bindings array. Slots 0 to 3 hold the views that do bind values, which makes the 7 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 4);
        sViewsWithIds.put(R.id.selected_image, 5);
        sViewsWithIds.put(R.id.payment_title_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of the inflated tree into a 7-element array, then hands off to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own field order, not slot order: slot 3 first, then 1,
        // 2, 6, 5 and 4. The 0 is the number of observable fields watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            );
        // The bound views' tags are reset to null once mapping has found them.
        this.cardChangeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentImage.setTag(null);
        this.paymentInfoText.setTag(null);
        // Ties the root view to this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // Schedules the first bind. Until setPaymentModel is called, the views show the null-model
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x2 alone still passes the 0x3 mask
                // in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paymentModel id is accepted. Any other id changes nothing and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (BR.paymentModel == variableId) {
            setPaymentModel((mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel PaymentModel) {
        // The field is written before the flag is set, so the next executeBindings reads this
        // model.
        this.mPaymentModel = PaymentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first and then a rebind is scheduled; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.paymentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A set that arrives while the views
        // are updating raises fresh bits and causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel paymentModel = mPaymentModel;
        java.lang.String paymentModelDisplayInfo = null;
        boolean paymentModelShowChangeBtn = false;
        boolean paymentModelEnabled = false;
        int paymentModelDisplayInfoEmptyViewGONEViewVISIBLE = 0;
        boolean paymentModelDisplayInfoIsEmpty = false;

        // Either a model change (0x1) or a full refresh (0x2) recomputes every value. With a null
        // model each value keeps its default: no info text, change button hidden, row not
        // clickable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (paymentModel != null) {
                    // read paymentModel.displayInfo
                    paymentModelDisplayInfo = paymentModel.getDisplayInfo();
                    // read paymentModel.showChangeBtn
                    paymentModelShowChangeBtn = paymentModel.getShowChangeBtn();
                    // read paymentModel.enabled
                    paymentModelEnabled = paymentModel.getEnabled();
                }


                // read TextUtils.isEmpty(paymentModel.displayInfo)
                paymentModelDisplayInfoIsEmpty = android.text.TextUtils.isEmpty(paymentModelDisplayInfo);
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentModelDisplayInfoIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(paymentModel.displayInfo) ? View.GONE : View.VISIBLE
                paymentModelDisplayInfoEmptyViewGONEViewVISIBLE = ((paymentModelDisplayInfoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.cardChangeText, paymentModelShowChangeBtn);
            this.mboundView0.setClickable(paymentModelEnabled);
            // The icon adapter receives the whole model, which may be null, rather than a single
            // property.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.setPaymentTypeIcon(this.paymentImage, paymentModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentInfoText, paymentModelDisplayInfo);
            this.paymentInfoText.setVisibility(paymentModelDisplayInfoEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
