/*
 * View binding for R.layout.fragment_feed_search that looks up seven child views by id and keeps
 * them, with the root LinearLayout, as final fields. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then delegates to bind. bind either returns a
 * fully populated instance or throws, so no field is ever null after construction. Nothing here
 * holds state beyond these view references.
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
 * Feed search: people or hashtags, with the recent searches when empty.
 */
public final class FragmentFeedSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.google.android.material.chip.ChipGroup searchTypeChipGroup;

  @NonNull
  public final com.google.android.material.chip.Chip accountsChip;

  @NonNull
  public final com.google.android.material.chip.Chip tagsChip;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView searchItemsRecycler;

  /**
   * Private, so instances only come from bind, which has already checked that every view exists.
   */
  private FragmentFeedSearchBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull android.widget.LinearLayout titleBarLayout,
      @NonNull android.widget.TextView titleText,
      @NonNull com.google.android.material.chip.ChipGroup searchTypeChipGroup,
      @NonNull com.google.android.material.chip.Chip accountsChip,
      @NonNull com.google.android.material.chip.Chip tagsChip,
      @NonNull mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView searchItemsRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.searchTypeChipGroup = searchTypeChipGroup;
    this.accountsChip = accountsChip;
    this.tagsChip = tagsChip;
    this.searchItemsRecycler = searchItemsRecycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and bind
    // needs that root. The root is then added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_feed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out of the labelled block it still
    // holds the first id that was not found. Lookups run in field order: for example, if
    // title_text is absent, the exception names title_text even when later views are missing too.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      android.widget.LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_type_chip_group;
      com.google.android.material.chip.ChipGroup searchTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.accounts_chip;
      com.google.android.material.chip.Chip accountsChip = ViewBindings.findChildViewById(rootView, id);
      if (accountsChip == null) {
        break missingId;
      }

      id = R.id.tags_chip;
      com.google.android.material.chip.Chip tagsChip = ViewBindings.findChildViewById(rootView, id);
      if (tagsChip == null) {
        break missingId;
      }

      id = R.id.search_items_recycler;
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView searchItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchItemsRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentFeedSearchBinding((android.widget.LinearLayout) rootView, toolbar, titleBarLayout, titleText, searchTypeChipGroup, accountsChip, tagsChip, searchItemsRecycler);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
