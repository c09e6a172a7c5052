/*
 * Wraps the LinearLayout inflated from R.layout.calendar_day_legend together with its three legend
 * entries. inflate creates the tree without attaching, attaches it by hand when asked, and hands
 * it to bind. bind looks up available_legend, booked_legend and unavailable_legend in that order
 * and throws on the first one absent, so a returned binding never holds a null view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * Legend of the calendar's day states: available, booked, unavailable.
 */
public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView availableLegend;

  @NonNull
  public final android.widget.TextView bookedLegend;

  @NonNull
  public final android.widget.TextView unavailableLegend;

  /**
   * Only bind calls this, and only after checking each view.
   */
  private CalendarDayLegendBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView availableLegend,
      @NonNull android.widget.TextView bookedLegend,
      @NonNull android.widget.TextView unavailableLegend) {
    this.rootView = rootView;
    this.availableLegend = availableLegend;
    this.bookedLegend = bookedLegend;
    this.unavailableLegend = unavailableLegend;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the legend root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, a layout lacking
    // booked_legend leaves id as R.id.booked_legend, and the message names it.
    missingId: {
      id = R.id.available_legend;
      android.widget.TextView availableLegend = ViewBindings.findChildViewById(rootView, id);
      if (availableLegend == null) {
        break missingId;
      }

      id = R.id.booked_legend;
      android.widget.TextView bookedLegend = ViewBindings.findChildViewById(rootView, id);
      if (bookedLegend == null) {
        break missingId;
      }

      id = R.id.unavailable_legend;
      android.widget.TextView unavailableLegend = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLegend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches getRoot's return type.
      return new CalendarDayLegendBinding((android.widget.LinearLayout) rootView, availableLegend, bookedLegend, unavailableLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
