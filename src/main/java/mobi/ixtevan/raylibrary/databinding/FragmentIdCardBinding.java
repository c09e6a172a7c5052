/*
 * Holds direct references to the ID card screen's views: the toolbar, pull-to-refresh, the loader,
 * the error text, and the card block with its QR image and four text lines. inflate builds the
 * layout and hands its root to bind. bind looks up each view by id in a fixed order and either
 * returns a new binding or, at the first id that is not found, throws with that id's resource
 * name. The constructor is private, so bind is the only place an instance is made, and the root is
 * kept for getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_id_card.xml: one field per view with an id.
 */
public final class FragmentIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView cardIdText;

  @NonNull
  public final TextView holderNameText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView expiresOnText;

  private FragmentIdCardBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar loader, @NonNull TextView errorText, @NonNull LinearLayout cardLayout, @NonNull ImageView qrCodeImage, @NonNull TextView cardIdText, @NonNull TextView holderNameText, @NonNull TextView companyNameText, @NonNull TextView expiresOnText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.loader = loader;
    this.errorText = errorText;
    this.cardLayout = cardLayout;
    this.qrCodeImage = qrCodeImage;
    this.cardIdText = cardIdText;
    this.holderNameText = holderNameText;
    this.companyNameText = companyNameText;
    this.expiresOnText = expiresOnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view by hand, so the result is always
    // the inflated root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdCardBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. Each lookup stores its id before searching, so a break leaves id naming the
    // view that was not found and jumps to the throw below.
    missingId: {
      id = R.id.toolbar;
      // Searches below rootView. The first null stops the search, so views later in the order are
      // never looked up.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      // The QR code view is an ImageView. Like every other lookup, the result is cast to the
      // declared type on assignment.
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.cardIdText;
      TextView cardIdText = ViewBindings.findChildViewById(rootView, id);
      if (cardIdText == null) {
        break missingId;
      }

      id = R.id.holderNameText;
      TextView holderNameText = ViewBindings.findChildViewById(rootView, id);
      if (holderNameText == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.expiresOnText;
      TextView expiresOnText = ViewBindings.findChildViewById(rootView, id);
      if (expiresOnText == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException.
      return new FragmentIdCardBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, loader, errorText, cardLayout, qrCodeImage, cardIdText, holderNameText, companyNameText, expiresOnText);
    }
    // getResourceName returns the package:type/entry form of the id that was kept in id, so the
    // message names exactly the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception. bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
