/*
 * Holds typed references to the views of the search_view layout: back, close and filter icons, a
 * dot image, the filter label and its container, and the text field. Inflating always ends in
 * bind, which finds each child by id and builds the binding only when all seven are present.
 * Otherwise it throws with the name of the first absent id. The ConstraintLayout root is exposed
 * through getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView blueDot;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final EditText searchEditText;

  private SearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull ImageView blueDot, @NonNull AppCompatImageView closeIcon,
      @NonNull ConstraintLayout filterContainer, @NonNull AppCompatImageView filterIcon,
      @NonNull TextView filterText, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.blueDot = blueDot;
    this.closeIcon = closeIcon;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the root's layout_* attributes usable while still
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // attachToParent true with a null parent fails here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checks run in field order, so if blueDot and closeIcon were both absent, only blueDot is
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.blueDot;
      ImageView blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Both the root and filterContainer are ConstraintLayouts. The root comes from this cast,
      // filterContainer from a lookup below it; a root of any other type throws ClassCastException
      // here.
      return new SearchViewBinding((ConstraintLayout) rootView, backIcon, blueDot, closeIcon,
          filterContainer, filterIcon, filterText, searchEditText);
    }
    // Reached only through a break, so id always holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
