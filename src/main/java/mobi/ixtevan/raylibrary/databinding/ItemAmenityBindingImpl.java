/*
 * Concrete data binding for the amenity item layout: it maps the layout's four views, stores an
 * Amenity variable, and pushes it into an icon image and a title text through two binding helpers.
 * A set of dirty-flag bits tracks pending work. setAmenity raises bit 0 and invalidateAll raises
 * bit 1, and each asks for a rebind. executeBindings later takes the flags and clears them under
 * the lock, then calls both helpers if either bit was set. Apart from the amenity variable, there
 * are no observed fields, so onFieldChange never causes a rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt;

public class ItemAmenityBindingImpl extends ItemAmenityBinding {

    /**
     * No included layouts in this item, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // asterix_text has a plain id and no binding expression; it is placed in slot 3, after the
        // three tagged views in slots 0 to 2.
        sViewsWithIds.put(mobi.ixtevan.raylibrary.R.id.asterix_text, 3);
    }

    public ItemAmenityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a four-slot array: index 0 is the root container,
        // 1 the icon, 2 the title, 3 the asterisk text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAmenityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only used to find these views during mapping, so they are cleared once the
        // views are resolved.
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds the initial, possibly null, amenity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind; it is set by assignment, so bits set earlier are
                // replaced, but 0x2 still passes the mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the amenity variable is recognized; any other id leaves the state as it was and
        // returns false.
        if (BR.amenity == variableId) {
            setAmenity((mobi.ixtevan.raylibrary.features.coworking.model.Amenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmenity(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Amenity Amenity) {
        this.mAmenity = Amenity;
        synchronized(this) {
            // Bit 0 records the amenity change; the flag is held under the lock that
            // executeBindings uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amenity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during the
            // pass sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.coworking.model.Amenity amenity = mAmenity;

        // Mask 0x3 covers both bits: after setAmenity the flags are 0x1, and 0x1 & 0x3 is 1, so
        // both views are rebound; a null amenity is still passed to the helpers.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingUtilsKt.bindAmenityIconToImage(this.iconImage, amenity);
                BindingUtilsKt.bindAmenityToText(this.titleText, amenity);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amenity
        flag 1 (0x2L): null
    flag mapping end*/
}
