/*
 * Sets FeedLikesFragment's presenter field from a Dagger provider; injectMembers asks the provider
 * for an instance and hands it to the static injectPresenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedLikesFragment_MembersInjector implements MembersInjector<FeedLikesFragment> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesContract.Presenter> presenterProvider;

  public FeedLikesFragment_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedLikesFragment> create(Provider<mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesContract.Presenter> presenterProvider) {
    return new FeedLikesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedLikesFragment instance) {
    // The provider is queried on every call, so each injection takes whatever instance the
    // provider gives at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedLikesFragment instance, mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesContract.Presenter presenter) {
    // A direct field write, so presenter must stay visible to this package rather than private.
    instance.presenter = presenter;
  }
}
