/*
 * Holds typed references to the views of the ray_toolbar_new layout: the toolbar, the big and
 * small title labels with their container, the back, drop-down and image buttons, the right text
 * button and the search bar. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order and passes them all to the private constructor, so an instance exists only when
 * every view was found. The RelativeLayout root is reachable only through getRoot, and the public
 * fields are final and set once.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class RayToolbarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CustomImageView buttonExtra;

  @NonNull
  public final CustomImageView buttonRight;

  @NonNull
  public final RoundedImageView buttonRightDomain;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final Toolbar effectiveToolbar;

  @NonNull
  public final TextView labelTitleBig;

  @NonNull
  public final LinearLayout labelTitleLayout;

  @NonNull
  public final TextView labelTitleSmall;

  @NonNull
  public final RoundedImageView leftDomainImage;

  @NonNull
  public final Button rightText;

  @NonNull
  public final SearchBar searchBar;

  private RayToolbarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull CustomImageView buttonExtra,
      @NonNull CustomImageView buttonRight, @NonNull RoundedImageView buttonRightDomain,
      @NonNull AppCompatImageView dropDownIcon, @NonNull Toolbar effectiveToolbar,
      @NonNull TextView labelTitleBig, @NonNull LinearLayout labelTitleLayout,
      @NonNull TextView labelTitleSmall, @NonNull RoundedImageView leftDomainImage,
      @NonNull Button rightText, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonExtra = buttonExtra;
    this.buttonRight = buttonRight;
    this.buttonRightDomain = buttonRightDomain;
    this.dropDownIcon = dropDownIcon;
    this.effectiveToolbar = effectiveToolbar;
    this.labelTitleBig = labelTitleBig;
    this.labelTitleLayout = labelTitleLayout;
    this.labelTitleSmall = labelTitleSmall;
    this.leftDomainImage = leftDomainImage;
    this.rightText = rightText;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RayToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RayToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the root.
    // Attaching is kept false and done in the next step, because an attaching inflate returns the
    // parent instead of the inflated root, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.ray_toolbar_new, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RayToolbarNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if back_icon and button_extra are found but button_right is not, the break leaves
    // id as R.id.button_right, and the views checked after it are never looked up.
    missingId: {
      id = R.id.back_icon;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has this id. A view of another class under the id fails with ClassCastException at
      // this assignment instead.
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button_extra;
      CustomImageView buttonExtra = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtra == null) {
        break missingId;
      }

      id = R.id.button_right;
      CustomImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.button_right_domain;
      RoundedImageView buttonRightDomain = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightDomain == null) {
        break missingId;
      }

      id = R.id.drop_down_icon;
      AppCompatImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.effective_toolbar;
      Toolbar effectiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (effectiveToolbar == null) {
        break missingId;
      }

      id = R.id.label_title_big;
      TextView labelTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleBig == null) {
        break missingId;
      }

      id = R.id.label_title_layout;
      LinearLayout labelTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleLayout == null) {
        break missingId;
      }

      id = R.id.label_title_small;
      TextView labelTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleSmall == null) {
        break missingId;
      }

      id = R.id.left_domain_image;
      RoundedImageView leftDomainImage = ViewBindings.findChildViewById(rootView, id);
      if (leftDomainImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      Button rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new RayToolbarNewBinding((RelativeLayout) rootView, backIcon, buttonExtra,
          buttonRight, buttonRightDomain, dropDownIcon, effectiveToolbar, labelTitleBig,
          labelTitleLayout, labelTitleSmall, leftDomainImage, rightText, searchBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, e.g. ending in id/searchBar when only the search bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
