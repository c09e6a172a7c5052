/*
 * Holds the views of one view_attachment_row (type icon, name, remove button and divider), found
 * once by id so callers can fill and wire the row without repeated lookups. inflate builds the
 * tree and defers to bind, which checks the four ids in a fixed order and returns a holder only
 * when every one is found.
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
 * One attachment: file type icon, name, remove button, divider.
 */
public final class ViewAttachmentRowBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView attachmentIcon;

  @NonNull
  public final android.widget.TextView attachmentName;

  @NonNull
  public final android.widget.ImageView removeAttachment;

  @NonNull
  public final android.view.View attachmentDivider;

  private ViewAttachmentRowBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView attachmentIcon,
      @NonNull android.widget.TextView attachmentName,
      @NonNull android.widget.ImageView removeAttachment,
      @NonNull android.view.View attachmentDivider) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentName = attachmentName;
    this.removeAttachment = removeAttachment;
    this.attachmentDivider = attachmentDivider;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_attachment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search fails and breaks out of the
    // labelled block, id still names the view that was missing. Only the first missing id is
    // reported: with both remove_attachment and attachment_divider absent, the message names
    // remove_attachment because it is searched first.
    missingId: {
      id = R.id.attachment_icon;
      android.widget.ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      android.widget.TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      android.widget.ImageView removeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      id = R.id.attachment_divider;
      android.view.View attachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDivider == null) {
        break missingId;
      }

      // The root is cast, not checked, so a tree whose top view is not a LinearLayout fails here
      // with ClassCastException even though all four children were found.
      return new ViewAttachmentRowBinding((android.widget.LinearLayout) rootView, attachmentIcon, attachmentName, removeAttachment, attachmentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
