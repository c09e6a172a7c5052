/*
 * Holds direct references to the toolbar, AttachmentsView, empty-text label and loader of the
 * attachments layout, found once so callers need no repeated lookups. inflate creates the layout
 * and hands its root to bind, which looks up each required child by id and builds the instance
 * only when all four exist; otherwise it fails with the resource name of the first missing id. No
 * data binding or observation is involved.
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
 * Attachments under a titled toolbar, with a loader while one downloads.
 */
public final class FragmentDisplayAttachmentsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the view callers place in their
   * hierarchy.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView attachmentsView;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.ProgressBar loader;

  private FragmentDisplayAttachmentsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView attachmentsView,
      @NonNull android.widget.TextView emptyText,
      @NonNull android.widget.ProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.attachmentsView = attachmentsView;
    this.emptyText = emptyText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below does the
    // attaching, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_display_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the missing view; for example, a layout without R.id.loader reaches the throw with id
    // equal to R.id.loader.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.attachments_view;
      mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDisplayAttachmentsBinding((android.widget.LinearLayout) rootView, toolbar, attachmentsView, emptyText, loader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
