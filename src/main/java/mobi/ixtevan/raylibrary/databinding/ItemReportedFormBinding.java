/*
 * Holds direct references to the views of the reported-form card. The card contains a title, a
 * status chip, a category image and texts, location and reporter labels, report-date texts, two
 * rating bars and dividers. Each inflate method ends by calling bind, and bind can also wrap a
 * tree that is already inflated. bind looks up every view by id and builds the object only if all
 * are found, so none of its view fields is null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;

public final class ItemReportedFormBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field is final and required. Removing or renaming one of these ids in the layout
   * makes bind throw at runtime.
   */
  @NonNull
  public final ShapeableImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final Chip formStatusChip;

  @NonNull
  public final TextView formTitleText;

  @NonNull
  public final TextView locationLabelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView rateDescText;

  @NonNull
  public final MaterialDivider ratingDivider;

  @NonNull
  public final TextView reportedByLabelText;

  @NonNull
  public final TextView reportedByText;

  @NonNull
  public final TextView reportedOnLabelText;

  @NonNull
  public final TextView reportedOnText;

  /**
   * Both rating bars are required by bind. Neither can leave the layout unless it is also removed
   * here.
   */
  @NonNull
  public final RatingBar starFilledRatingBar;

  @NonNull
  public final RatingBar starRatingBar;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final TextView viewerTypeText;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private ItemReportedFormBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView categoryImage, @NonNull TextView categoryText,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialDivider divider,
      @NonNull Chip formStatusChip, @NonNull TextView formTitleText,
      @NonNull TextView locationLabelText, @NonNull TextView locationText,
      @NonNull TextView rateDescText, @NonNull MaterialDivider ratingDivider,
      @NonNull TextView reportedByLabelText, @NonNull TextView reportedByText,
      @NonNull TextView reportedOnLabelText, @NonNull TextView reportedOnText,
      @NonNull RatingBar starFilledRatingBar, @NonNull RatingBar starRatingBar,
      @NonNull TextView subCategoryText, @NonNull TextView viewerTypeText) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.formStatusChip = formStatusChip;
    this.formTitleText = formTitleText;
    this.locationLabelText = locationLabelText;
    this.locationText = locationText;
    this.rateDescText = rateDescText;
    this.ratingDivider = ratingDivider;
    this.reportedByLabelText = reportedByLabelText;
    this.reportedByText = reportedByText;
    this.reportedOnLabelText = reportedOnLabelText;
    this.reportedOnText = reportedOnText;
    this.starFilledRatingBar = starFilledRatingBar;
    this.starRatingBar = starRatingBar;
    this.subCategoryText = subCategoryText;
    this.viewerTypeText = viewerTypeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemReportedFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to resolve the root's layout parameters
    // from the XML, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when attaching, so the parent is used only to build layout
    // params; addView below does the attaching. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_reported_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportedFormBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each id is stored before its lookup, so breaking out on the first missing
    // view leaves id naming that view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.category_image;
      // Searches the descendants of rootView for the id and returns the match as the expected
      // type.
      ShapeableImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if the chip's id is missing from the layout, the five lookups above succeed, id
      // holds R.id.form_status_chip, and the error message ends with that resource's name.
      id = R.id.form_status_chip;
      Chip formStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (formStatusChip == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView formTitleText = ViewBindings.findChildViewById(rootView, id);
      if (formTitleText == null) {
        break missingId;
      }

      id = R.id.location_label_text;
      TextView locationLabelText = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.rate_desc_text;
      TextView rateDescText = ViewBindings.findChildViewById(rootView, id);
      if (rateDescText == null) {
        break missingId;
      }

      id = R.id.rating_divider;
      MaterialDivider ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.reported_by_label_text;
      TextView reportedByLabelText = ViewBindings.findChildViewById(rootView, id);
      if (reportedByLabelText == null) {
        break missingId;
      }

      id = R.id.reported_by_text;
      TextView reportedByText = ViewBindings.findChildViewById(rootView, id);
      if (reportedByText == null) {
        break missingId;
      }

      id = R.id.reported_on_label_text;
      TextView reportedOnLabelText = ViewBindings.findChildViewById(rootView, id);
      if (reportedOnLabelText == null) {
        break missingId;
      }

      id = R.id.reported_on_text;
      TextView reportedOnText = ViewBindings.findChildViewById(rootView, id);
      if (reportedOnText == null) {
        break missingId;
      }

      id = R.id.star_filled_rating_bar;
      RatingBar starFilledRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starFilledRatingBar == null) {
        break missingId;
      }

      id = R.id.star_rating_bar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.sub_category_text;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.viewer_type_text;
      TextView viewerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (viewerTypeText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new ItemReportedFormBinding((MaterialCardView) rootView, categoryImage, categoryText,
          contentLayout, divider, formStatusChip, formTitleText, locationLabelText, locationText,
          rateDescText, ratingDivider, reportedByLabelText, reportedByText, reportedOnLabelText,
          reportedOnText, starFilledRatingBar, starRatingBar, subCategoryText, viewerTypeText);
    }
    // getResourceName gives the package-qualified "package:type/entry" name, which identifies the
    // failing view in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
