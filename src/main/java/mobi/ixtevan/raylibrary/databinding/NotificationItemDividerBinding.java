/*
 * Binds the divider row, whose root is a LinearLayout with no child views that the code needs, so
 * the binding carries only the root. inflate builds the row unattached, adds it to the parent if
 * asked and passes it to bind, which only checks for null and casts.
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
 * View binding of R.layout.notification_item_divider.
 */
public final class NotificationItemDividerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private NotificationItemDividerBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only supplies layout params; attachToParent
    // true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.notification_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView; a root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NotificationItemDividerBinding((android.widget.LinearLayout) rootView);
  }
}
