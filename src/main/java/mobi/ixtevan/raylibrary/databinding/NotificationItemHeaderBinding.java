/*
 * Binds the header row, whose root LinearLayout is the only view kept, since no children are
 * looked up. Both inflate overloads build the row without attaching it, add it to the parent when
 * asked and end in bind, which rejects null and casts the root.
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
 * View binding of R.layout.notification_item_header.
 */
public final class NotificationItemHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private NotificationItemHeaderBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, and
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView before the cast; a root of another type than
    // LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NotificationItemHeaderBinding((android.widget.LinearLayout) rootView);
  }
}
