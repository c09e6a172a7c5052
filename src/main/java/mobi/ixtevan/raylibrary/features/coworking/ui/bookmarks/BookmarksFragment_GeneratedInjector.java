/*
 * Hilt_BookmarksFragment casts its component to this type and calls it once, on the first attach.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

/**
 * Injects dependencies into a BookmarksFragment instance; implemented by the fragment component.
 */
public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
