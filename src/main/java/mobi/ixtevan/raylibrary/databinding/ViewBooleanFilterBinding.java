/*
 * Binds the view_boolean_filter layout, exposing its title text and SwitchCompat toggle as fields
 * so the caller can set the label and read or listen to the switch state.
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
 * A yes/no search filter.
 */
public final class ViewBooleanFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat filterSwitch;

  private ViewBooleanFilterBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView title,
      @NonNull androidx.appcompat.widget.SwitchCompat filterSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.filterSwitch = filterSwitch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBooleanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form, the same as passing a null parent and false, so the returned root has no
    // parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBooleanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so attaching needs a real parent.
    View root = inflater.inflate(R.layout.view_boolean_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBooleanFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before filter_switch, so when both are absent the reported id is title.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      androidx.appcompat.widget.SwitchCompat filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      // Fields are final and set once here, so a binding keeps referring to these same view
      // objects for its whole life.
      return new ViewBooleanFilterBinding((android.widget.LinearLayout) rootView, title, filterSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
