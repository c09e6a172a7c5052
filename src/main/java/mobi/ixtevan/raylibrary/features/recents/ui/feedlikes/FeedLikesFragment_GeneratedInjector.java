/*
 * Hilt_FeedLikesFragment casts its component to this type and calls the method below.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

/**
 * Injects dependencies into a FeedLikesFragment instance.
 */
public interface FeedLikesFragment_GeneratedInjector {
  void injectFeedLikesFragment(FeedLikesFragment feedLikesFragment);
}
