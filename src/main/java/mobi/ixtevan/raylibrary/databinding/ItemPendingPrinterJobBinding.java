/*
 * Abstract data-binding base for a pending printer job row: it holds the title and subtitle
 * TextViews. Its static factories inflate R.layout.item_pending_printer_job or wrap a view that is
 * already inflated. Non-deprecated overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones. Those pass the layout id to ViewDataBinding so the library
 * constructs the concrete binding; no bindable variables are declared.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.ixtevan.raylibrary.R;

/**
 * Data binding of item_pending_printer_job.xml: a field per view with an id; ItemPendingPrinterJobBindingImpl does the binding.
 */
public abstract class ItemPendingPrinterJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ItemPendingPrinterJobBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the returned object is the
    // binding the library maps to this layout id.
    return ViewDataBinding.<ItemPendingPrinterJobBinding>inflateInternal(inflater, R.layout.item_pending_printer_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPrinterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent-derived layout params.
    return ViewDataBinding.<ItemPendingPrinterJobBinding>inflateInternal(inflater, R.layout.item_pending_printer_job, null, false, component);
  }

  public static ItemPendingPrinterJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingPrinterJobBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPendingPrinterJobBinding)bind(component, view, R.layout.item_pending_printer_job);
  }
}
