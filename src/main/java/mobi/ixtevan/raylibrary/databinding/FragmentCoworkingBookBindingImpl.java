/*
 * Binds the coworking booking screen's views to a BookViewModel. LiveData values from the model
 * are pushed into text, visibility and enabled state, and edits in the title and notes fields are
 * written back into the model's MutableLiveData. Each observed LiveData and the included payment
 * view has a local field id. A change arrives through onFieldChange, sets the matching bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under the
 * object's lock, re-reads only the values whose masks match, re-registers observers and applies
 * the results, ending with the nested payment binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentCoworkingBookBindingImpl extends FragmentCoworkingBookBinding {

    /**
     * Include table for a 35-slot bindings array: the view in slot 0 holds one payment_view
     * include, which goes into slot 13 and is inflated from R.layout.payment_view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each mapped to a slot from 14 to 34
     * that the private constructor unpacks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0,
            new String[] {"payment_view"},
            new int[] {13},
            new int[] {R.layout.payment_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.nested_scroll_view, 15);
        sViewsWithIds.put(R.id.book_content_layout, 16);
        sViewsWithIds.put(R.id.chosen_configuration, 17);
        sViewsWithIds.put(R.id.chosen_configuration_value_text, 18);
        sViewsWithIds.put(R.id.title_input, 19);
        sViewsWithIds.put(R.id.dates_layout, 20);
        sViewsWithIds.put(R.id.select_time_input, 21);
        sViewsWithIds.put(R.id.range_date_layout, 22);
        sViewsWithIds.put(R.id.workspaces_layout, 23);
        sViewsWithIds.put(R.id.workspaces_label_text, 24);
        sViewsWithIds.put(R.id.change_spot_btn, 25);
        sViewsWithIds.put(R.id.invitees_layout, 26);
        sViewsWithIds.put(R.id.invitees_title, 27);
        sViewsWithIds.put(R.id.fab_add_invitees, 28);
        sViewsWithIds.put(R.id.add_invitees, 29);
        sViewsWithIds.put(R.id.recycler_invitees, 30);
        sViewsWithIds.put(R.id.booking_rules_view, 31);
        sViewsWithIds.put(R.id.notes_view, 32);
        sViewsWithIds.put(R.id.notes_input, 33);
        sViewsWithIds.put(R.id.terms_conditions_check_view, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The root, notes editor, progress bar and title editor come from slots 0, 11, 12 and 2, which
     * the base constructor is not given, so this class keeps them in its own fields.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText notesText;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText titleText;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener notesTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in notesText once a full rebind has installed its watcher. It
        // copies the text into viewModel.notes and does nothing while no view model is set or
        // getNotes() returns null. Setting the LiveData raises bit 0x8 and rebinds notesText, and
        // the library's setText leaves a view alone when its text is unchanged, so the round trip
        // stops there.
        @Override
        public void onChange() {
            String notesTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesText);
            // BookViewModel
            if (mViewModel != null) {
                // mViewModel.getNotes()
                MutableLiveData<String> mViewModelNotes = mViewModel.getNotes();

                if (mViewModelNotes != null) {
                    mViewModelNotes.setValue(notesTextValue);


                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        // Same path as the notes listener, for titleText and viewModel.title, which returns
        // through bit 0x4.
        @Override
        public void onChange() {
            String titleTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // BookViewModel
            if (mViewModel != null) {
                // mViewModel.getTitle()
                MutableLiveData<String> mViewModelTitle = mViewModel.getTitle();

                if (mViewModelTitle != null) {
                    mViewModelTitle.setValue(titleTextValue);


                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills 35 slots using the include and id tables; the
     * private constructor then casts and unpacks them.
     */
    public FragmentCoworkingBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentCoworkingBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the local field count and covers ids 0 to 8, which onFieldChange
        // handles. Each cast below must match the view type found at that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // These views were found through binding tags, and setTag(null) clears those tags once the
        // view has been captured.
        this.addSpotText.setTag(null);
        this.fabAddSpot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notesText = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.notesText.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[12];
        this.loadingProgress.setTag(null);
        this.titleText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.titleText.setTag(null);
        // Links the included payment binding to this binding as its container.
        setContainedBinding(this.paymentView);
        this.selectDateInput.setTag(null);
        this.selectDateText.setTag(null);
        this.selectSpotName.setTag(null);
        this.selectTimeText.setTag(null);
        this.selectedSpotViewCard.setTag(null);
        this.spotTagsText.setTag(null);
        this.titleView.setTag(null);
        // The root is tagged with this binding, then invalidateAll replaces the all-ones initial
        // flags with 0x400 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x400 is part of every mask that
                // executeBindings tests, so this bit alone makes every step run, and any other
                // pending bit adds nothing.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, so a full rebind also redraws the payment
        // view.
        paymentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any dirty bit is set here or the included payment binding
        // reports pending work.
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
        // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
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
        // Bit 0x200 is in every mask except the one that installs text watchers. The next pass
        // therefore re-reads every getter on the new model and moves each LiveData observer over
        // to it. With a null model, every read yields null or false, and the views get empty text
        // and default states.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the payment binding so its LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        paymentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 7 are the slots given to updateLiveDataRegistration in executeBindings, and id
        // 8 is the payment binding. Each case sets bit 1 << id, so id 5 (event) sets 0x20. An
        // unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking>) object, fieldId);
            case 5 :
                return onChangeViewModelEvent((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod>) object, fieldId);
            case 6 :
                return onChangeViewModelSubResource((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource>) object, fieldId);
            case 7 :
                return onChangeViewModelShowLoadingOverlay((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePaymentView((mobi.ixtevan.raylibrary.databinding.PaymentViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        // A LiveData change is reported as BR._all. Only then is the bit set and true returned to
        // request a rebind; any other field id is ignored. The handlers below follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> ViewModelCoworking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvent(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod> ViewModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubResource(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource> ViewModelSubResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingOverlay(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoadingOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentView(mobi.ixtevan.raylibrary.databinding.PaymentViewBinding PaymentView, int fieldId) {
        // No step in executeBindings tests bit 0x100. Instead, the payment binding is flushed at
        // the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change raised while views are being updated
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or false default when the view model or its LiveData is null.
        // The apply steps below then write those defaults into the views.
        java.util.Date viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDateAndroidxLifecycleLiveDataJavaUtilDate = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking viewModelCoworkingGetValue = null;
        boolean viewModelHideTitle = false;
        java.lang.Boolean viewModelShowLoadingOverlayGetValue = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel viewModel = mViewModel;
        java.lang.String viewModelNotesGetValue = null;
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoadingOverlay = null;
        mobi.ixtevan.raylibrary.features.coworking.model.BookingType viewModelCoworkingBookingPolicyBookingType = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelDate = null;
        mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod viewModelEventGetValue = null;
        java.util.Date viewModelDateAndroidxLifecycleLiveDataJavaUtilDate = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod> viewModelEvent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource> viewModelSubResource = null;
        java.lang.String viewModelSubResourceGetValueName = null;
        mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource viewModelSubResourceGetValue = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.coworking.model.Coworking> viewModelCoworking = null;
        boolean showLoadingOverlayBoolean0 = false;
        boolean subResourceIsNull = false;
        boolean subResourceIsNotNull = false;

        // 0x6ff covers bits 0 to 7, 9 and 10, which is every source except the payment view; the
        // payment view needs no reads here.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x613 is endDate 0x1 + date 0x2 + coworking 0x10 + viewModel + full. The date text
            // needs all three values. The hint and payment-visibility step (0x610) reuses the
            // coworking value and booking type read here, which works because 0x610 is a subset of
            // 0x613.
            if ((dirtyFlags & 0x613L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDateAndroidxLifecycleLiveDataJavaUtilDate = viewModel.getEndDate();
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                        // read viewModel.coworking
                        viewModelCoworking = viewModel.getCoworking();
                    }
                    // Registering under the slot ids starts observing the LiveData objects the
                    // model returns now and drops observers on objects it no longer returns. A
                    // null LiveData simply unregisters its slot.
                    updateLiveDataRegistration(0, viewModelEndDateAndroidxLifecycleLiveDataJavaUtilDate);
                    updateLiveDataRegistration(1, viewModelDate);
                    updateLiveDataRegistration(4, viewModelCoworking);


                    if (viewModelEndDateAndroidxLifecycleLiveDataJavaUtilDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDate = viewModelEndDateAndroidxLifecycleLiveDataJavaUtilDate.getValue();
                    }
                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateAndroidxLifecycleLiveDataJavaUtilDate = viewModelDate.getValue();
                    }
                    if (viewModelCoworking != null) {
                        // read viewModel.coworking.getValue()
                        viewModelCoworkingGetValue = viewModelCoworking.getValue();
                    }


                    mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy viewModelCoworkingBookingPolicy = null;

                    // The booking type is reached through two nullable steps. A missing coworking
                    // value or booking policy leaves it null for both the date hint and the date
                    // text.
                    if (viewModelCoworkingGetValue != null) {
                        // read viewModel.coworking.getValue().getBookingPolicy()
                        viewModelCoworkingBookingPolicy = viewModelCoworkingGetValue.getBookingPolicy();
                    }


                    if (viewModelCoworkingBookingPolicy != null) {
                        // read viewModel.coworking.getValue().getBookingPolicy().getBookingType()
                        viewModelCoworkingBookingPolicyBookingType = viewModelCoworkingBookingPolicy.getBookingType();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.getNotes();
                    }
                    updateLiveDataRegistration(3, viewModelNotes);


                    if (viewModelNotes != null) {
                        // read viewModel.notes.getValue()
                        viewModelNotesGetValue = viewModelNotes.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.event
                        viewModelEvent = viewModel.getEvent();
                    }
                    updateLiveDataRegistration(5, viewModelEvent);


                    if (viewModelEvent != null) {
                        // read viewModel.event.getValue()
                        viewModelEventGetValue = viewModelEvent.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subResource
                        viewModelSubResource = viewModel.getSubResource();
                    }
                    updateLiveDataRegistration(6, viewModelSubResource);


                    if (viewModelSubResource != null) {
                        // read viewModel.subResource.getValue()
                        viewModelSubResourceGetValue = viewModelSubResource.getValue();
                    }


                    // read (viewModel.subResource.getValue()) == (null)
                    subResourceIsNull = (viewModelSubResourceGetValue) == (null);
                    // read (viewModel.subResource.getValue()) != (null)
                    subResourceIsNotNull = (viewModelSubResourceGetValue) != (null);


                    // The name stays null when no sub-resource is selected, which clears
                    // selectSpotName.
                    if (viewModelSubResourceGetValue != null) {
                        // read viewModel.subResource.getValue().getName()
                        viewModelSubResourceGetValueName = viewModelSubResourceGetValue.getName();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoadingOverlay
                        viewModelShowLoadingOverlay = viewModel.getShowLoadingOverlay();
                    }
                    updateLiveDataRegistration(7, viewModelShowLoadingOverlay);


                    if (viewModelShowLoadingOverlay != null) {
                        // read viewModel.showLoadingOverlay.getValue()
                        viewModelShowLoadingOverlayGetValue = viewModelShowLoadingOverlay.getValue();
                    }


                    // safeUnbox turns a null overlay value into false, and the result is then
                    // inverted. The date input is enabled whenever the overlay is not showing:
                    // null or false enables it, and true disables it.
                    showLoadingOverlayBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingOverlayGetValue);


                    // read !(showLoadingOverlayBoolean0)
                    showLoadingOverlayBoolean0 = !(showLoadingOverlayBoolean0);
            }
            if ((dirtyFlags & 0x600L) != 0) {

                    // A null view model leaves hideTitle false, and the inversion turns that into
                    // true, so the title view is shown by default.
                    if (viewModel != null) {
                        // read viewModel.hideTitle()
                        viewModelHideTitle = viewModel.hideTitle();
                    }


                    // read !(viewModelHideTitle)
                    viewModelHideTitle = !(viewModelHideTitle);
            }
        }

        // Both flags come from one value, so exactly one is true. With a selected sub-resource,
        // the add-spot text and button hide and the selected card shows; without one, the reverse.
        if ((dirtyFlags & 0x640L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(addSpotText, subResourceIsNotNull);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(fabAddSpot, subResourceIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(selectSpotName, viewModelSubResourceGetValueName);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(selectedSpotViewCard, subResourceIsNull);
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindSubResourceTags(spotTagsText, viewModelSubResourceGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(notesText, viewModelNotesGetValue);
        }
        // Runs only on a full rebind (bit 0x400). The watchers that feed the inverse listeners are
        // installed here, and selectTimeText gets its default string. The event step below (0x620,
        // which includes 0x400) may replace that string in the same pass.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(notesText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(selectTimeText, selectTimeText.getResources().getString(R.string.select_time));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The progress bar receives the raw Boolean, which may be null, while the date input
            // uses the unboxed and inverted value.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(loadingProgress, viewModelShowLoadingOverlayGetValue);
            selectDateInput.setEnabled(showLoadingOverlayBoolean0);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The payment section is shown only when a coworking value is present.
            paymentView.setShowView(((viewModelCoworkingGetValue) != (null)));
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindDateHint(selectDateInput, viewModelCoworkingBookingPolicyBookingType);
        }
        if ((dirtyFlags & 0x613L) != 0) {

            // The date text depends on the start date, end date and booking type, so it reruns
            // when any of bits 0x1, 0x2 or 0x10 is set.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookDate(selectDateText, viewModelDateAndroidxLifecycleLiveDataJavaUtilDate, viewModelEndDate, viewModelCoworkingBookingPolicyBookingType);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookTime(selectTimeText, viewModelEventGetValue, selectTimeText.getResources().getString(R.string.select_time));
        }
        if ((dirtyFlags & 0x600L) != 0) {

                mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(titleView, viewModelHideTitle);
            }
        // The included payment binding is flushed after this binding's views on every pass,
        // whichever bits were set.
        executeBindingsOn(paymentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.notes
        flag 4 (0x10L): viewModel.coworking
        flag 5 (0x20L): viewModel.event
        flag 6 (0x40L): viewModel.subResource
        flag 7 (0x80L): viewModel.showLoadingOverlay
        flag 8 (0x100L): paymentView
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
