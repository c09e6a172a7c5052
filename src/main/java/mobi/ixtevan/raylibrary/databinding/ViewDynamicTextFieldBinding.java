/*
 * Holds typed references to the seven views of R.layout.view_dynamic_text_field so callers can
 * reach them without repeated lookups. Either inflate variant builds the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and builds the immutable holder
 * through the private constructor. If a child is missing, bind stops at that id and throws with
 * its resource name, so a returned binding always has every field set. getRoot returns the
 * FrameLayout that bind cast from the given view.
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
 * Row of a text-like dynamic field: title, input or value, admin and visibility marks.
 */
public final class ViewDynamicTextFieldBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's root must be a FrameLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout textRelativeLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView adminImageView;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView visibleImageView;

  @NonNull
  public final mobi.ixtevan.rayui.FFTextView titleTextView;

  @NonNull
  public final mobi.ixtevan.rayui.FFEditText editText;

  @NonNull
  public final android.widget.TextView valueTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so nothing here checks for null.
   */
  private ViewDynamicTextFieldBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.RelativeLayout textRelativeLayout,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView adminImageView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView visibleImageView,
      @NonNull mobi.ixtevan.rayui.FFTextView titleTextView,
      @NonNull mobi.ixtevan.rayui.FFEditText editText,
      @NonNull android.widget.TextView valueTextView) {
    this.rootView = rootView;
    this.textRelativeLayout = textRelativeLayout;
    this.adminImageView = adminImageView;
    this.visibleImageView = visibleImageView;
    this.titleTextView = titleTextView;
    this.editText = editText;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below, so the parent only supplies layout
    // params during inflation; with attachToParent true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_dynamic_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicTextFieldBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails the block is left with this still set, so
    // the message names the first missing view in lookup order: with text_relative_layout found
    // and admin_image_view absent, admin_image_view is reported.
    int id;
    missingId: {
      id = R.id.text_relative_layout;
      // findChildViewById searches the views below the root, not the root itself.
      android.widget.RelativeLayout textRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textRelativeLayout == null) {
        break missingId;
      }

      id = R.id.admin_image_view;
      mobi.ixtevan.raylibrary.customviews.CustomImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

      id = R.id.visible_image_view;
      mobi.ixtevan.raylibrary.customviews.CustomImageView visibleImageView = ViewBindings.findChildViewById(rootView, id);
      if (visibleImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      mobi.ixtevan.rayui.FFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      mobi.ixtevan.rayui.FFEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      android.widget.TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewDynamicTextFieldBinding((android.widget.FrameLayout) rootView, textRelativeLayout, adminImageView, visibleImageView, titleTextView, editText, valueTextView);
    }
    // Turns the numeric id into its full package:type/name form for the message; the exception
    // type is NullPointerException although no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
