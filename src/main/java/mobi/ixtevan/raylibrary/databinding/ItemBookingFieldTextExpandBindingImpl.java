/*
 * Binds one BookingField to an expandable row. setBookingField stores the field and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. The framework later runs executeBindings, which reads the
 * title, main info and info from the field and writes them to four views. mDirtyFlags is shared by
 * those calls and is only read or changed under the object's lock. The constructor maps eight view
 * slots, clears their tags and invalidates, so a first pass runs even if no field is ever set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

public class ItemBookingFieldTextExpandBindingImpl extends ItemBookingFieldTextExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array built by mapBindings. Views 5 to 7 are found by id
        // only, and executeBindings never writes them.
        sViewsWithIds.put(R.id.expand_layout, 5);
        sViewsWithIds.put(R.id.expand_icon_image, 6);
        sViewsWithIds.put(R.id.booking_field_expandable, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemBookingFieldTextExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7, and 7 is the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBookingFieldTextExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.bookingFieldText.setTag(null);
        this.bookingMainFieldText.setTag(null);
        this.expandTitleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes every view. With no field set, main info is null
        // and hideViewIf receives true for the main-info view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending bits, and the 0x3 mask in
                // executeBindings still catches 0x2.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves this binding unchanged and returns false. A value of the wrong type
        // for bookingField throws ClassCastException in the cast.
        if (BR.bookingField == variableId) {
            setBookingField((BookingField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookingField(@Nullable BookingField BookingField) {
        this.mBookingField = BookingField;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingField);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spannable bookingFieldTextAndroidTextSpanned = null;
        java.lang.String bookingFieldTitle = null;
        mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField = mBookingField;
        android.text.Spanned bookingFieldMainInfoJavaLangString = null;
        java.lang.CharSequence bookingMainFieldTextMainInfoJavaLangObjectNullBo = null;
        boolean bookingMainFieldTextMainInfoJavaLangObjectNull = false;

        // For example, after setBookingField alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero,
        // so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read bookingField != null
                    if (bookingField != null) {
                        // read bookingField.title
                        bookingFieldTitle = bookingField.getTitle();
                        // read bookingField.mainInfo
                        bookingFieldMainInfoJavaLangString = bookingField.getMainInfo();


                        bookingMainFieldTextMainInfoJavaLangObjectNullBo = bookingFieldMainInfoJavaLangString;
                        // read bookingField.info
                        bookingFieldTextAndroidTextSpanned = bookingField.getInfo();
                    }


                    // read bookingField.mainInfo
                    // read bookingField.mainInfo == null
                    bookingMainFieldTextMainInfoJavaLangObjectNull = (bookingMainFieldTextMainInfoJavaLangObjectNullBo) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingFieldText, bookingFieldTextAndroidTextSpanned);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.bookingMainFieldText, bookingMainFieldTextMainInfoJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandTitleText, bookingFieldTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookingMainFieldTextMainInfoJavaLangObjectNullBo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingField
        flag 1 (0x2L): null
    flag mapping end*/
}
