/*
 * Holds typed references to the views of the item_comment layout, with the included profile icon
 * exposed as its own ProfileIconLayoutBinding. It offers static ways to inflate that layout or
 * wrap an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with R.layout.item_comment.
 * No binding variables are declared, so callers fill the views through the public fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import mobi.ixtevan.raylibrary.R;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout layoutCommentAttachments;

  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final MaterialTextView textViewCommentBody;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialTextView textViewUsername;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout layoutCommentAttachments,
      ProfileIconLayoutBinding profileIcon, MaterialTextView textViewCommentBody,
      MaterialTextView textViewTime, MaterialTextView textViewUsername) {
    // The fields are final and assigned once here, from the views the concrete binding maps out of
    // the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.layoutCommentAttachments = layoutCommentAttachments;
    this.profileIcon = profileIcon;
    this.textViewCommentBody = textViewCommentBody;
    this.textViewTime = textViewTime;
    this.textViewUsername = textViewUsername;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout's root is inflated standalone, so its layout
    // attributes are not resolved against a container.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_comment inflation, since the lookup is
    // keyed on that layout id.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
