/*
 * Keeps a four-bit dirty mask that decides which views are rewritten on the next binding pass. The
 * view model setter, invalidateAll and the two LiveData change callbacks each set bits under the
 * object's lock and ask for a rebind. executeBindings then takes and clears the mask, rereads the
 * affected view model values in two groups, and writes them to the views. The group drawn from the
 * invoice is selected by mask 0xd, and the loading group by 0xe. The LiveData observers are
 * re-registered inside each pass, so they always follow the view model currently set.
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

/**
 * Binds the details page of an invoice to InvoiceDetailsViewModel: number, dates, issuer, bill-to,
 * terms and the amounts, re-read when the invoice changes; the line-item list fades out while the
 * view model shows its loading overlay.
 *
 * Layout tags: root "layout/fragment_invoice_details_pager_0"; binding_1 invoice id, binding_2
 * issue date, binding_3 due date, binding_4 issuing address, binding_5 bill-to label, binding_6
 * bill-to, binding_7 description label, binding_8 items recycler, binding_9 items-total label,
 * binding_10 net amount, binding_11 discount, binding_12 VAT, binding_13 total, binding_14 terms;
 * header_layout is reached by id.
 */
public class FragmentInvoiceDetailsPagerBindingImpl extends FragmentInvoiceDetailsPagerBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header carries no tag, so it is found only by its id; slot 45 must match the
        // bindings[45] cast to ConstraintLayout below.
        sViewsWithIds.put(R.id.header_layout, 45);
    }

    // views
    @NonNull
    private final View mboundView0;

    public FragmentInvoiceDetailsPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: the tagged views 0 to 14 and the id-only header at 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass constructor's parameter order, not slot order; for example
     * bindings[11] becomes discountText and bindings[3] dueDateText.
     */
    private FragmentInvoiceDetailsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: the invoice (0) and the loading overlay (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings needed the layout tags only to place each view in its slot; they are cleared
        // once the fields hold the views.
        this.billToLabelText.setTag(null);
        this.billToText.setTag(null);
        this.descriptionLabelText.setTag(null);
        this.discountText.setTag(null);
        this.dueDateText.setTag(null);
        this.invoiceIdText.setTag(null);
        this.issueDateText.setTag(null);
        this.issuingAddressText.setTag(null);
        this.itemsRecycler.setTag(null);
        this.itemsTotalLabelText.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.netAmountText.setTag(null);
        this.termsText.setTag(null);
        this.totalText.setTag(null);
        this.vatText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first pass to write every view, not only those whose data has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects both groups: 0x8 & 0xd
                // and 0x8 & 0xe are both nonzero.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new or null view model rereads every value and
            // moves both LiveData registrations to its own LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 invoice, 1 overlay);
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoice((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoice(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> ViewModelInvoice, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and returns false.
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
        // Taking and clearing the mask together under the lock means a change that arrives
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew> viewModelInvoice = null;
        mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew viewModelInvoiceGetValue = null;
        java.lang.String viewModelInvoiceName = null;
        java.lang.String viewModelBillTo = null;
        boolean viewModelHasBillTo = false;
        java.lang.String viewModelTermsAndConditions = null;
        boolean viewModelHasTermsAndConditions = false;
        boolean viewModelHasDiscount = false;
        java.lang.String netAmount = null;
        java.lang.String discountAmount = null;
        java.lang.String vatAmount = null;
        java.lang.String totalAmount = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        java.lang.Boolean viewModelShowLoadingOverlayBooleanValue = null;
        boolean notLoading = false;
        // Read once, so the whole pass works from a single view model even if setViewModel runs
        // meanwhile.
        mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel viewModel = mViewModel;

        // 0xf covers all four bits; with no bit set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // Invoice, view model or full rebind: everything drawn from the invoice is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelInvoice = viewModel.getInvoice();
                    }
                    // Runs even when viewModelInvoice is null, so the observer on an earlier view
                    // model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelInvoice);

                    if (viewModelInvoice != null) {
                        // read viewModel.invoice.getValue()
                        viewModelInvoiceGetValue = viewModelInvoice.getValue();
                    }
                    // The name, bill-to, terms and the has-flags come from view model methods, not
                    // from the LiveData value, so they are reread only when a bit in 0xd is set.
                    if (viewModel != null) {
                        viewModelInvoiceName = viewModel.invoiceName();
                        viewModelHasBillTo = viewModel.hasBillTo();
                        viewModelBillTo = viewModel.billTo();
                        viewModelHasTermsAndConditions = viewModel.hasTermsAndConditions();
                        viewModelTermsAndConditions = viewModel.termsAndConditions();
                        viewModelHasDiscount = viewModel.hasDiscount();
                        // With no invoice value, the four amounts stay null and their views are
                        // given null text.
                        if (viewModelInvoiceGetValue != null) {
                            java.lang.String currency = viewModelInvoiceGetValue.getCurrency();
                            netAmount = viewModel.formatAmountWithSymbol(currency, viewModelInvoiceGetValue.getNetAmount(), false);
                            // The discount alone passes true as the last argument; net, VAT and
                            // total pass false.
                            discountAmount = viewModel.formatAmountWithSymbol(currency, viewModelInvoiceGetValue.getDiscountAmount(), true);
                            vatAmount = viewModel.formatAmountWithSymbol(currency, viewModelInvoiceGetValue.getVatAmount(), false);
                            totalAmount = viewModel.formatAmountWithSymbol(currency, viewModelInvoiceGetValue.getTotalAmount(), false);
                        }
                    }
            }
            // An overlay change sets only 0x2: 0x2 & 0xd is 0, so the invoice reads are skipped,
            // while 0x2 & 0xe is 2, so this block runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoadingOverlay()
                        viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                    }
                    updateLiveDataRegistration(1, viewModelShowLoadingOverlay);

                    if (viewModelShowLoadingOverlay != null) {
                        viewModelShowLoadingOverlayBooleanValue = viewModelShowLoadingOverlay.getValue();
                    }
                    // a missing overlay or value counts as not loading
                    notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayBooleanValue);
            }
        }
        // An invoice change sets only 0x1: 0x1 & 0xe is 0, so the list's fade state is left as it
        // was.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceIdText, viewModelInvoiceName);
            // Both date adapters are called with a null invoice too, so the null case is left to
            // them.
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceIssueDateFormatted(this.issueDateText, viewModelInvoiceGetValue);
            mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindInvoiceDueDateFormatted(this.dueDateText, viewModelInvoiceGetValue);
            // The issuing-entity adapter runs only for a present invoice; with none, the address
            // view keeps whatever text it last had.
            if (viewModelInvoiceGetValue != null) {
                mobi.ixtevan.raylibrary.features.invoices.utils.BindingUtilsKt.bindIssuingEntityText(this.issuingAddressText, viewModelInvoiceGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billToText, viewModelBillTo);
            // The label and its text share one flag, so they always show or hide together; GONE
            // also frees their space in the layout.
            this.billToLabelText.setVisibility(viewModelHasBillTo ? View.VISIBLE : View.GONE);
            this.billToText.setVisibility(viewModelHasBillTo ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText, viewModelTermsAndConditions);
            // The terms view hides itself when the view model reports no terms, whatever text was
            // set.
            this.termsText.setVisibility(viewModelHasTermsAndConditions ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netAmountText, netAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountAmount);
            // Only the discount's visibility is conditional; net, VAT and total always stay in
            // their current visibility.
            this.discountText.setVisibility(viewModelHasDiscount ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatText, vatAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalAmount);
        }
        // The line-item list hides while the overlay shows. Its labels are left to the fragment,
        // which hides them for an invoice without line items.
        if ((dirtyFlags & 0xeL) != 0) {

            // notLoading true shows the list and false hides it, with the fade handled by
            // setFadeVisible.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.itemsRecycler, notLoading);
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
