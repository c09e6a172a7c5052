/*
 * Holds typed references to the views of the view_coworking card: text for title, subresource
 * title, location, capacity, date and time, booked price and pricing tag, several images, two
 * status Chips and two ComposeView slots. inflate always ends in bind. bind looks up each child by
 * id, stops at the first one absent, and only then calls the private constructor, so every public
 * field is non-null once an instance exists. The CardView root appears twice, once returned by
 * getRoot and once as the public container field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;

public final class ViewCoworkingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookedPrice;

  @NonNull
  public final ComposeView bookingTypesPills;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView capacityIcon;

  /**
   * Same object as the root returned by getRoot, so changes made through either reference affect
   * the whole card.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout coworkingContainer;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView location;

  @NonNull
  public final Chip myBookingStatus;

  @NonNull
  public final ComposeView priceLayout;

  @NonNull
  public final ImageView pricingSchemeImage;

  @NonNull
  public final TextView pricingSchemeTag;

  @NonNull
  public final Chip spaceStatus;

  @NonNull
  public final TextView subresourceTitle;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and container as separate parameters even though bind passes the same CardView
   * for both.
   */
  private ViewCoworkingBinding(@NonNull CardView rootView, @NonNull TextView bookedPrice,
      @NonNull ComposeView bookingTypesPills, @NonNull ImageView bookmarkImage,
      @NonNull TextView capacity, @NonNull ImageView capacityIcon, @NonNull CardView container,
      @NonNull ConstraintLayout coworkingContainer, @NonNull ImageView coworkingImage,
      @NonNull TextView dateTimeText, @NonNull TextView location, @NonNull Chip myBookingStatus,
      @NonNull ComposeView priceLayout, @NonNull ImageView pricingSchemeImage,
      @NonNull TextView pricingSchemeTag, @NonNull Chip spaceStatus,
      @NonNull TextView subresourceTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookedPrice = bookedPrice;
    this.bookingTypesPills = bookingTypesPills;
    this.bookmarkImage = bookmarkImage;
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.container = container;
    this.coworkingContainer = coworkingContainer;
    this.coworkingImage = coworkingImage;
    this.dateTimeText = dateTimeText;
    this.location = location;
    this.myBookingStatus = myBookingStatus;
    this.priceLayout = priceLayout;
    this.pricingSchemeImage = pricingSchemeImage;
    this.pricingSchemeTag = pricingSchemeTag;
    this.spaceStatus = spaceStatus;
    this.subresourceTitle = subresourceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the CardView itself, which the casts in bind rely on;
    // the parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_coworking, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: with booked_price and booking_types_pills present but bookmark_image absent, id
    // stays R.id.bookmark_image and the exception names it; nothing after it is looked up.
    missingId: {
      id = R.id.booked_price;
      TextView bookedPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookedPrice == null) {
        break missingId;
      }

      id = R.id.booking_types_pills;
      ComposeView bookingTypesPills = ViewBindings.findChildViewById(rootView, id);
      if (bookingTypesPills == null) {
        break missingId;
      }

      id = R.id.bookmark_image;
      ImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_icon;
      ImageView capacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (capacityIcon == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById does not search, so it is cast
      // from rootView instead of looked up. No null check is needed and id is left unchanged. A
      // root that is not a CardView throws ClassCastException here, before the remaining lookups.
      CardView container = (CardView) rootView;

      id = R.id.coworking_container;
      ConstraintLayout coworkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (coworkingContainer == null) {
        break missingId;
      }

      id = R.id.coworking_image;
      ImageView coworkingImage = ViewBindings.findChildViewById(rootView, id);
      if (coworkingImage == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.my_booking_status;
      // Chip is the Material component; the lookup fails with ClassCastException if a plain view
      // sits under this id.
      Chip myBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (myBookingStatus == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // The two ComposeView slots are found like any other view; only their presence under this id
      // is checked here.
      ComposeView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_image;
      ImageView pricingSchemeImage = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeImage == null) {
        break missingId;
      }

      id = R.id.pricing_scheme_tag;
      TextView pricingSchemeTag = ViewBindings.findChildViewById(rootView, id);
      if (pricingSchemeTag == null) {
        break missingId;
      }

      id = R.id.space_status;
      Chip spaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatus == null) {
        break missingId;
      }

      id = R.id.subresource_title;
      TextView subresourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (subresourceTitle == null) {
        break missingId;
      }

      // Last lookup, so title is reported only when every other child exists.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView again here gives the same object as container.
      return new ViewCoworkingBinding((CardView) rootView, bookedPrice, bookingTypesPills,
          bookmarkImage, capacity, capacityIcon, container, coworkingContainer, coworkingImage,
          dateTimeText, location, myBookingStatus, priceLayout, pricingSchemeImage,
          pricingSchemeTag, spaceStatus, subresourceTitle, title);
    }
    // Only a failed lookup reaches this point; a wrong root type has already thrown at the cast
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
