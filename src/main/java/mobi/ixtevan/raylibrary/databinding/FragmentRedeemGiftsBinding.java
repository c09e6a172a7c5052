/*
 * Gives the redeem-gifts screen typed access to its views: the toolbar, a page loader, a scrolling
 * container, the points and referral code texts, copy and share icons, a gifts loader, an
 * empty-gifts text and a gifts container. The inflate overloads inflate fragment_redeem_gifts and
 * pass the root to bind. bind looks up all ten views by id, in the order of the fields. It returns
 * a binding only when every one is found; the first miss ends the lookups and raises a
 * NullPointerException naming that id. Since the constructor is private, bind is the only way a
 * binding is made, so every field is non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_redeem_gifts.xml: one field per view with an id.
 */
public final class FragmentRedeemGiftsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * loader and giftsLoader are two distinct progress bars with their own ids; showing one does not
   * affect the other.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView redeemablePoints;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ProgressBar giftsLoader;

  @NonNull
  public final TextView emptyGiftsState;

  /**
   * A plain LinearLayout with no adapter, so gift rows are shown only as child views added to it.
   */
  @NonNull
  public final LinearLayout giftsList;

  private FragmentRedeemGiftsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull ScrollView container, @NonNull TextView redeemablePoints, @NonNull TextView referralCode, @NonNull ImageView copyIcon, @NonNull ImageView shareIcon, @NonNull ProgressBar giftsLoader, @NonNull TextView emptyGiftsState, @NonNull LinearLayout giftsList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.container = container;
    this.redeemablePoints = redeemablePoints;
    this.referralCode = referralCode;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
    this.giftsLoader = giftsLoader;
    this.emptyGiftsState = emptyGiftsState;
    this.giftsList = giftsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards and needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_redeem_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view; e.g. a layout
    // lacking shareIcon passes the first six lookups and reports shareIcon, and the three after it
    // are never tried.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.redeemablePoints;
      TextView redeemablePoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemablePoints == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.giftsLoader;
      ProgressBar giftsLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoader == null) {
        break missingId;
      }

      id = R.id.emptyGiftsState;
      TextView emptyGiftsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftsState == null) {
        break missingId;
      }

      id = R.id.giftsList;
      LinearLayout giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      return new FragmentRedeemGiftsBinding((LinearLayout) rootView, toolbar, loader, container, redeemablePoints, referralCode, copyIcon, shareIcon, giftsLoader, emptyGiftsState, giftsList);
    }
    // The resource name, e.g. one ending in id/shareIcon, makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
