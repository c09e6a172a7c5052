/*
 * Binds the lease invoice row: a LinearLayout root holding title, amount, date and status texts,
 * plus a CardView badge with its own text. inflate creates the tree without attaching it, adds it
 * to the parent only when asked, and passes it to bind. bind resolves six ids one after another
 * and either returns the finished binding or reports the first id it could not resolve.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_lease_invoice.xml: one field per view with an id.
 */
public final class ItemLeaseInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceTitle;

  /**
   * A CardView resolved separately from statusText, so the badge and its text are two distinct
   * fields.
   */
  @NonNull
  public final CardView statusBadge;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceStatus;

  private ItemLeaseInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceTitle, @NonNull CardView statusBadge, @NonNull TextView statusText, @NonNull TextView invoiceAmount, @NonNull TextView invoiceDate, @NonNull TextView invoiceStatus) {
    this.rootView = rootView;
    this.invoiceTitle = invoiceTitle;
    this.statusBadge = statusBadge;
    this.statusText = statusText;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDate = invoiceDate;
    this.invoiceStatus = invoiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root; parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.item_lease_invoice, parent, false);
    // A true flag with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaseInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path; id still holds the failed id.
    missingId: {
      id = R.id.invoiceTitle;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      // findChildViewById is generic, so if a view of another class has this id, the implicit cast
      // to CardView throws ClassCastException.
      CardView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceDate;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoiceStatus;
      TextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLeaseInvoiceBinding((LinearLayout) rootView, invoiceTitle, statusBadge, statusText, invoiceAmount, invoiceDate, invoiceStatus);
    }
    // Example: if invoiceTitle is missing, the very first lookup breaks and the message names
    // invoiceTitle even when every later view exists, because they are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
