/*
 * Binds a billing address form to a BillingAddressViewModel in both directions: nine text inputs
 * show the model's string LiveData fields and send user edits back, and a progress bar follows its
 * showLoading flag. All pending work is kept in one bitmask, mDirtyFlags. setViewModel,
 * invalidateAll and the change callbacks for the ten observed LiveData objects set bits in it, and
 * requestRebind schedules a pass. executeBindings then snapshots and clears the mask, rereads only
 * the affected LiveData, re-registers their observers and writes the matching views. Edits travel
 * the other way through the InverseBindingListener fields, which call setValue on the model's
 * LiveData; that change returns as a dirty bit and a setText call.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;

/**
 * Holds the view references resolved from the inflated layout and the dirty-flag bookkeeping; the
 * parent class declares the public view fields such as buildingEdit and the mViewModel field read
 * throughout.
 */
public class AddBillingAddressBindingImpl extends AddBillingAddressBinding  {

    /**
     * Null because no included sub-layouts are bound; it is passed to mapBindings as it is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is found by id to its slot in the bindings array, slots 11 to 27. Slots
     * 0 to 10 hold the root and the views with binding expressions, as the casts in the private
     * constructor show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the toolbar is stored in bindings[11], which the private constructor casts and
        // hands to the parent with the other views.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scroll_layout, 12);
        sViewsWithIds.put(R.id.default_label_text, 13);
        sViewsWithIds.put(R.id.set_default_switch, 14);
        sViewsWithIds.put(R.id.entity_name_image, 15);
        sViewsWithIds.put(R.id.entity_name_text_input, 16);
        sViewsWithIds.put(R.id.country_image, 17);
        sViewsWithIds.put(R.id.country_input, 18);
        sViewsWithIds.put(R.id.state_input, 19);
        sViewsWithIds.put(R.id.city_input, 20);
        sViewsWithIds.put(R.id.street_input, 21);
        sViewsWithIds.put(R.id.building_input, 22);
        sViewsWithIds.put(R.id.floor_input, 23);
        sViewsWithIds.put(R.id.vat_image, 24);
        sViewsWithIds.put(R.id.vat_input, 25);
        sViewsWithIds.put(R.id.crm_input, 26);
        sViewsWithIds.put(R.id.delete_btn, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar whose visibility follows viewModel.showLoading. It is absent from
     * sViewsWithIds, so it is reached only through slot 10 and is kept here rather than in the
     * parent.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // Inverse Binding Event Handlers
    // each handler writes the edited text back into the matching view model field
    private InverseBindingListener buildingEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(buildingEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> building = viewModel.getBuilding();
                if (building != null) {
                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. The new value sets bit 0x4 through onChangeViewModelBuilding, and the
                    // next pass writes it back to the view; setText leaves the view untouched when
                    // its text already matches, so the cursor stays put and no loop forms.
                    building.setValue(text);
                }
            }
        }
    };
    /**
     * Same round trip for the city input; the stored value comes back as bit 0x200.
     */
    private InverseBindingListener cityEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(cityEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> city = viewModel.getCity();
                if (city != null) {
                    city.setValue(text);
                }
            }
        }
    };
    /**
     * Country edits land in the country LiveData, observed under slot 7, bit 0x80.
     */
    private InverseBindingListener countryEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(countryEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> country = viewModel.getCountry();
                if (country != null) {
                    country.setValue(text);
                }
            }
        }
    };
    /**
     * CRM number edits land in the crmNumber LiveData, observed under slot 3, bit 0x8.
     */
    private InverseBindingListener crmEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(crmEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> crmNumber = viewModel.getCrmNumber();
                if (crmNumber != null) {
                    crmNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Entity name edits land in the entityName LiveData, observed under slot 0, bit 0x1.
     */
    private InverseBindingListener entityNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(entityNameEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> entityName = viewModel.getEntityName();
                if (entityName != null) {
                    entityName.setValue(text);
                }
            }
        }
    };
    /**
     * Floor edits land in the floor LiveData, observed under slot 4, bit 0x10.
     */
    private InverseBindingListener floorEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(floorEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> floor = viewModel.getFloor();
                if (floor != null) {
                    floor.setValue(text);
                }
            }
        }
    };
    /**
     * State edits land in the state LiveData, observed under slot 1, bit 0x2.
     */
    private InverseBindingListener stateEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(stateEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> state = viewModel.getState();
                if (state != null) {
                    state.setValue(text);
                }
            }
        }
    };
    /**
     * Street edits land in the street LiveData, observed under slot 8, bit 0x100.
     */
    private InverseBindingListener streetEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(streetEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> street = viewModel.getStreet();
                if (street != null) {
                    street.setValue(text);
                }
            }
        }
    };
    /**
     * VAT number edits land in the vatNumber LiveData, observed under slot 5, bit 0x20.
     */
    private InverseBindingListener vatEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(vatEdit);
            BillingAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> vatNumber = viewModel.getVatNumber();
                if (vatNumber != null) {
                    vatNumber.setValue(text);
                }
            }
        }
    };

    /**
     * Entry point at inflation. mapBindings walks the view tree into a 28-slot array, from index 0
     * (the root) to 27, filled from tags and from sViewsWithIds; the private constructor then
     * casts each slot.
     */
    public AddBillingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the parent is the number of observed local fields, matching slots 0 to 9 in
     * onFieldChange and updateLiveDataRegistration. The casts must follow the order of the parent
     * constructor's view parameters, or a view ends up in the wrong field or the cast fails.
     */
    private AddBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            );
        // Each bound view's tag is cleared once the view is held in a field, because the tag was
        // only needed for the lookup in mapBindings.
        this.buildingEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.crmEdit.setTag(null);
        this.entityNameEdit.setTag(null);
        this.floorEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.stateEdit.setTag(null);
        this.streetEdit.setTag(null);
        this.vatEdit.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full pass. It also replaces the all-ones starting value of
        // mDirtyFlags with 0x800 alone.
        invalidateAll();
    }

    /**
     * A single bit is enough for a full rebind, because every field mask in executeBindings
     * includes 0x800; that bit also triggers the block that attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any partial bits, which are harmless to
                // lose because the full pass covers every field anyway.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of binding inline, so several invalidations can be
        // served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use. Any set bit, including 0x800 before
        // the first pass, means a pass still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel belongs to this layout. Any other id returns false and the value is
     * ignored, so a caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type fails here with ClassCastException, while null is accepted
            // and unbinds the model on the next pass.
            setViewModel((mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel ViewModel) {
        // The field is written before the flag is raised, so the scheduled pass sees the new
        // model. Bit 0x400 alone makes every LiveData be fetched again, because each field mask
        // includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with dirty 0x400, the test 0x400 & 0xc01 is non-zero, so entityName is
            // fetched again, but 0x400 & 0x800 is zero, so the watcher block is skipped.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBuilding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCrmNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVatNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that LiveData changes arrive with, sets the bit. Returning true asks
     * the caller to schedule a rebind; false leaves the bindings alone.
     */
    private boolean onChangeViewModelEntityName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEntityName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule for slot 1: the state LiveData sets bit 0x2.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, building, sets bit 0x4, which the pass later tests through mask 0xc04.
     */
    private boolean onChangeViewModelBuilding(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuilding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, crmNumber, sets bit 0x8.
     */
    private boolean onChangeViewModelCrmNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCrmNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, floor, sets bit 0x10.
     */
    private boolean onChangeViewModelFloor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, vatNumber, sets bit 0x20.
     */
    private boolean onChangeViewModelVatNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVatNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, showLoading, sets bit 0x40 and drives only the progress bar.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, country, sets bit 0x80.
     */
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, street, sets bit 0x100.
     */
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, city, sets bit 0x200, the highest field bit below the model bit 0x400.
     */
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Bits set while the views are being
        // written stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityNameGetValue = null;
        java.lang.String viewModelStateGetValue = null;
        java.lang.String viewModelBuildingGetValue = null;
        java.lang.String viewModelCrmNumberGetValue = null;
        java.lang.String viewModelFloorGetValue = null;
        java.lang.String viewModelVatNumberGetValue = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String viewModelCountryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCrmNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelStreetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEntityName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVatNumber = null;
        // The model is read once into a local, so the whole pass works against one instance even
        // if the field is reassigned meanwhile.
        mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuilding = null;
        java.lang.String viewModelCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;

        // 0xfff covers all twelve flags. With none set, no LiveData is read and every view block
        // below is skipped too, since each of their masks lies within 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: a full invalidation, a new model or an entityName
            // change.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entityName
                        viewModelEntityName = viewModel.getEntityName();
                    }
                    // Called even when the LiveData is null. Registering null under slot 0 removes
                    // the observer from the previous model's LiveData, so a replaced model no
                    // longer causes rebinds.
                    updateLiveDataRegistration(0, viewModelEntityName);


                    // With a null model or LiveData the value stays null, and the entity name view
                    // is later given null text.
                    if (viewModelEntityName != null) {
                        // read viewModel.entityName.getValue()
                        viewModelEntityNameGetValue = viewModelEntityName.getValue();
                    }
            }
            // 0xc02 is 0x800 | 0x400 | 0x2, for state.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }
            }
            // 0xc04 is 0x800 | 0x400 | 0x4, for building.
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.building
                        viewModelBuilding = viewModel.getBuilding();
                    }
                    updateLiveDataRegistration(2, viewModelBuilding);


                    if (viewModelBuilding != null) {
                        // read viewModel.building.getValue()
                        viewModelBuildingGetValue = viewModelBuilding.getValue();
                    }
            }
            // 0xc08 is 0x800 | 0x400 | 0x8, for the CRM number.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.crmNumber
                        viewModelCrmNumber = viewModel.getCrmNumber();
                    }
                    updateLiveDataRegistration(3, viewModelCrmNumber);


                    if (viewModelCrmNumber != null) {
                        // read viewModel.crmNumber.getValue()
                        viewModelCrmNumberGetValue = viewModelCrmNumber.getValue();
                    }
            }
            // 0xc10 is 0x800 | 0x400 | 0x10, for floor.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.floor
                        viewModelFloor = viewModel.getFloor();
                    }
                    updateLiveDataRegistration(4, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
            }
            // 0xc20 is 0x800 | 0x400 | 0x20, for the VAT number.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vatNumber
                        viewModelVatNumber = viewModel.getVatNumber();
                    }
                    updateLiveDataRegistration(5, viewModelVatNumber);


                    if (viewModelVatNumber != null) {
                        // read viewModel.vatNumber.getValue()
                        viewModelVatNumberGetValue = viewModelVatNumber.getValue();
                    }
            }
            // 0xc40 is 0x800 | 0x400 | 0x40. showLoading holds a Boolean, which stays null when
            // the LiveData has no value, and it is passed on as is.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(6, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            // 0xc80 is 0x800 | 0x400 | 0x80, for country.
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateLiveDataRegistration(7, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, for street.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(8, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, for city.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(9, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {

            // Views are written only when their mask matched, using the values read above. setText
            // skips the view when its text already equals the value, which keeps edits made
            // through the inverse listeners from resetting the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingEdit, viewModelBuildingGetValue);
        }
        // Runs only on a full invalidation, so in practice the first pass after construction. Each
        // text input gets one watcher with no before, on or after callbacks, only the inverse
        // listener, so typing flows back to the model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingEdit, null, null, null, buildingEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, cityEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEdit, null, null, null, countryEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.crmEdit, null, null, null, crmEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entityNameEdit, null, null, null, entityNameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floorEdit, null, null, null, floorEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, null, null, stateEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEdit, null, null, null, streetEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatEdit, null, null, null, vatEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // City text is written for a city change, a new model or a full pass, which is mask
            // 0xe00.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Country text uses mask 0xc80, matching the block that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, viewModelCountryGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The CRM number text uses mask 0xc08, matching the block that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.crmEdit, viewModelCrmNumberGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Entity name text uses mask 0xc01; a null model yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entityNameEdit, viewModelEntityNameGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Floor text uses mask 0xc10, matching the block that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorEdit, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // A binding adapter from the project's base_mvvm package applied to the progress bar;
            // it receives the Boolean read above, which may be null.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView10, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // State text uses mask 0xc02, matching the block that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEdit, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Street text uses mask 0xd00, matching the block that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEdit, viewModelStreetGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // VAT text uses mask 0xc20; this is the last view written in the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatEdit, viewModelVatNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entityName
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.building
        flag 3 (0x8L): viewModel.crmNumber
        flag 4 (0x10L): viewModel.floor
        flag 5 (0x20L): viewModel.vatNumber
        flag 6 (0x40L): viewModel.showLoading
        flag 7 (0x80L): viewModel.country
        flag 8 (0x100L): viewModel.street
        flag 9 (0x200L): viewModel.city
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
