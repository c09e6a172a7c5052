/*
 * Fills the invitees row from one BookingField: the title drives the header's text and visibility,
 * and bindInvitees fills inviteesText. Setting the variable or calling invalidateAll marks a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the bits under
 * the lock and, when either is set, rewrites all three outputs. Nothing is observed, so no other
 * change starts a pass.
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
 * Binds R.layout.item_booking_field_invitees. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class ItemBookingFieldInviteesBindingImpl extends ItemBookingFieldInviteesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no views looked up by id; mapBindings finds every view by its
    // binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Slot 0 of the bindings array; it is held only to clear its tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 0x1 marks a bookingField change and 0x2 marks invalidateAll. The initial -1 has all bits set,
   * so the first pass always binds.
   */
  private long mDirtyFlags = -1L;

  public ItemBookingFieldInviteesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 3: root, title, inviteesText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBookingFieldInviteesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    // Once each view has been found, its binding tag is no longer needed and is reset to null.
    this.inviteesText.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass; with no field set, the header is hidden and bindInvitees receives
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 is enough for the 0x3 check in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false and change nothing.
    if (BR.bookingField == variableId) {
      setBookingField((mobi.ixtevan.raylibrary.features.coworking.model.BookingField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookingField(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField) {
    this.mBookingField = bookingField;
    synchronized(this) {
      // ORing keeps a pending invalidateAll bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bookingField);
    // Only schedules the pass; the views change when executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step lets a setter that runs mid-pass schedule a
    // fresh pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps the three outputs consistent within one pass.
    mobi.ixtevan.raylibrary.features.coworking.model.BookingField bookingField = mBookingField;
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bookingField != null ? bookingField.getTitle() : null);
      // A non-null title gives VISIBLE; a null field or null title gives GONE.
      this.title.setVisibility((bookingField != null && bookingField.getTitle() != null) ? android.view.View.VISIBLE : android.view.View.GONE);
      // Receives the field even when it is null.
      mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingFieldsBindingUtilsKt.bindInvitees(this.inviteesText, bookingField);
    }
  }
}
