/*
 * Holds direct references to the views with ids in the date_range_picker_fragment layout, plus a
 * nested legend binding and a bindable CalendarViewModel. Instances come only from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding and cast the result to
 * this type. A concrete subclass implements setViewModel to push view-model state into the views.
 * Every view field is final and assigned once in the constructor, so it stays the same for the
 * binding's lifetime.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.calendar.CalendarView;

public abstract class DateRangePickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookedUnavailableLayout;

  @NonNull
  public final FrameLayout bottomTab;

  @NonNull
  public final LinearLayout bottomText;

  @NonNull
  public final TextView calSlotInfoText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout headerLinearLayout;

  /**
   * The legend is a binding object for its own layout rather than a single view, so the views
   * inside it are reached through this field.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final TextView minMaxDaysText;

  @NonNull
  public final TextView numberOfDays;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected CalendarViewModel mViewModel;

  protected DateRangePickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookedUnavailableLayout, FrameLayout bottomTab,
      LinearLayout bottomText, TextView calSlotInfoText, CalendarView calendarView,
      TextView dateRange, ConstraintLayout footerLayout, LinearLayout headerLinearLayout,
      CalendarDayLegendBinding legendLayout, TextView minMaxDaysText, TextView numberOfDays,
      MaterialButton saveButton, RayToolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, so it
    // can size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookedUnavailableLayout = bookedUnavailableLayout;
    this.bottomTab = bottomTab;
    this.bottomText = bottomText;
    this.calSlotInfoText = calSlotInfoText;
    this.calendarView = calendarView;
    this.dateRange = dateRange;
    this.footerLayout = footerLayout;
    this.headerLinearLayout = headerLinearLayout;
    this.legendLayout = legendLayout;
    this.minMaxDaysText = minMaxDaysText;
    this.numberOfDays = numberOfDays;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is false, root only
    // supplies layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateRangePickerFragmentBinding>inflateInternal(inflater, R.layout.date_range_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateRangePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateRangePickerFragmentBinding>inflateInternal(inflater, R.layout.date_range_picker_fragment, null, false, component);
  }

  public static DateRangePickerFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one; the layout id passed
    // on tells the library which binding to build, and the cast relies on it matching this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateRangePickerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DateRangePickerFragmentBinding) bind(component, view, R.layout.date_range_picker_fragment);
  }
}
