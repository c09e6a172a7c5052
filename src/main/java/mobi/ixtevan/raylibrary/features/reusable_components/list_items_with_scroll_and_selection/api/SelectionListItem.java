/*
 * Contract that a list row's model implements; the display name is the only behaviour supplied by
 * the contract itself.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api;

import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * A row of the selectable list: a person-like item with a name, an avatar and up to two lines of
 * extra info. getModel returns the parcelable item the row was built from, so callers get their
 * own type back from a selection.
 */
public interface SelectionListItem {

    @Nullable
    String getInitials();

    @Nullable
    String getFirstName();

    @Nullable
    String getLastName();

    @Nullable
    String getImageUrl();

    @Nullable
    String getSecondaryInfo();

    @Nullable
    String getTertiaryInfo();

    /**
     * Nullable; rows without an id can only match other rows by equality when the selection is
     * checked.
     */
    @Nullable
    Integer getUserId();

    /**
     * Drawable resource id shown in the avatar slot of the row.
     */
    @DrawableRes
    int getPlaceholderDrawable();

    Parcelable getModel();

    /**
     * First and last name joined by a space, leaving out an empty part.
     */
    default String getDisplayName() {
        String first = getFirstName();
        String last = getLastName();
        StringBuilder builder = new StringBuilder();
        // Trims before the empty check, so a blank part such as "  " is skipped. For example,
        // first " Ana " and last null give "Ana".
        if (first != null && !first.trim().isEmpty()) {
            builder.append(first.trim());
        }
        if (last != null && !last.trim().isEmpty()) {
            // Adds a space only between two present parts, so "Ana" and "Lee" become "Ana Lee" and
            // a single part has no stray space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(last.trim());
        }
        // Returns an empty string, never null, when both parts are null or blank.
        return builder.toString();
    }
}
