/*
 * Binds the activity_main layout: a ConstraintLayout root holding two FragmentContainerViews, a
 * BottomNavigationView, a FrameLayout and a ViewPager2, all exposed as final fields. inflate
 * builds the tree and calls bind. bind checks the five children in a fixed order and throws,
 * naming the first id it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mobi.ixtevan.raylibrary.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and mainActivityContainer are both FragmentContainerView, told apart only by their ids
   * bottom_dialog_fragment and main_activity_container.
   */
  @NonNull
  public final FragmentContainerView bottomDialogFragment;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView mainActivityContainer;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns views that bind has already checked; no null checks are repeated here.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomDialogFragment,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView mainActivityContainer, @NonNull FrameLayout maskLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomDialogFragment = bottomDialogFragment;
    this.bottomNavigation = bottomNavigation;
    this.mainActivityContainer = mainActivityContainer;
    this.maskLayout = maskLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while still
    // returning the root, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, leaving the caller to attach the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, so whichever lookup fails leaves its own id behind for
      // the error.
      id = R.id.bottom_dialog_fragment;
      FragmentContainerView bottomDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogFragment == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_activity_container;
      FragmentContainerView mainActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContainer == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // Last lookup in the order: with every earlier view present and pager absent, the message
      // names pager.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomDialogFragment,
          bottomNavigation, mainActivityContainer, maskLayout, pager);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null if id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
