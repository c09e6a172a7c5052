/*
 * Ties the view_upload_document layout to the six views a document row needs: the name, the status
 * badge, the upload prompt, the attachment row, the progress container and its message. inflate
 * creates the tree, optionally adds it to a parent, and passes its root to bind. bind looks each
 * view up in a fixed order and builds the binding only when all six are there. The fields are
 * final references, so showing or hiding the upload, attachment and progress parts is left to
 * whoever holds the binding.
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
 * A lease document to upload: its name, status badge, the file once uploaded, or the upload button; a loader while sending.
 */
public final class ViewUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView documentName;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge;

  @NonNull
  public final android.widget.TextView uploadFile;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowView attachmentView;

  @NonNull
  public final android.widget.LinearLayout progressContainer;

  @NonNull
  public final android.widget.TextView loadingMessage;

  /**
   * Reached only through bind, after all six lookups have succeeded.
   */
  private ViewUploadDocumentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView documentName,
      @NonNull mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge,
      @NonNull android.widget.TextView uploadFile,
      @NonNull mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowView attachmentView,
      @NonNull android.widget.LinearLayout progressContainer,
      @NonNull android.widget.TextView loadingMessage) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.statusBadge = statusBadge;
    this.uploadFile = uploadFile;
    this.attachmentView = attachmentView;
    this.progressContainer = progressContainer;
    this.loadingMessage = loadingMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards returns the layout's root rather than the parent,
    // while still sizing it with the parent's layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order: document_name, status_badge, upload_file,
    // attachment_view, progress_container, loading_message. Only the first missing id reaches the
    // message, so a layout lacking both upload_file and loading_message reports upload_file.
    missingId: {
      id = R.id.document_name;
      android.widget.TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.status_badge;
      mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.upload_file;
      android.widget.TextView uploadFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadFile == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      android.widget.LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.loading_message;
      android.widget.TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new ViewUploadDocumentBinding((android.widget.LinearLayout) rootView, documentName, statusBadge, uploadFile, attachmentView, progressContainer, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
