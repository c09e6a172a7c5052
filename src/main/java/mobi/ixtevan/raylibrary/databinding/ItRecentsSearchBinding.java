/*
 * Inflates or wraps the search-row layout and keeps typed references to two images and two texts.
 * These are a CustomImageView and a title text, plus a separate hashtag icon and a hashtag text.
 * Both inflate overloads end in bind. bind requires all four views to exist under the root,
 * whichever of them the row later shows, and throws naming the first one missing. The root is cast
 * to LinearLayout. The holder's fields never change after construction, so a recycled row keeps
 * the same references.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A search result or recent search: account or hashtag.
 */
public final class ItRecentsSearchBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A CustomImageView rather than a plain ImageView, so the view with search_image as its id must
   * have that type.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.CustomImageView searchImage;

  /**
   * A separate image view from searchImage, with its own id, hashtag_image.
   */
  @NonNull
  public final android.widget.ImageView hashtagImage;

  @NonNull
  public final android.widget.TextView searchItemTitleText;

  /**
   * Kept apart from searchItemTitleText, so both texts must be present for bind to succeed.
   */
  @NonNull
  public final android.widget.TextView hashtagText;

  private ItRecentsSearchBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.customviews.CustomImageView searchImage,
      @NonNull android.widget.ImageView hashtagImage,
      @NonNull android.widget.TextView searchItemTitleText,
      @NonNull android.widget.TextView hashtagText) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.hashtagImage = hashtagImage;
    this.searchItemTitleText = searchItemTitleText;
    this.hashtagText = hashtagText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItRecentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits building a row before it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItRecentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the row's root, then attaches by hand if asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.it_recents_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItRecentsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order search_image, hashtag_image, search_item_title_text,
    // hashtag_text, and id records each one before it is tried. For example, if only hashtag_text
    // is missing, the first three pass and the message names hashtag_text.
    missingId: {
      id = R.id.search_image;
      mobi.ixtevan.raylibrary.customviews.CustomImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.hashtag_image;
      android.widget.ImageView hashtagImage = ViewBindings.findChildViewById(rootView, id);
      if (hashtagImage == null) {
        break missingId;
      }

      id = R.id.search_item_title_text;
      android.widget.TextView searchItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitleText == null) {
        break missingId;
      }

      id = R.id.hashtag_text;
      android.widget.TextView hashtagText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a LinearLayout.
      return new ItRecentsSearchBinding((android.widget.LinearLayout) rootView, searchImage, hashtagImage, searchItemTitleText, hashtagText);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
