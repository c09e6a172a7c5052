/*
 * Builds RecentsPresenterImpl instances for dependency injection. It holds one provider per
 * constructor argument. get pulls a value from each provider in constructor order and passes them
 * to newInstance, which calls the constructor. create is the static way to make the factory, and
 * newInstance can also be called directly with ready values. Three of the seven arguments are
 * CompositeDisposable providers that differ only by position, so the order here must match the
 * presenter's constructor exactly.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentsPresenterImpl_Factory implements Factory<RecentsPresenterImpl> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider;

  /**
   * This provider, feedDisposableProvider and disposableProvider share one type; only their place
   * in the argument list tells them apart.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> recentsDisposableProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> feedDisposableProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository> blockUserRepoProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository> moderationRepoProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository> followershipRepoProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Stores the providers without calling them; nothing is built until get.
   */
  public RecentsPresenterImpl_Factory(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> recentsDisposableProvider, Provider<io.reactivex.disposables.CompositeDisposable> feedDisposableProvider, Provider<mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository> blockUserRepoProvider, Provider<mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository> moderationRepoProvider, Provider<mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository> followershipRepoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.recentsDisposableProvider = recentsDisposableProvider;
    this.feedDisposableProvider = feedDisposableProvider;
    this.blockUserRepoProvider = blockUserRepoProvider;
    this.moderationRepoProvider = moderationRepoProvider;
    this.followershipRepoProvider = followershipRepoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public RecentsPresenterImpl get() {
    // Each call asks every provider again. With unscoped bindings, each presenter gets its own
    // objects, for example three distinct CompositeDisposable instances.
    return newInstance(repoProvider.get(), recentsDisposableProvider.get(), feedDisposableProvider.get(), blockUserRepoProvider.get(), moderationRepoProvider.get(), followershipRepoProvider.get(), disposableProvider.get());
  }

  /**
   * Static creator with the same arguments as the constructor, in the same order.
   */
  public static RecentsPresenterImpl_Factory create(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> recentsDisposableProvider, Provider<io.reactivex.disposables.CompositeDisposable> feedDisposableProvider, Provider<mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository> blockUserRepoProvider, Provider<mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository> moderationRepoProvider, Provider<mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository> followershipRepoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new RecentsPresenterImpl_Factory(repoProvider, recentsDisposableProvider, feedDisposableProvider, blockUserRepoProvider, moderationRepoProvider, followershipRepoProvider, disposableProvider);
  }

  /**
   * Bypasses the providers and uses values that already exist. The argument order must match
   * RecentsPresenterImpl's constructor, which matters most for the three same-typed disposables.
   */
  public static RecentsPresenterImpl newInstance(mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository repo, io.reactivex.disposables.CompositeDisposable recentsDisposable, io.reactivex.disposables.CompositeDisposable feedDisposable, mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository blockUserRepo, mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository moderationRepo, mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository followershipRepo, io.reactivex.disposables.CompositeDisposable disposable) {
    return new RecentsPresenterImpl(repo, recentsDisposable, feedDisposable, blockUserRepo, moderationRepo, followershipRepo, disposable);
  }
}
