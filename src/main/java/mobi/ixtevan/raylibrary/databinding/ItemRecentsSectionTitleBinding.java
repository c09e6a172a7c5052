/*
 * View binding for a section heading in the recents list: inflate loads
 * R.layout.item_recents_section_title, and bind looks up the section_title TextView and returns a
 * holder over the FrameLayout root and that text view.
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
 * View binding of R.layout.item_recents_section_title.
 */
public final class ItemRecentsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView sectionTitle;

  private ItemRecentsSectionTitleBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row itself. A true
    // attachToParent adds the row afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recents_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentsSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing section_title breaks out of this block, and the code after it throws
    // NullPointerException naming that id.
    missingId: {
      id = R.id.section_title;
      android.widget.TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new ItemRecentsSectionTitleBinding((android.widget.FrameLayout) rootView, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
