/*
 * Fills a past-booking row from a MyBooking. setMyBooking stores the booking and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings reads the status and resource from the
 * booking, then the capacity, name and image URL from the resource, and writes them to five views.
 * The booking itself also goes to bindBookingPastDayTime, even when it is null. mDirtyFlags is
 * shared by those calls and only touched under the object's lock, and the two icons are mapped by
 * id but never written.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;

public class ItemCoworkingPastBindingImpl extends ItemCoworkingPastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capacity_icon, 6);
        // Slots 1 to 5 are the five written views, 0 is the root, and 6 and 7 are the icons, so
        // mapBindings is asked for eight.
        sViewsWithIds.put(R.id.date_time_icon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCoworkingPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCoworkingPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.capacity.setTag(null);
        this.dateTimeText.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusChip.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with no booking: status and resource stay null and capacity stays 0,
        // so the capacity text reads "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
                // catches.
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
        // Other ids return false without touching state. A value that is not a MyBooking throws
        // ClassCastException in the cast.
        if (BR.myBooking == variableId) {
            setMyBooking((MyBooking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyBooking(@Nullable MyBooking MyBooking) {
        this.mMyBooking = MyBooking;
        synchronized(this) {
            // ORing keeps a pending full refresh from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myBooking);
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
            // Taking and clearing the flags together under the lock lets a setter called mid-pass
            // mark a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myBookingResourceCapacityJavaLangString = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus myBookingBookingStatus = null;
        int myBookingResourceCapacity = 0;
        java.lang.String myBookingResourceName = null;
        mobi.ixtevan.raylibrary.features.coworking.model.MyBooking myBooking = mMyBooking;
        java.lang.String myBookingResourceImageUrl = null;
        mobi.ixtevan.raylibrary.features.coworking.model.Coworking myBookingResource = null;

        // The locals start at null or 0, so any missing link from booking to resource leaves those
        // defaults for the writes below.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read myBooking != null
                    if (myBooking != null) {
                        // read myBooking.bookingStatus
                        myBookingBookingStatus = myBooking.getBookingStatus();
                        // read myBooking.resource
                        myBookingResource = myBooking.getResource();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    // A booking without a resource arrives here with a null resource, which leaves
                    // capacity at 0 and the name and image URL null.
                    if(myBookingResource != null) {
                        // read myBooking.resource.capacity
                        myBookingResourceCapacity = myBookingResource.getCapacity();
                        // read myBooking.resource.name
                        myBookingResourceName = myBookingResource.getName();
                        // read myBooking.resource.imageUrl
                        myBookingResourceImageUrl = myBookingResource.getImageUrl();
                    }
                }
                    // read String.valueOf(myBooking.resource.capacity)
                    myBookingResourceCapacityJavaLangString = java.lang.String.valueOf(myBookingResourceCapacity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacity, myBookingResourceCapacityJavaLangString);
            // Receives the whole booking, which can be null, rather than a field read from it.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookingPastDayTime(this.dateTimeText, myBooking);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.bindImage(this.image, myBookingResourceImageUrl);
            // Status is null when there is no booking.
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindStatus(this.statusChip, myBookingBookingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, myBookingResourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myBooking
        flag 1 (0x2L): null
    flag mapping end*/
}
