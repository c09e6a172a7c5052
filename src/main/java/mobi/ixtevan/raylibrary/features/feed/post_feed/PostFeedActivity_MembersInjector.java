/*
 * Dagger member injector that sets the repository field of PostFeedActivity from a provider each
 * time injectMembers runs.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostFeedActivity_MembersInjector implements MembersInjector<PostFeedActivity> {
  private final Provider<mobi.ixtevan.raylibrary.features.feed.data.FeedRepository> feedRepositoryProvider;

  public PostFeedActivity_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.feed.data.FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<PostFeedActivity> create(Provider<mobi.ixtevan.raylibrary.features.feed.data.FeedRepository> feedRepositoryProvider) {
    return new PostFeedActivity_MembersInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(PostFeedActivity instance) {
    // Takes a repository from the provider on every call; whether it is shared depends on that
    // provider.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(PostFeedActivity instance, mobi.ixtevan.raylibrary.features.feed.data.FeedRepository feedRepository) {
    // Direct assignment, so the field must not be private in PostFeedActivity.
    instance.feedRepository = feedRepository;
  }
}
