/*
 * Locates the invoice details views once, then tracks what must be refreshed in a bit mask of
 * dirty flags guarded by this object's lock. The view model setter, invalidateAll and change
 * callbacks from the included payment binding or the view model's loading-overlay LiveData set
 * bits that lead to a rebind. executeBindings later takes and clears the mask, re-reads the
 * overlay value when a relevant bit is set, fades the progress bar accordingly and then executes
 * the included binding. Invalidation and the lifecycle owner are forwarded to the included binding
 * so both stay in step.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoiceDetailsBindingImpl extends FragmentInvoiceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the view array mapBindings fills: the payment layout is included
        // inside slot 1, the view at index 1, and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"payment_view"},
            new int[] {3},
            new int[] {R.layout.payment_view});
        // Maps layout ids to array slots 4 to 9 for views only exposed as fields; executeBindings
        // touches none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.details_tab_layout, 5);
        sViewsWithIds.put(R.id.details_pager, 6);
        sViewsWithIds.put(R.id.approval_view, 7);
        sViewsWithIds.put(R.id.reject_btn, 8);
        sViewsWithIds.put(R.id.approve_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentInvoiceDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases onFieldChange
        // handles: 0 for the payment binding and 1 for the loading-overlay LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
            );
        this.invoiceActionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.paymentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x10 alone; because
                // the 0x1a mask in executeBindings includes 0x10, the next pass still refreshes
                // the overlay.
                mDirtyFlags = 0x10L;
        }
        paymentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod PaymentMethod) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no payment method.
        this.mPaymentMethod = PaymentMethod;
    }
    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x1a mask, so the next pass re-reads showLoadingOverlay from
            // the new view model and moves the LiveData observation to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentView((mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentView(mobi.ixtevan.raylibrary.databinding.PaymentViewBinding PaymentView, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and reports a change; any other field
        // id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass stay in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingOverlayGetValue = null;
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;

        // 0x1a combines bits 0x2, 0x8 and 0x10; a change of the payment binding alone gives 0x1 &
        // 0x1a = 0, so the overlay is left as it was and only the included binding runs.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLoadingOverlay
                    viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                }
                // Moves observation to the current LiveData under local field 1; with a null view
                // model this passes null, dropping the old observation.
                updateLiveDataRegistration(1, viewModelShowLoadingOverlay);


                if (viewModelShowLoadingOverlay != null) {
                    // read viewModel.showLoadingOverlay.getValue()
                    viewModelShowLoadingOverlayGetValue = viewModelShowLoadingOverlay.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model or its LiveData is null or the LiveData holds no
            // value yet.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView2, viewModelShowLoadingOverlayGetValue);
        }
        executeBindingsOn(paymentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentView
        flag 1 (0x2L): viewModel.showLoadingOverlay
        flag 2 (0x4L): paymentMethod
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
