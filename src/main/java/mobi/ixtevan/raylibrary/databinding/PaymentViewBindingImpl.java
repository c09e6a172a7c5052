/*
 * Concrete binding for the payment view that shows or hides its root LinearLayout according to the
 * showView variable. Each setShowView call and each invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears the flags under the lock and, if
 * either bit is set, applies the visibility. The variable is the only input, so no fields are
 * observed and onFieldChange always returns false.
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
 * Binds R.layout.payment_view. Views tagged binding_N are found by tag, the others by id;
 * any change of a variable or observed LiveData re-runs the whole binding pass.
 */
public class PaymentViewBindingImpl extends PaymentViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings fills the slots only from the views' binding tags. As the
    // casts below read them, slot 1 is the card, 2 the image, 3 the label and 4 the button.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PaymentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PaymentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[3]);
    // The binding tags were needed only to locate the views; they are cleared once each view is
    // held in a field.
    this.payBtn.setTag(null);
    this.paymentImage.setTag(null);
    this.paymentLayout.setTag(null);
    this.paymentMethodText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, kept apart from the showView bit 0x1; both lead to the same
      // visibility update.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.showView is accepted, and any other id returns false; a value that is not a Boolean
    // throws ClassCastException at the cast.
    if (BR.showView == variableId) {
      setShowView((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowView(@Nullable java.lang.Boolean showView) {
    this.mShowView = showView;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the flags,
      // so a set cannot be lost between the read and the reset.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showView);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showView = mShowView;
    // Mask 0x3 covers both bits. After setShowView(false) the flags are 0x1, the test passes and
    // the root becomes GONE; a null showView skips the call, so the previous visibility stays.
    if ((dirtyFlags & 0x3L) != 0) {
      if (showView != null) {
        this.mboundView0.setVisibility((showView) ? android.view.View.VISIBLE : android.view.View.GONE);
      }
    }
  }
}
