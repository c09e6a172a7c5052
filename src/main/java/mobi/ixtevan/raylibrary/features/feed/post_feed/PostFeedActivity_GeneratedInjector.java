/*
 * The one method the activity component exposes to inject PostFeedActivity.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

/**
 * Injects dependencies into a PostFeedActivity instance.
 */
public interface PostFeedActivity_GeneratedInjector {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}
