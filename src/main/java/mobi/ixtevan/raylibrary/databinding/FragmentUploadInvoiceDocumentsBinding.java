/*
 * Inflates or wraps the invoice upload-documents layout and keeps typed references to six views.
 * These are a toolbar, a loader, an empty view, a scrolling content area, an AttachmentsView and a
 * proof-of-payment button. Both inflate overloads end in bind. bind looks up the views by id in
 * declaration order and constructs the holder only if every one is found. A missing view stops the
 * search at once and throws a NullPointerException naming its id. The root view must be a
 * LinearLayout. The references are final and set once.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_upload_invoice_documents.xml: one field per view with an id.
 */
public final class FragmentUploadInvoiceDocumentsBinding implements ViewBinding {
  /**
   * The root passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  /**
   * Named emptyView, unlike the emptyText field of the related upload-documents holder. Its id is
   * R.id.emptyView.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * A ScrollView, so the lookup in bind fails with ClassCastException if the view with this id is
   * of another type.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final AttachmentsView attachmentsView;

  /**
   * A plain Button, so any Button subclass in the layout also fits.
   */
  @NonNull
  public final Button addProofOfPayment;

  private FragmentUploadInvoiceDocumentsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull TextView emptyView, @NonNull ScrollView content, @NonNull AttachmentsView attachmentsView, @NonNull Button addProofOfPayment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.emptyView = emptyView;
    this.content = content;
    this.attachmentsView = attachmentsView;
    this.addProofOfPayment = addProofOfPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout root. Attaching follows only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_upload_invoice_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadInvoiceDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order toolbar, loader, emptyView, content, attachmentsView,
    // addProofOfPayment. id always holds the id of the view being tried. For example, if
    // attachmentsView is absent, the first four lookups pass, the fifth breaks, and the message
    // names attachmentsView.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.attachmentsView;
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.addProofOfPayment;
      Button addProofOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (addProofOfPayment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentUploadInvoiceDocumentsBinding((LinearLayout) rootView, toolbar, loader, emptyView, content, attachmentsView, addProofOfPayment);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
