/*
 * Inflates or wraps the upload-documents layout and keeps typed references to its toolbar,
 * progress loader, empty-state text and documents container. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order. bind builds the holder only once all four are
 * found, and otherwise throws naming the first missing id. The root must be a LinearLayout.
 * documentsContainer is itself a LinearLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_upload_documents.xml: one field per view with an id.
 */
public final class FragmentUploadDocumentsBinding implements ViewBinding {
  /**
   * The layout's root, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout documentsContainer;

  private FragmentUploadDocumentsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull TextView emptyText, @NonNull LinearLayout documentsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.emptyText = emptyText;
    this.documentsContainer = documentsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root, then attaches it by hand.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block reports the view that failed. For
    // example, with toolbar and loader present but no emptyText, the exception names emptyText and
    // documentsContainer is never looked up.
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

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.documentsContainer;
      LinearLayout documentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentUploadDocumentsBinding((LinearLayout) rootView, toolbar, loader, emptyText, documentsContainer);
    }
    // Converts the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
