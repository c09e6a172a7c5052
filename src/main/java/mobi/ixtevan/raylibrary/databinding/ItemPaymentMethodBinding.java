/*
 * Holds typed references to the views of the item_payment_method layout and to the PaymentModel
 * bound to it. The static factories inflate that layout or attach to an existing view of it, and
 * they all end in ViewDataBinding.inflateInternal or bind with R.layout.item_payment_method.
 * Subclasses must implement setPaymentModel, while getPaymentModel only returns the stored field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;

public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardChangeText;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentInfoText;

  @NonNull
  public final TextView paymentTitleText;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final MaterialDivider separatorView;

  /**
   * The PaymentModel last stored by setPaymentModel. It is null until one is set.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel mPaymentModel;

  /**
   * The views come from the subclass, already looked up. The local field count is passed on to
   * ViewDataBinding for its observer slots.
   */
  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardChangeText, ImageView paymentImage, TextView paymentInfoText,
      TextView paymentTitleText, ImageView selectedImage, MaterialDivider separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChangeText = cardChangeText;
    this.paymentImage = paymentImage;
    this.paymentInfoText = paymentInfoText;
    this.paymentTitleText = paymentTitleText;
    this.selectedImage = selectedImage;
    this.separatorView = separatorView;
  }

  /**
   * Implementations store the model and request a rebind. View updates happen on the binding pass,
   * not inside this call.
   */
  public abstract void setPaymentModel(
      @Nullable mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel paymentModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel getPaymentModel() {
    return mPaymentModel;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and its layout params are not resolved.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_payment_method, because the library chooses the binding class
    // by that layout id before this cast.
    return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
  }
}
