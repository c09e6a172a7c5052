/*
 * Wraps an inflated fragment_lease_members layout whose FrameLayout root holds a RayToolbar, a
 * ProgressBar, an error TextView, a ScrollView with two titled LinearLayout containers, and a
 * FloatingActionButton. Each of these nine views gets a final field filled once in the private
 * constructor. The object is built only through bind, reached from either inflate overload. bind
 * walks the ids in a fixed order and stops at the first absent one, so a returned binding always
 * has all nine views set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_lease_members.xml: one field per view with an id.
 */
public final class FragmentLeaseMembersBinding implements ViewBinding {
  /**
   * The root view as inflated; getRoot returns it typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final LinearLayout ownersContainer;

  @NonNull
  public final TextView regularMemberTitle;

  @NonNull
  public final LinearLayout regularMembersContainer;

  @NonNull
  public final FloatingActionButton addLeaseMember;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentLeaseMembersBinding(@NonNull FrameLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull TextView errorText, @NonNull ScrollView content, @NonNull TextView ownerTitle, @NonNull LinearLayout ownersContainer, @NonNull TextView regularMemberTitle, @NonNull LinearLayout regularMembersContainer, @NonNull FloatingActionButton addLeaseMember) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.errorText = errorText;
    this.content = content;
    this.ownerTitle = ownerTitle;
    this.ownersContainer = ownersContainer;
    this.regularMemberTitle = regularMemberTitle;
    this.regularMembersContainer = regularMembersContainer;
    this.addLeaseMember = addLeaseMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by addView below, so the returned root
    // and the added view are the same object.
    View root = inflater.inflate(R.layout.fragment_lease_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaseMembersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from toolbar to addLeaseMember. For example, if ownerTitle
    // and addLeaseMember were both missing, the loop breaks at ownerTitle. The message then names
    // only that id, and addLeaseMember is never looked up.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      // The generic findChildViewById infers its return type from the local variable. A view found
      // under this id but of another class would fail with ClassCastException here rather than
      // fall through to the missing-id path.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ownerTitle;
      TextView ownerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.ownersContainer;
      LinearLayout ownersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownersContainer == null) {
        break missingId;
      }

      id = R.id.regularMemberTitle;
      TextView regularMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularMemberTitle == null) {
        break missingId;
      }

      id = R.id.regularMembersContainer;
      LinearLayout regularMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularMembersContainer == null) {
        break missingId;
      }

      id = R.id.addLeaseMember;
      FloatingActionButton addLeaseMember = ViewBindings.findChildViewById(rootView, id);
      if (addLeaseMember == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentLeaseMembersBinding((FrameLayout) rootView, toolbar, loader, errorText, content, ownerTitle, ownersContainer, regularMemberTitle, regularMembersContainer, addLeaseMember);
    }
    // Resolves the int id kept at the break to its full resource name, so the message reads like
    // "Missing required view with ID: " followed by package:id/ownerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
