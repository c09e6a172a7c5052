/*
 * Abstract data-binding type for the payment view: a card holding a payment image, a
 * payment-method label and a pay button, plus one bindable Boolean that decides whether the whole
 * view is shown. Callers inflate or bind through the static methods, which pass the payment_view
 * layout id to ViewDataBinding, and then call setShowView. The concrete subclass stores that
 * value, marks it dirty and applies it on the next binding pass. getShowView returns the last
 * value set, or null before any call.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data-binding base for R.layout.payment_view; the Impl finds the views and pushes the variables
 * into them.
 */
public abstract class PaymentViewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton payBtn;

  @NonNull
  public final android.widget.ImageView paymentImage;

  @NonNull
  public final com.google.android.material.card.MaterialCardView paymentLayout;

  @NonNull
  public final android.widget.TextView paymentMethodText;

  /**
   * This field is written only through setShowView. Null means no value has been set, and the
   * binding pass then leaves the root's visibility as it was inflated.
   */
  @Bindable
  protected java.lang.Boolean mShowView;

  protected PaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton payBtn, android.widget.ImageView paymentImage, com.google.android.material.card.MaterialCardView paymentLayout, android.widget.TextView paymentMethodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBtn = payBtn;
    this.paymentImage = paymentImage;
    this.paymentLayout = paymentLayout;
    this.paymentMethodText = paymentMethodText;
  }

  /**
   * PaymentViewBindingImpl stores the value, sets its dirty bit and requests a rebind, so the
   * visibility changes on the next pass and not at once.
   */
  public abstract void setShowView(@Nullable java.lang.Boolean showView);

  @Nullable
  public java.lang.Boolean getShowView() {
    return mShowView;
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way the views are bound
    // before this returns.
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so it comes back detached; the caller adds it to a
    // container if needed.
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, null, false, component);
  }

  public static PaymentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from payment_view; the library's bind result is cast to this type.
    return (PaymentViewBinding)bind(component, view, R.layout.payment_view);
  }
}
