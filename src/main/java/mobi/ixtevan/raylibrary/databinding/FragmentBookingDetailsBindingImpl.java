/*
 * Binds a booking-details screen to a BookViewModel. It pushes a coworking record's name,
 * location, capacity, image, bookmark and status into views, and fades a progress bar on a loading
 * flag. The constructor maps the inflated views into a 20-slot array, hands them to the superclass
 * and calls invalidateAll, so the first pass binds everything. setViewModel and the LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and updates only the views whose bits are set. Every read and write of
 * mDirtyFlags inside methods happens under synchronized(this).
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentBookingDetailsBindingImpl extends FragmentBookingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 19 of the bindings array for views reached only by id;
     * mapBindings finds the lower slots through the tags on the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_card, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.coworking_card, 12);
        sViewsWithIds.put(R.id.capacity_image, 13);
        sViewsWithIds.put(R.id.price_layout, 14);
        sViewsWithIds.put(R.id.description_text, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.booking_fields_recycler, 17);
        sViewsWithIds.put(R.id.proceed_view, 18);
        sViewsWithIds.put(R.id.go_to_book_btn, 19);
    }
    /**
     * Kept here because they are not among the superclass constructor arguments: slot 0 is the
     * root, slot 3 the status chip and slot 8 the progress bar fed by showLoadingOverlay.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public FragmentBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one past the highest index (19) in sViewsWithIds; sIncludes is
        // null, so there are no included layouts to resolve through it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local field ids 0 and 1 used by
        // onFieldChange and updateLiveDataRegistration. Each later argument is a typed cast of one
        // slot. Slot 9 is wrapped with MaterialInfoCardBinding.bind only when that view exists;
        // otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , bindings[9] != null ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views once the references are
        // held.
        this.bookContentLayout.setTag(null);
        this.bookmarkImage.setTag(null);
        this.capacityText.setTag(null);
        this.coworkingImage.setTag(null);
        this.locationText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.chip.Chip) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.titleText.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 3 is enough to redo every view, because 0x8 & 0xd and 0x8 &
                // 0xe are both nonzero in executeBindings. It replaces any earlier bits rather
                // than ORing into them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the flags are cleared only
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        // A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in both masks 0xd and 0xe. A new view model therefore refreshes
            // the coworking views and the progress bar, and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged announces the bindable viewModel property; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the coworking
        // LiveData and 1 for the loading-overlay event. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> ViewModelCoworking, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0 and returns true so a rebind follows;
        // other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        // Same rule as the coworking callback, but it sets flag 1. Since 0x2 & 0xd is 0 and 0x2 &
        // 0xe is 2, only the progress bar branch reruns.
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
        // Copies and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> viewModelCoworking = null;
        int viewModelCoworkingCapacity = 0;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking ViewModelCoworking = null;
        java.lang.String viewModelCoworkingLocationDescription = null;
        java.lang.String viewModelCoworkingImageUrl = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel viewModel = mViewModel;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        java.lang.String viewModelCoworkingName = null;
        java.lang.String viewModelCoworkingCapacityJavaLangStringViewModelCoworkingCapacityJavaLangStringInt0 = null;
        java.lang.Boolean viewModelShowLoadingOverlayGetValue = null;

        // 0xf covers flags 0 to 3. 0xd (flags 0, 2, 3) selects the coworking views and 0xe (flags
        // 1, 2, 3) the progress bar. For example, a coworking update sets 0x1: 0x1 & 0xd is 1 and
        // 0x1 & 0xe is 0, so only the coworking branch runs.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.coworking
                            viewModelCoworking = viewModel.getCoworking();
                        }
                        // Re-registering slot 0 on each pass moves the observer to whichever
                        // LiveData the current view model returns, or drops it when that is null.
                        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>)viewModelCoworking);

                        if (viewModelCoworking != null) {
                            // read viewModel.coworking.getValue()
                            ViewModelCoworking = viewModelCoworking.getValue();
                        }

                        // With no view model, no LiveData or no value yet, the strings stay null
                        // and capacity stays 0, so capacityText shows "0" rather than blank; a
                        // capacity of 12 becomes "12".
                        if (ViewModelCoworking != null) {
                            // read viewModel.coworking.getValue().imageUrl
                            viewModelCoworkingImageUrl = ViewModelCoworking.getImageUrl();
                            // read viewModel.coworking.getValue().capacity
                            viewModelCoworkingCapacity = ViewModelCoworking.getCapacity();
                            // read viewModel.coworking.getValue().locationDescription
                            viewModelCoworkingLocationDescription = ViewModelCoworking.getLocationDescription();
                            // read viewModel.coworking.getValue().name
                            viewModelCoworkingName = ViewModelCoworking.getName();
                        }
                        // read viewModel.coworking.getValue().capacity.toString()
                        viewModelCoworkingCapacityJavaLangStringViewModelCoworkingCapacityJavaLangStringInt0 = java.lang.String.valueOf(viewModelCoworkingCapacity);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLoadingOverlay
                            viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                        }
                        // Same re-registration for slot 1, the showLoadingOverlay event.
                        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>)viewModelShowLoadingOverlay);

                        if (viewModelShowLoadingOverlay != null) {
                            // read viewModel.showLoadingOverlay.getValue()
                            viewModelShowLoadingOverlayGetValue = viewModelShowLoadingOverlay.getValue();
                        }
                }
        }
        // The bookmark and status adapters receive the whole Coworking object, which is null when
        // nothing is loaded; the other setters receive single fields, possibly null.
        if ((dirtyFlags & 0xdL) != 0) {
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookmarkStatusImage(this.bookmarkImage, ViewModelCoworking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityText, viewModelCoworkingCapacityJavaLangStringViewModelCoworkingCapacityJavaLangStringInt0);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.bindImage(this.coworkingImage, viewModelCoworkingImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelCoworkingLocationDescription);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindSpaceStatus(this.mboundView3, ViewModelCoworking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCoworkingName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The Boolean is null when the event holds no value or the view model is absent, and
            // setFadeVisible receives it as is.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView8, viewModelShowLoadingOverlayGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coworking
        flag 1 (0x2L): viewModel.showLoadingOverlay
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
