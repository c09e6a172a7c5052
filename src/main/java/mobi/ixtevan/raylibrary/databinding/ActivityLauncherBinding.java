/*
 * Binds the activity_launcher layout to typed final fields: a splash ImageView, a
 * FragmentContainerView, a FrameLayout, two LottieAnimationViews, a MaterialTextView and two
 * nested ConstraintLayouts. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves all eight children by id in a fixed order and builds the instance only when none is
 * missing. Each field is set once, so a binding describes one inflated tree for its whole life.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import mobi.ixtevan.raylibrary.R;

public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot hands back this
   * exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView getStartedContainer;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final FrameLayout launcherLayout;

  @NonNull
  public final LottieAnimationView locationLottie;

  @NonNull
  public final MaterialTextView locationSwitchText;

  /**
   * Found by id among the root's descendants, so this is a nested ConstraintLayout and never the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout locationSwitcherLayout;

  @NonNull
  public final LottieAnimationView roleLottie;

  @NonNull
  public final ConstraintLayout roleSwitcherLayout;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView getStartedContainer, @NonNull ImageView ivSplash,
      @NonNull FrameLayout launcherLayout, @NonNull LottieAnimationView locationLottie,
      @NonNull MaterialTextView locationSwitchText,
      @NonNull ConstraintLayout locationSwitcherLayout, @NonNull LottieAnimationView roleLottie,
      @NonNull ConstraintLayout roleSwitcherLayout) {
    this.rootView = rootView;
    this.getStartedContainer = getStartedContainer;
    this.ivSplash = ivSplash;
    this.launcherLayout = launcherLayout;
    this.locationLottie = locationLottie;
    this.locationSwitchText = locationSwitchText;
    this.locationSwitcherLayout = locationSwitcherLayout;
    this.roleLottie = roleLottie;
    this.roleSwitcherLayout = roleSwitcherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root itself, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this labeled block through a break is the only way to reach the throw below; full
    // success returns from inside it.
    missingId: {
      id = R.id.get_started_container;
      // Returns null when no view under rootView has this id. The cast to FragmentContainerView is
      // checked on assignment, so a different view class under the id throws ClassCastException.
      FragmentContainerView getStartedContainer = ViewBindings.findChildViewById(rootView, id);
      if (getStartedContainer == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.launcher_layout;
      FrameLayout launcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (launcherLayout == null) {
        break missingId;
      }

      id = R.id.location_lottie;
      LottieAnimationView locationLottie = ViewBindings.findChildViewById(rootView, id);
      if (locationLottie == null) {
        break missingId;
      }

      id = R.id.location_switch_text;
      MaterialTextView locationSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitchText == null) {
        break missingId;
      }

      id = R.id.location_switcher_layout;
      ConstraintLayout locationSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitcherLayout == null) {
        break missingId;
      }

      id = R.id.role_lottie;
      LottieAnimationView roleLottie = ViewBindings.findChildViewById(rootView, id);
      if (roleLottie == null) {
        break missingId;
      }

      id = R.id.role_switcher_layout;
      ConstraintLayout roleSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleSwitcherLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, getStartedContainer, ivSplash,
          launcherLayout, locationLottie, locationSwitchText, locationSwitcherLayout, roleLottie,
          roleSwitcherLayout);
    }
    // id still holds the first id whose lookup failed, such as location_lottie when that view is
    // absent. getResourceName resolves it to a readable name and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
