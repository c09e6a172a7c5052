/*
 * Binds the invoices list view model to the progress bar, list and no-data text of the invoices
 * screen. setViewModel and the two observed LiveData booleans each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, reads only the LiveData the bits
 * need, and fades views in or out. Loading hides the list and shows the progress bar, while the
 * no-data flag alone controls the empty-state text.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoicesBindingImpl extends FragmentInvoicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 24 are views found by id that carry no bound expression; slots 0 to 3 are
        // found by binding tag.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.overdue_layout, 5);
        sViewsWithIds.put(R.id.overdue_text, 6);
        sViewsWithIds.put(R.id.overdue_amount_text, 7);
        sViewsWithIds.put(R.id.overview_title_text, 8);
        sViewsWithIds.put(R.id.overview_spinner, 9);
        sViewsWithIds.put(R.id.overview_open_layout, 10);
        sViewsWithIds.put(R.id.open_invoices_count_text, 11);
        sViewsWithIds.put(R.id.open_invoices_text, 12);
        sViewsWithIds.put(R.id.open_invoices_amount_text, 13);
        sViewsWithIds.put(R.id.overview_paid_layout, 14);
        sViewsWithIds.put(R.id.paid_invoices_count_text, 15);
        sViewsWithIds.put(R.id.paid_invoices_text, 16);
        sViewsWithIds.put(R.id.paid_invoices_amount_text, 17);
        sViewsWithIds.put(R.id.overview_separator, 18);
        sViewsWithIds.put(R.id.invoices_title_text, 19);
        sViewsWithIds.put(R.id.invoices_chip_group, 20);
        sViewsWithIds.put(R.id.all_chip, 21);
        sViewsWithIds.put(R.id.open_chip, 22);
        sViewsWithIds.put(R.id.paid_chip, 23);
        sViewsWithIds.put(R.id.overdue_chip, 24);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentInvoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the highest index, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is showLoading and slot 1 is showNoData.
        super(bindingComponent, root, 2
            , (com.google.android.material.chip.Chip) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.divider.MaterialDivider) bindings[18]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[4]
            );
        this.container.setTag(null);
        this.invoicesRecycler.setTag(null);
        // The progress bar at slot 3 is kept only here and is used only for the loading visibility
        // in executeBindings.
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind bit alone is enough, since both masks used in executeBindings
                // contain 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new view model refreshes the loading and no-data
            // bindings together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration; unknown slots trigger no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only whole-value changes mark the loading bit and return true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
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
            // Reading and zeroing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelShowLoadingBooleanValueNot = false;
        mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        java.lang.Boolean viewModelShowLoadingBooleanValue = null;
        java.lang.Boolean viewModelShowNoDataBooleanValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: showLoading becoming true sets 0x1. 0x1 & 0xd is nonzero, so the list gets
            // false and the progress bar gets true; 0x1 & 0xe is zero, so the no-data text is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Points slot 0 at the current view model's loading LiveData, or at null when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelShowLoading);

                    if (viewModelShowLoading != null) {
                        // read viewModel.getShowLoading().getValue()
                        viewModelShowLoadingBooleanValue = viewModelShowLoading.getValue();
                    }


                    // read ViewModel.getShowLoading().getValue()? false : true
                    viewModelShowLoadingBooleanValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingBooleanValue);
            }
            // Runs for a showNoData change, a new view model or a full rebind, but not for a
            // loading change alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowNoData()
                        viewModelShowNoData = viewModel.getShowNoData();
                    }
                    // Slot 1 follows the no-data LiveData so its emissions reach
                    // onChangeViewModelShowNoData.
                    updateLiveDataRegistration(1, viewModelShowNoData);

                    if (viewModelShowNoData != null) {
                        // read viewModel.getShowNoData().getValue()
                        viewModelShowNoDataBooleanValue = viewModelShowNoData.getValue();
                    }
            }
        }
        // The list gets the negated value after safeUnbox turns null into false; the progress bar
        // gets the raw Boolean, which is null with no view model or before any value.
        if ((dirtyFlags & 0xdL) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.invoicesRecycler, viewModelShowLoadingBooleanValueNot);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView3, viewModelShowLoadingBooleanValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The no-data text depends only on showNoData, so it can be shown while loading is
            // also true.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.noDataText, viewModelShowNoDataBooleanValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.showNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
