/*
 * Holds typed references to the views of the slider_highlight layout: an attachments view, an
 * image, a title text, a button and a WebView for the description, all inside a NestedScrollView
 * root. bind finds the five children by id and constructs the binding only when none is missing.
 * Both inflate forms end in bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class SliderHighlightBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final CustomImageView imageViewHighlights;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final FFButton viewButton;

  @NonNull
  public final WebView webViewDescription;

  private SliderHighlightBinding(@NonNull NestedScrollView rootView,
      @NonNull AttachmentsView attachmentsView, @NonNull CustomImageView imageViewHighlights,
      @NonNull FFTextView textViewTitle, @NonNull FFButton viewButton,
      @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.attachmentsView = attachmentsView;
    this.imageViewHighlights = imageViewHighlights;
    this.textViewTitle = textViewTitle;
    this.viewButton = viewButton;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_*
    // attributes on the root element are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderHighlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If textView_title is the first id not found, control jumps past the return with id still set
    // to it, and view_button and webView_description are not searched.
    missingId: {
      id = R.id.attachmentsView;
      AttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.imageView_highlights;
      CustomImageView imageViewHighlights = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHighlights == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_button;
      FFButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.webView_description;
      // The WebView is checked last, so it is reported only when the four views before it exist.
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView. It runs only after
      // all five lookups succeed, so a missing view is reported before a wrong root type.
      return new SliderHighlightBinding((NestedScrollView) rootView, attachmentsView,
          imageViewHighlights, textViewTitle, viewButton, webViewDescription);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
