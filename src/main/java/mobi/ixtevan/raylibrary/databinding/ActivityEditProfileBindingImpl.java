/*
 * Concrete edit-profile binding. Its constructor walks the inflated tree once through mapBindings,
 * which fills an array with the root and each view listed in the id table, then casts the array
 * slots into the base fields. No expression is bound, so the dirty flag only records that a rebind
 * was requested, and executeBindings merely clears it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // No view carries a binding expression, so every view with an id follows the root (0).
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.relativeLayout_add_image, 2);
        sViewsWithIds.put(R.id.imageView_profile_pic, 3);
        sViewsWithIds.put(R.id.dynamic_layout, 4);
        sViewsWithIds.put(R.id.policy_checkbox, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    // requestRender flags
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven slots of the id table, so it must exceed
        // the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing is observed; mainLayout is bindings[0], the root itself.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (mobi.ixtevan.raylibrary.view.HeaderImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[1]
            );
        // The root's tag held the layout marker used during mapping.
        this.mainLayout.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding on that view
        // later returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices: any non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound by expression in this layout.
    }
}
