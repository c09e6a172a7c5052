/*
 * Declares the typed binding for the time-pick layout: public references to its twelve views, the
 * bindable TimePickerViewModel field and static inflate and bind entry points. The constructor
 * only stores the views it receives. The subclass supplies setViewModel and the code that pushes
 * view-model data into those views. Overloads without a component argument pass DataBindingUtil's
 * default component. Every inflate and bind path uses the fragment_coworking_time_pick layout
 * resource.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingTimePickBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSlotInfoText;

  @NonNull
  public final TextView bookPeriodTotalText;

  @NonNull
  public final TextView bookTimeText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CardView confirmCard;

  @NonNull
  public final TextView minMaxInfoText;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final ComposeView scheduleView;

  @NonNull
  public final AppCompatTextView slotAvailableText;

  @NonNull
  public final TextView slotInfoText;

  @NonNull
  public final AppCompatTextView slotNotAvailableText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected TimePickerViewModel mViewModel;

  protected FragmentCoworkingTimePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addSlotInfoText, TextView bookPeriodTotalText,
      TextView bookTimeText, MaterialButton confirmButton, CardView confirmCard,
      TextView minMaxInfoText, LinearLayout paymentLayout, ComposeView scheduleView,
      AppCompatTextView slotAvailableText, TextView slotInfoText,
      AppCompatTextView slotNotAvailableText, RayToolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSlotInfoText = addSlotInfoText;
    this.bookPeriodTotalText = bookPeriodTotalText;
    this.bookTimeText = bookTimeText;
    this.confirmButton = confirmButton;
    this.confirmCard = confirmCard;
    this.minMaxInfoText = minMaxInfoText;
    this.paymentLayout = paymentLayout;
    this.scheduleView = scheduleView;
    this.slotAvailableText = slotAvailableText;
    this.slotInfoText = slotInfoText;
    this.slotNotAvailableText = slotNotAvailableText;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TimePickerViewModel viewModel);

  @Nullable
  public TimePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; the overloads without it supply the
    // default.
    return ViewDataBinding.<FragmentCoworkingTimePickBinding>inflateInternal(inflater, R.layout.fragment_coworking_time_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a view tree itself.
    return ViewDataBinding.<FragmentCoworkingTimePickBinding>inflateInternal(inflater, R.layout.fragment_coworking_time_pick, null, false, component);
  }

  public static FragmentCoworkingTimePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingTimePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id selects which binding is
    // built.
    return (FragmentCoworkingTimePickBinding)bind(component, view, R.layout.fragment_coworking_time_pick);
  }
}
