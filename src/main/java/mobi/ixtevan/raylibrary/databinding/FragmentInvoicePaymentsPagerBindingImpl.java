/*
 * Binds an invoice-details view model to a scroll view that holds invoice labels, the amount due,
 * a status chip, a payment-info chip and a payments list. Three things request a rebind:
 * setViewModel and the two observed sources, the invoice LiveData and the loading-overlay event.
 * Each one sets a bit in mDirtyFlags. executeBindings then takes and clears those bits under the
 * lock, reads only the view-model values the set bits call for, and passes them to adapter
 * functions. Invoice data drives the text, amount and status, while the overlay value fades most
 * views in or out.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoicePaymentsPagerBindingImpl extends FragmentInvoicePaymentsPagerBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are located by id rather than by binding tag and take slots 10 and 11, after the
     * tagged slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.no_data_text, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentInvoicePaymentsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, one slot per held view, before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicePaymentsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the invoice LiveData and slot 1
        // the overlay event, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[3]
            );
        // Clearing the tags that mapBindings used to find views frees each view's tag. Only
        // tag-located views are cleared; the two id-located views keep theirs.
        this.amountDueLabelText.setTag(null);
        this.amountDueText.setTag(null);
        this.invoiceIdText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentInfoChip.setTag(null);
        this.paymentsLabelText.setTag(null);
        this.paymentsRecycler.setTag(null);
        this.proofText.setTag(null);
        this.separatorView.setTag(null);
        this.statusChip.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings applies every binding, including the
        // one-time chip color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops earlier bits; 0x8 alone suffices because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or a full rebind, means
            // the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false so the caller knows
        // it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. executeBindings then sees a null invoice and false flags.
     */
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks. A new view model therefore refreshes the
            // invoice views and the visibility, but not the chip color bound under 0x8 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; unknown slots return
        // false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoice((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoice(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> ViewModelInvoice, int fieldId) {
        // Only a whole-value change (BR._all) sets the invoice bit. Returning true tells the base
        // class a rebind is needed.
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
        // Snapshot-and-clear under the lock means a change arriving while views update sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPartiallyPaid = false;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> viewModelInvoice = null;
        boolean viewModelIsOverdue = false;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew viewModelInvoiceGetValue = null;
        boolean viewModelIsSettled = false;
        boolean viewModelShowLoadingOverlayBooleanValueNot = false;
        java.lang.Boolean viewModelShowLoadingOverlayBooleanValue = null;
        java.lang.String viewModelInvoiceName = null;
        boolean viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot = false;
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;

        // 0xf covers all four bits; with none set, no getter runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: an invoice update alone sets 0x1. Since 0x1 & 0xd is nonzero, this block
            // and the amount, status, name and chip bindings run; since 0x1 & 0xe is zero, the
            // visibility work is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelInvoice = viewModel.getInvoice();
                        viewModelIsOverdue = viewModel.isOverdue();
                        viewModelIsSettled = viewModel.isSettled();
                    }
                    // Points slot 0 at whatever invoice LiveData the current view model returns,
                    // so later emissions reach onChangeViewModelInvoice.
                    updateLiveDataRegistration(0, viewModelInvoice);

                    if (viewModelInvoice != null) {
                        // read viewModel.invoice.getValue()
                        viewModelInvoiceGetValue = viewModelInvoice.getValue();
                    }
            }
            // Mask 0xd means the name and partial-paid state are read on invoice updates, a
            // view-model swap or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPartiallyPaid()
                        viewModelIsPartiallyPaid = viewModel.isPartiallyPaid();
                        // read viewModel.invoiceName()
                        viewModelInvoiceName = viewModel.invoiceName();
                    }
            }
            // An overlay event alone sets 0x2. 0x2 & 0xe is nonzero but 0x2 & 0xd is zero, so only
            // visibility is recomputed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoadingOverlay()
                        viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                    }
                    // Slot 1 tracks the overlay event so its emissions reach
                    // onChangeViewModelShowLoadingOverlay.
                    updateLiveDataRegistration(1, viewModelShowLoadingOverlay);

                    // A null Boolean unboxes to false, so both negated flags come out true and the
                    // views are shown.
                    if (viewModelShowLoadingOverlay != null) {
                        // read viewModel.showLoadingOverlay.getValue()
                        viewModelShowLoadingOverlayBooleanValue = viewModelShowLoadingOverlay.getValue();
                    }


                    // read ViewModel.getShowLoadingOverlay().getValue() ? false : true
                    viewModelShowLoadingOverlayBooleanValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayBooleanValue);
                // a missing overlay or value counts as not loading
                viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayBooleanValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // While the overlay value is true, these views fade out; they return once it becomes
            // false or null.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.fadeVisibleIf(this.amountDueLabelText, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.fadeVisibleIf(this.amountDueText, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.fadeVisibleIf(this.paymentsLabelText, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
            // The payments list and status chip go through setFadeVisible instead of
            // fadeVisibleIf, driven by the same not-loading value.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.paymentsRecycler, viewModelShowLoadingOverlayBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.fadeVisibleIf(this.proofText, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.fadeVisibleIf(this.separatorView, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.statusChip, viewModelShowLoadingOverlayBooleanValueNotViewModelShowLoadingOverlayBooleanValueNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Amount and status both combine the invoice value with the overdue and settled flags.
            // The invoice is null before the LiveData emits or when there is no view model.
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceAmountDue(this.amountDueText, viewModelInvoiceGetValue, viewModelIsOverdue, viewModelIsSettled);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceBadgeStatus(this.statusChip, viewModelIsOverdue, viewModelIsSettled, viewModelInvoiceGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceIdText, viewModelInvoiceName);
            // The payment-info chip shows only when the view model reports partial payment, and
            // stays hidden when the view model is null.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.paymentInfoChip, viewModelIsPartiallyPaid);
        }
        // Only invalidateAll sets this bit, so the CANCEL color state is applied at construction
        // and on explicit full rebinds, never on data or view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setChipColorState(this.paymentInfoChip, mobi.ixtevan.raylibrary.utils.kotlin.ColorState.CANCEL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invoice
        flag 1 (0x2L): viewModel.showLoadingOverlay
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
