/*
 * Holds the views of the date range bottom sheet: a LinearLayout with a sort_by_type label and
 * seven period choices, from all time to past year. inflate builds the tree from
 * R.layout.bottom_sheet_date_range and always passes it to bind. bind looks up every child by id
 * in a fixed order and either returns a binding holding all eight views or throws, naming the
 * first id it could not find. The binding never changes after construction, and getRoot returns
 * the same LinearLayout it was built from.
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
 * Date range sheet of the posts sorting (shown for most up-voted or most commented).
 */
public final class BottomSheetDateRangeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView sortByType;

  @NonNull
  public final android.widget.TextView allTime;

  @NonNull
  public final android.widget.TextView pastDay;

  @NonNull
  public final android.widget.TextView pastWeek;

  @NonNull
  public final android.widget.TextView pastMonth;

  @NonNull
  public final android.widget.TextView past3Months;

  @NonNull
  public final android.widget.TextView past6Months;

  @NonNull
  public final android.widget.TextView pastYear;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BottomSheetDateRangeBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView sortByType,
      @NonNull android.widget.TextView allTime,
      @NonNull android.widget.TextView pastDay,
      @NonNull android.widget.TextView pastWeek,
      @NonNull android.widget.TextView pastMonth,
      @NonNull android.widget.TextView past3Months,
      @NonNull android.widget.TextView past6Months,
      @NonNull android.widget.TextView pastYear) {
    this.rootView = rootView;
    this.sortByType = sortByType;
    this.allTime = allTime;
    this.pastDay = pastDay;
    this.pastWeek = pastWeek;
    this.pastMonth = pastMonth;
    this.past3Months = past3Months;
    this.past6Months = past6Months;
    this.pastYear = pastYear;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's xml layout params; the caller supplies them
    // when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the sheet's own root rather than the
    // parent, which is what bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_date_range, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the id of the first missing
    // view out of the block. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.sort_by_type;
      android.widget.TextView sortByType = ViewBindings.findChildViewById(rootView, id);
      if (sortByType == null) {
        break missingId;
      }

      id = R.id.all_time;
      android.widget.TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.past_day;
      android.widget.TextView pastDay = ViewBindings.findChildViewById(rootView, id);
      if (pastDay == null) {
        break missingId;
      }

      id = R.id.past_week;
      android.widget.TextView pastWeek = ViewBindings.findChildViewById(rootView, id);
      if (pastWeek == null) {
        break missingId;
      }

      id = R.id.past_month;
      android.widget.TextView pastMonth = ViewBindings.findChildViewById(rootView, id);
      if (pastMonth == null) {
        break missingId;
      }

      id = R.id.past_3_months;
      android.widget.TextView past3Months = ViewBindings.findChildViewById(rootView, id);
      if (past3Months == null) {
        break missingId;
      }

      id = R.id.past_6_months;
      android.widget.TextView past6Months = ViewBindings.findChildViewById(rootView, id);
      if (past6Months == null) {
        break missingId;
      }

      id = R.id.past_year;
      android.widget.TextView pastYear = ViewBindings.findChildViewById(rootView, id);
      if (pastYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new BottomSheetDateRangeBinding((android.widget.LinearLayout) rootView, sortByType, allTime, pastDay, pastWeek, pastMonth, past3Months, past6Months, pastYear);
    }
    // For example, if past_week is absent, id still holds R.id.past_week, and the message ends
    // with its full resource name in package:id/past_week form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
