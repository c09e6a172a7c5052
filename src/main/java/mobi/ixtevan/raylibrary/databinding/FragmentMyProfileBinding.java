/*
 * Base binding for the profile layout. It holds the toolbar, scroll view and picture, the name,
 * email and phone texts, eleven action rows and a bindable MyProfileViewModel. The public inflate
 * and bind overloads go through ViewDataBinding with R.layout.fragment_my_profile and the default
 * component, which yields the concrete implementation. setViewModel is left to that
 * implementation, and getViewModel reads back whatever it stored.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * The account tab: the user's picture and name, and the account actions.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  /**
   * These fields are final and set once in the constructor, so a binding always points at the same
   * view instances.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView profileImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView emailText;

  @NonNull
  public final android.widget.TextView phoneText;

  /**
   * The rows are plain TextViews; nothing in this class sets click listeners on them.
   */
  @NonNull
  public final android.widget.TextView editProfileRow;

  @NonNull
  public final android.widget.TextView myPostsRow;

  @NonNull
  public final android.widget.TextView followersRow;

  @NonNull
  public final android.widget.TextView followingRow;

  @NonNull
  public final android.widget.TextView myActivityRow;

  @NonNull
  public final android.widget.TextView blockedUsersRow;

  @NonNull
  public final android.widget.TextView switchRoleRow;

  @NonNull
  public final android.widget.TextView changePasswordRow;

  @NonNull
  public final android.widget.TextView accountDataRow;

  @NonNull
  public final android.widget.TextView settingsRow;

  @NonNull
  public final android.widget.TextView logoutRow;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel mViewModel;

  /**
   * Parameter order must match the casts in the implementation's constructor: swapping two
   * TextView arguments would still compile but wire the wrong rows.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.imageview.ShapeableImageView profileImage, android.widget.TextView nameText, android.widget.TextView emailText, android.widget.TextView phoneText, android.widget.TextView editProfileRow, android.widget.TextView myPostsRow, android.widget.TextView followersRow, android.widget.TextView followingRow, android.widget.TextView myActivityRow, android.widget.TextView blockedUsersRow, android.widget.TextView switchRoleRow, android.widget.TextView changePasswordRow, android.widget.TextView accountDataRow, android.widget.TextView settingsRow, android.widget.TextView logoutRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.editProfileRow = editProfileRow;
    this.myPostsRow = myPostsRow;
    this.followersRow = followersRow;
    this.followingRow = followingRow;
    this.myActivityRow = myActivityRow;
    this.blockedUsersRow = blockedUsersRow;
    this.switchRoleRow = switchRoleRow;
    this.changePasswordRow = changePasswordRow;
    this.accountDataRow = accountDataRow;
    this.settingsRow = settingsRow;
    this.logoutRow = logoutRow;
  }

  /**
   * Abstract here; whether a change triggers a rebind is up to the implementation.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel viewModel);

  /**
   * Returns null until setViewModel runs, and null again if null is passed.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; in both cases the binding is returned.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller places the root view.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View view) {
    // view must already be inflated from fragment_my_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout lookup returned a binding for this layout.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
