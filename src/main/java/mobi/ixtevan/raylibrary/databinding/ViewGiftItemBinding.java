/*
 * Declares the typed view fields of the view_gift_item layout for the data-binding library: an
 * image, title, description and redeem texts, a Chip and a Barrier. The class is abstract, and
 * every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.view_gift_item, so callers receive a concrete subclass obtained through the library for
 * that layout. Overloads without a component argument use DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;

public abstract class ViewGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView giftDescriptionText;

  @NonNull
  public final ShapeableImageView giftImage;

  @NonNull
  public final TextView giftTitleText;

  @NonNull
  public final Chip pointsOrStatusChip;

  @NonNull
  public final TextView redeemText;

  /**
   * Protected, so instances exist only as subclasses. _localFieldCount goes to ViewDataBinding
   * unchanged, and the six views arrive already resolved.
   */
  protected ViewGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView giftDescriptionText, ShapeableImageView giftImage,
      TextView giftTitleText, Chip pointsOrStatusChip, TextView redeemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.giftDescriptionText = giftDescriptionText;
    this.giftImage = giftImage;
    this.giftTitleText = giftTitleText;
    this.pointsOrStatusChip = pointsOrStatusChip;
    this.redeemText = redeemText;
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the null-parent overloads below, this one needs a container; attaching is left to the
    // library together with attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftItemBinding>inflateInternal(inflater, R.layout.view_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ViewGiftItemBinding>inflateInternal(inflater, R.layout.view_gift_item, null, false, component);
  }

  @NonNull
  public static ViewGiftItemBinding bind(@NonNull View view) {
    // Delegates with the default component, so code that never sets one still binds through the
    // same path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view came from view_gift_item.
    return (ViewGiftItemBinding)bind(component, view, R.layout.view_gift_item);
  }
}
