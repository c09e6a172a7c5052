/*
 * Connects a TimePickerViewModel's four LiveData sources (coworking, event, showLoadingOverlay and
 * coworkingLocation) to the text views, confirm button and loading spinner of the time-pick
 * layout. Each source owns one bit in mDirtyFlags and one observer slot. setViewModel sets 0x10,
 * invalidateAll sets 0x20, and onFieldChange sets a source's bit when its LiveData emits.
 * executeBindings takes the bits under the lock and rereads only the sources whose mask matches.
 * It then hands the values to helper functions in BindingUtilsKt and BindingAdaptersKt. The
 * constructor ends with invalidateAll, so the first pass fills every bound view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentCoworkingTimePickBindingImpl extends FragmentCoworkingTimePickBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 hold views found only by id; slots 0 to 7 hold the root and the seven
        // views that take bound values.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.slot_available_text, 9);
        sViewsWithIds.put(R.id.slot_not_available_text, 10);
        sViewsWithIds.put(R.id.schedule_view, 11);
        sViewsWithIds.put(R.id.confirm_card, 12);
        sViewsWithIds.put(R.id.payment_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;

    // requestRender flags
    private long mDirtyFlags = -1L;

    public FragmentCoworkingTimePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCoworkingTimePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observer slots; arguments follow the superclass parameter order,
        // not slot order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[8]
            );
        // Each view that receives bound values has its tag cleared after mapping; the root's tag
        // is set again by setRootTag.
        this.addSlotInfoText.setTag(null);
        this.bookPeriodTotalText.setTag(null);
        this.bookTimeText.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[7];
        this.loadingProgress.setTag(null);
        this.minMaxInfoText.setTag(null);
        this.slotInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices because 0x20 is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new view model rereads all four sources and moves
            // all four observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot 1 is the event LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking>) object, fieldId);
            case 1 :
                return onChangeViewModelEvent((androidx.lifecycle.MutableLiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCoworkingLocation((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> ViewModelCoworking, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvent(androidx.lifecycle.MutableLiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod> ViewModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoworkingLocation(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation> ViewModelCoworkingLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a change arriving mid-pass sets bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoadingOverlayGet = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation viewModelCoworkingLocationGet = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking viewModelCoworkingGet = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation> viewModelCoworkingLocation = null;
        androidx.lifecycle.MutableLiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod> viewModelEvent = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod viewModelEventGet = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> viewModelCoworking = null;

        // 0x31 is 0x1, 0x10 and 0x20. For example, if only event emits, the flags are 0x2, so just
        // the 0x32 blocks run and only the period, time and confirm views change.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coworking
                    viewModelCoworking = viewModel.getCoworking();
                }
                // Reregistering on every matching pass, even with null, keeps slot 0 tied to the
                // current view model's LiveData.
                updateLiveDataRegistration(0, viewModelCoworking);


                if (viewModelCoworking != null) {
                    // read viewModel.coworking.getValue()
                    viewModelCoworkingGet = viewModelCoworking.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.event
                    viewModelEvent = viewModel.getEvent();
                }
                updateLiveDataRegistration(1, viewModelEvent);


                if (viewModelEvent != null) {
                    // read viewModel.event.getValue()
                    viewModelEventGet = viewModelEvent.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoadingOverlay
                    viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                }
                updateLiveDataRegistration(2, viewModelShowLoadingOverlay);


                if (viewModelShowLoadingOverlay != null) {
                    // read viewModel.showLoadingOverlay.getValue()
                    viewModelShowLoadingOverlayGet = viewModelShowLoadingOverlay.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coworkingLocation
                    viewModelCoworkingLocation = viewModel.getCoworkingLocation();
                }
                updateLiveDataRegistration(3, viewModelCoworkingLocation);


                if (viewModelCoworkingLocation != null) {
                    // read viewModel.coworkingLocation.getValue()
                    viewModelCoworkingLocationGet = viewModelCoworkingLocation.getValue();
                }
        }
        // The location value feeds only addSlotInfoText; a null view model or LiveData passes null
        // to the helper.
        if ((dirtyFlags & 0x38L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindAddSlotInfo(this.addSlotInfoText, viewModelCoworkingLocationGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookPeriod(this.bookPeriodTotalText, viewModelEventGet);
            // The "-- : --" string goes to bindBookTime together with the same event value.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookTime(this.bookTimeText, viewModelEventGet, "-- : --");
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindEnableConfirmTime(this.confirmButton, viewModelEventGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The value is passed as a nullable Boolean without safeUnbox, so null reaches
            // setFadeVisible unchanged.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingOverlayGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One coworking value feeds both the min/max text and the slot info text.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindTimePickerMinMaxInfo(this.minMaxInfoText, viewModelCoworkingGet);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindTimePickerSlotInfo(this.slotInfoText, viewModelCoworkingGet);
        }
    }
}
