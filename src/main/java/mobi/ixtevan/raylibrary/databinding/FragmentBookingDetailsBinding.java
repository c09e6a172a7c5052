/*
 * Provides typed access to the views of the fragment_booking_details layout and to the
 * BookViewModel attached to it. The static inflate and bind factories create an instance by
 * inflating that layout or by wrapping an existing view, going through ViewDataBinding. The
 * concrete subclass supplies every field once, in its constructor. Besides plain views, the fields
 * include a nested binding for an included info card and a ComposeView. That ComposeView lets
 * Compose content sit inside this view-based layout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookContentLayout;

  @NonNull
  public final RecyclerWithLoaderView bookingFieldsRecycler;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ImageView capacityImage;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final MaterialCardView coworkingCard;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton goToBookBtn;

  /**
   * Nested binding object for an included layout, not a view; its own fields give access to the
   * card's children.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy; the Compose UI has to be set on it
   * by the code using the binding.
   */
  @NonNull
  public final ComposeView priceLayout;

  @NonNull
  public final ConstraintLayout proceedView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected BookViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observer table; the view arguments must follow this
   * order, because each is stored straight into the matching final field.
   */
  protected FragmentBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookContentLayout,
      RecyclerWithLoaderView bookingFieldsRecycler, ImageView bookmarkImage, ImageView capacityImage,
      TextView capacityText, MaterialCardView coworkingCard, ImageView coworkingImage,
      TextView descriptionText, View divider, MaterialButton goToBookBtn,
      MaterialInfoCardBinding infoCard, TextView locationText, NestedScrollView nestedScrollView,
      ComposeView priceLayout, ConstraintLayout proceedView, TextView titleText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookContentLayout = bookContentLayout;
    this.bookingFieldsRecycler = bookingFieldsRecycler;
    this.bookmarkImage = bookmarkImage;
    this.capacityImage = capacityImage;
    this.capacityText = capacityText;
    this.coworkingCard = coworkingCard;
    this.coworkingImage = coworkingImage;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.goToBookBtn = goToBookBtn;
    this.infoCard = infoCard;
    this.locationText = locationText;
    this.nestedScrollView = nestedScrollView;
    this.priceLayout = priceLayout;
    this.proceedView = proceedView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implementation stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which can be null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root view is not attached and gets no container layout parameters.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, null, false, _bindingComponent);
  }

  public static FragmentBookingDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast depends on the view having been inflated from fragment_booking_details.
    return (FragmentBookingDetailsBinding)bind(_bindingComponent, view, R.layout.fragment_booking_details);
  }
}
