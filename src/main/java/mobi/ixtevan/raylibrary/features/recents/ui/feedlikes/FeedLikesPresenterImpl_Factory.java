/*
 * Dagger factory for FeedLikesPresenterImpl: get() reads the repository and CompositeDisposable
 * providers and passes both to the constructor via newInstance, so each get() builds a new
 * presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedLikesPresenterImpl_Factory implements Factory<FeedLikesPresenterImpl> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider;

  /**
   * The presenter receives whatever CompositeDisposable this provider returns; whether instances
   * are shared depends on the binding, not on this class.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public FeedLikesPresenterImpl_Factory(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FeedLikesPresenterImpl get() {
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static FeedLikesPresenterImpl_Factory create(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new FeedLikesPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  /**
   * Usable without a Dagger graph, to build a presenter from arguments the caller supplies.
   */
  public static FeedLikesPresenterImpl newInstance(mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository repo, io.reactivex.disposables.CompositeDisposable disposable) {
    return new FeedLikesPresenterImpl(repo, disposable);
  }
}
